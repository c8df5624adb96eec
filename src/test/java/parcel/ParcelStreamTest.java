package parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelStreamTest {

    private static ParcelStream reread(Parcel parcel) {
        parcel.setDataPosition(0);
        return new ParcelStream(parcel);
    }

    @Test
    public void fieldsAreReadBackInOrderAndAnAbsentFieldIsMissing() {
        Parcel parcel = Parcel.obtain();
        ParcelStream out = new ParcelStream(parcel);
        out.beginField(1);
        out.writeString("bir");
        out.beginField(3);
        out.writeInt(33);
        out.writeBoolean(true);
        out.beginField(5);
        out.writeByteArray(null);
        out.writeCharSequence("beş");
        out.endField();

        ParcelStream in = reread(parcel);
        assertTrue(in.skipToField(1));
        assertEquals("bir", in.readString());
        assertFalse(in.skipToField(2));
        assertTrue(in.skipToField(3));
        assertEquals(33, in.readInt());
        assertTrue(in.readBoolean());
        assertTrue(in.skipToField(5));
        assertNull(in.readByteArray());
        assertEquals("beş", in.readCharSequence().toString());
        assertFalse(in.skipToField(7));
        parcel.recycle();
    }

    @Test
    public void nestedStreamReadsOnlyItsFieldsRange() {
        Parcel parcel = Parcel.obtain();
        ParcelStream out = new ParcelStream(parcel);
        out.beginField(1);
        ParcelBase inner = out.createNested();
        inner.beginField(1);
        inner.writeByteArray(new byte[]{1, 2});
        inner.beginField(2);
        inner.writeInt(7);
        inner.endField();
        out.beginField(2);
        out.writeInt(99);
        out.endField();

        ParcelStream in = reread(parcel);
        assertTrue(in.skipToField(1));
        ParcelBase nested = in.createNested();
        assertTrue(nested.skipToField(1));
        assertArrayEquals(new byte[]{1, 2}, nested.readByteArray());
        assertTrue(nested.skipToField(2));
        assertEquals(7, nested.readInt());
        // The outer field 2 lies past the nested range.
        assertFalse(nested.skipToField(3));
        assertTrue(in.skipToField(2));
        assertEquals(99, in.readInt());
        parcel.recycle();
    }
}
