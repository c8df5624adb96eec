package parcel;

import android.os.Parcelable;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Base of a stream of indexed fields. Subclasses such as {@link ParcelStream} say where the bytes
 * go; the three caches are shared by a stream and the streams nested in it.
 */
public abstract class ParcelBase {

  /** Cache of read methods, handed on to nested streams. */
  protected final ArrayMap<String, Method> readMethods;

  /** Cache of write methods, handed on to nested streams. */
  protected final ArrayMap<String, Method> writeMethods;

  /** Cache of classes, handed on to nested streams. */
  protected final ArrayMap<String, Class> classes;

  public ParcelBase(
      ArrayMap<String, Method> readMethods,
      ArrayMap<String, Method> writeMethods,
      ArrayMap<String, Class> classes) {
    this.readMethods = readMethods;
    this.writeMethods = writeMethods;
    this.classes = classes;
  }

  /** Starts the field with the given index; the previous one, if any, is closed. */
  public abstract void beginField(int fieldIndex);

  /** Moves to the field with the given index; false when the range holds no such field. */
  public abstract boolean skipToField(int fieldIndex);

  /** Closes the field being written. */
  public abstract void endField();

  /** A stream over the current field's range. */
  public abstract ParcelBase createNested();

  public abstract boolean readBoolean();

  public abstract byte[] readByteArray();

  public abstract CharSequence readCharSequence();

  public abstract int readInt();

  public abstract <T extends Parcelable> T readParcelable();

  public abstract String readString();

  public abstract void writeBoolean(boolean value);

  public abstract void writeByteArray(byte[] val);

  public abstract void writeCharSequence(CharSequence val);

  public abstract void writeInt(int val);

  public abstract void writeParcelable(Parcelable p);

  public abstract void writeString(String val);
}
