/*
 * Stores versioned fields in an Android Parcel as blocks made of a size int, a field id int and
 * the payload. When writing, w notes where a block starts and a fills in its size once the payload
 * is done; when reading, m jumps from header to header by size to find an id. The value methods
 * act at the parcel's current position, so they must follow w or a successful m.
 */
package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import util.collections.IndexedMap;

class a_2 extends VersionedParcel {

    private final int g;
    /**
     * Id of the field being written, or -1 until w runs, which keeps a from patching anything.
     */
    private int i = -1;
    private final Parcel e;
    private int k = -1;
    /**
     * Parcel position of the next header m will read; it starts at f and grows by each block's
     * size.
     */
    private int j;
    private final String h;
    private final int f;
    /**
     * Maps each written field id to the position of its size placeholder.
     */
    private final SparseIntArray d = new SparseIntArray();

    a_2(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new IndexedMap(), new IndexedMap(), new IndexedMap());
    }

    private a_2(Parcel parcel, int start, int end, String prefix, IndexedMap readMethodMap, IndexedMap writeMethodMap, IndexedMap classMap) {
        super(readMethodMap, writeMethodMap, classMap);
        this.e = parcel;
        this.f = start;
        this.g = end;
        j = f;
        this.h = prefix;
    }

    @Override
    public void A(byte[] value) {
        if (value != null) {
            e.writeInt(value.length);
            e.writeByteArray(value);
        } else {
            // A length of -1 marks null, which i turns back into null.
            e.writeInt(-1);
        }
    }

    @Override
    protected void C(CharSequence text) {
        TextUtils.writeToParcel(text, e, 0);
    }

    @Override
    public void E(int value) {
        e.writeInt(value);
    }

    @Override
    public void G(Parcelable value) {
        e.writeParcelable(value, 0);
    }

    @Override
    public void I(String value) {
        e.writeString(value);
    }

    @Override
    public void a() {
        final int keyPos = i;
        if (keyPos >= 0) {
            final int P = d.get(keyPos);
            final int S = e.dataPosition();
            this.e.setDataPosition(P);
            // Example: with a header recorded at 100 and the parcel now at 140, this stores 40,
            // which counts the 8 header bytes, so m can add it to j to reach the next header.
            this.e.writeInt(S - P);
            this.e.setDataPosition(S);
        }
    }

    @Override
    protected VersionedParcel b() {
        // A child parcel ends at g while no header has been read, otherwise at j, the end of the
        // current block.
        return new a_2(this.e, e.dataPosition(),
                j == f ? g : j,
                h + "  ", a, b, c);
    }

    @Override
    public boolean g() {
        return e.readInt() != 0;
    }

    @Override
    public byte[] i() {
        int l = e.readInt();
        if (l < 0) {
            return null;
        } else {
            byte[] b = new byte[l];
            e.readByteArray(b);
            return b;
        }
    }

    @Override
    protected CharSequence k() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(e);
    }

    @Override
    public boolean m(int fieldId) {
        while (j < g) {
            int k = this.k;
            if (k == fieldId) {
                return true;
            }
            if (String.valueOf(k).compareTo(String.valueOf(fieldId)) > 0) {
                /*
                  Keys are compared by their textual representation. If we now see a key that is
                  'larger' than the one we are looking for, they won't match.
                 */
                return false;
            }
            e.setDataPosition(j);
            int size = e.readInt();
            this.k = e.readInt();
            j += size;
        }
        return this.k == fieldId;
    }

    @Override
    public int o() {
        return e.readInt();
    }

    @Override
    public Parcelable q() {
        return e.readParcelable(getClass().getClassLoader());
    }

    @Override
    public String s() {
        return e.readString();
    }

    @Override
    public void w(int fieldId) {
        a();
        this.i = fieldId;
        d.put(fieldId, e.dataPosition());
        E(0);
        E(fieldId);
    }

    @Override
    public void y(boolean value) {
        e.writeInt(value ? 1 : 0);
    }

}
