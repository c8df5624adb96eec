package strings.encoded.table;

/**
 * Stand-in for the app's hidden string table, which is not part of this project. It does not
 * decode anything: every handle stands for itself, as its decimal digits, so two call sites agree
 * on a text only when they use the same handle.
 */
public final class StringLookup {

    private StringLookup() {
    }

    public static String get(long id) {
        return Long.toString(id);
    }
}
