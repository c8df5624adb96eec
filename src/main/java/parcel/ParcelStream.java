package parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * A {@link ParcelBase} that reads and writes directly on a {@link Parcel}. Each field is
 * prefixed by its length and its index.
 */
public class ParcelStream extends ParcelBase {

  /** The parcel being read from and written to. */
  public final Parcel parcel;

  /** Indent handed to nested streams, two spaces deeper per level. */
  public final String indent;

  /** The starting position of this stream's range. */
  public final int startPos;

  /** The ending position of this stream's range. */
  public final int endPos;

  /** Map of field indexes to their start positions in the parcel. */
  public final SparseIntArray positions;

  /** Index of the field currently being written, or -1 if none. */
  public int markerPosition;

  /** Position of the first byte following the current field. */
  public int nextFieldPos;

  /** Index of the field last read, or -1 if none. */
  public int currentField;

  /**
   * Constructor. Wraps the given parcel inside a {@link ParcelStream}.
   *
   * @param parcel The parcel being read from and written to.
   */
  public ParcelStream(Parcel parcel) {
    // The range runs from the current read position to the end of the data, and the three caches
    // start empty. createNested passes these same caches on to every nested stream.
    this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(),
        new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
  }

  /**
   * Base constructor.
   *
   * @param parcel The parcel being read from and written to.
   * @param startPos The starting position of the range.
   * @param endPos The ending position of the range.
   * @param indent The indent of this stream.
   * @param readMethods Method cache handed to the base class.
   * @param writeMethods Method cache handed to the base class.
   * @param classes Class cache handed to the base class.
   */
  public ParcelStream(
      Parcel parcel,
      int startPos,
      int endPos,
      String indent,
      ArrayMap<String, Method> readMethods,
      ArrayMap<String, Method> writeMethods,
      ArrayMap<String, Class> classes) {
    super(readMethods, writeMethods, classes);

    this.parcel = parcel;
    this.positions = new SparseIntArray();
    this.markerPosition = -1;
    this.nextFieldPos = 0;
    this.currentField = -1;
    this.startPos = startPos;
    this.endPos = endPos;
    // Reading starts at startPos, so the first skipToField call reads the header found there.
    this.nextFieldPos = startPos;
    this.indent = indent;
  }

  @Override
  public void beginField(int fieldIndex) {
    // Closes the previous field, if any, so its length placeholder is filled in before a new
    // header is written.
    endField();

    markerPosition = fieldIndex;
    // Records where this field's header starts, which is where endField later writes the length.
    positions.put(markerPosition, parcel.dataPosition());

    // Placeholder for the field's length:
    parcel.writeInt(0);

    // Marker bytes:
    parcel.writeInt(fieldIndex);
  }

  @Override
  public boolean skipToField(int fieldIndex) {
    // Each header is a length int and then an index int. The length counts from the start of the
    // header, so adding it to nextFieldPos gives the position of the next header.
    while (nextFieldPos < endPos) {
      // A field whose index sorts after the requested one as text ends the search early. For
      // example, with field 9 just read, asking for 10 returns false because "9" is greater than
      // "10".
      if (currentField == fieldIndex) {
        return true;
      } else if (String.valueOf(currentField).compareTo(String.valueOf(fieldIndex)) > 0) {
        // Field indexes are compared in their decimal string form.
        return false;
      }

      // After these two reads the parcel sits at the start of the field's payload, which is where
      // a true return leaves the caller.
      parcel.setDataPosition(nextFieldPos);
      int fieldLen = parcel.readInt();
      currentField = parcel.readInt();
      nextFieldPos += fieldLen;
    }

    // Reached the end of the range.
    return (currentField == fieldIndex);
  }

  @Override
  public void endField() {
    if (markerPosition >= 0) {
      // The length includes the 8-byte header. A header written at 100 with the payload ending at
      // 132 stores 32.
      int markerPos = positions.get(markerPosition);
      int currentPos = parcel.dataPosition();
      parcel.setDataPosition(markerPos);

      // Updating the value of the length now that we know it.
      parcel.writeInt(currentPos - markerPos);
      // Returns to the end of the payload so writing carries on after this field.
      parcel.setDataPosition(currentPos);
    }
  }

  @Override
  public ParcelBase createNested() {
    // A nested stream ends where the current field ends. If no field has been read yet, it ends
    // where the parent ends.
    return new ParcelStream(
        parcel,
        parcel.dataPosition(),
        (nextFieldPos == startPos) ? endPos : nextFieldPos,
        indent + "  ",
        readMethods,
        writeMethods,
        classes);
  }

  @Override
  public boolean readBoolean() {
    // Any nonzero value reads as true, and writeBoolean writes only 1 or 0.
    return (parcel.readInt() != 0);
  }

  @Override
  public byte[] readByteArray() {
    // A length of -1 stands for a null array, matching writeByteArray.
    int len = parcel.readInt();
    if (len < 0) {
      return null;
    }
    byte[] bytes = new byte[len];
    // Parcel.readByteArray(byte[]) reads the second length that Parcel.writeByteArray stored and
    // expects it to equal len.
    parcel.readByteArray(bytes);
    return bytes;
  }

  @Override
  public CharSequence readCharSequence() {
    return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
  }

  @Override
  public int readInt() {
    return parcel.readInt();
  }

  @Override
  public <T extends Parcelable> T readParcelable() {
    // Parcelable classes are resolved through this class's loader.
    return parcel.readParcelable(ParcelStream.class.getClassLoader());
  }

  @Override
  public String readString() {
    return parcel.readString();
  }

  @Override
  public void writeBoolean(boolean value) {
    parcel.writeInt(value ? 1 : 0);
  }

  @Override
  public void writeByteArray(byte[] val) {
    if (val != null) {
      parcel.writeInt(val.length);
      parcel.writeByteArray(val);
    } else {
      parcel.writeInt(-1);
    }
  }

  @Override
  public void writeCharSequence(CharSequence val) {
    TextUtils.writeToParcel(val, parcel, 0);
  }

  @Override
  public void writeInt(int val) {
    parcel.writeInt(val);
  }

  @Override
  public void writeParcelable(Parcelable p) {
    parcel.writeParcelable(p, 0);
  }

  @Override
  public void writeString(String val) {
    parcel.writeString(val);
  }
}
