package unnamed;

import android.os.Parcel;

/**
 * Writes numbered entries. Each starts with a header int: the id in the low 16 bits and the size
 * in the high 16 bits, or 0xFFFF there with the size in the int that follows.
 */
public final class ParcelWriter {

    /**
     * Writes a long-form header with a size to be filled in by finishObject, and returns the
     * position where the content starts.
     */
    public static int beginObject(Parcel out, int id) {
        out.writeInt(id | 0xFFFF0000);
        out.writeInt(0);
        return out.dataPosition();
    }

    public static void writeHeader(Parcel out, int id, int size) {
        if (size >= 0xFFFF) {
            out.writeInt(id | 0xFFFF0000);
            out.writeInt(size);
        } else {
            out.writeInt(id | (size << 16));
        }
    }

    /**
     * Writes the string as an entry of its own, with a long-form header.
     */
    public static void writeString(Parcel out, int id, String value) {
        int start = beginObject(out, id);
        out.writeString(value);
        finishObject(out, start);
    }

    /**
     * Fills in the size written by beginObject: the bytes from start to the current position.
     */
    public static void finishObject(Parcel out, int start) {
        int end = out.dataPosition();
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }
}
