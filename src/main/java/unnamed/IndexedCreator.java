/*
 * Decodes one object in the numbered-entry format. The outer header gives the object's size, and
 * each inner header gives an entry's id and size. Every entry is reached by jumping past the one
 * before it, whatever that entry holds.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads back what ParcelRecord.writeToParcel wrote (kind 29): one object whose entries 1 to 4 are
 * major, minor, tag and timestamp. Entries with other ids are skipped by their size.
 */
public final class IndexedCreator implements Parcelable.Creator<ParcelRecord> {
    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public ParcelRecord createFromParcel(Parcel in) {
        // The object's size comes from its header. Adding the position just after the header gives
        // end, the first byte past the object.
        int end = readSize(in, in.readInt());
        end += in.dataPosition();
        // Any entry that is missing leaves its default: 0 for the numbers and null for tag.
        int major = 0;
        int minor = 0;
        String tag = null;
        long timestamp = 0L;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            int size = readSize(in, header);
            int next = in.dataPosition() + size;
            switch (header & 0xFFFF) {
                case 1 -> major = in.readInt();
                case 2 -> minor = in.readInt();
                case 3 -> tag = in.readString();
                case 4 -> timestamp = in.readLong();
                default -> {
                }
            }
            // Seeking to next, rather than relying on the read, steps over unknown ids and any
            // bytes a read did not consume.
            in.setDataPosition(next);
        }
        in.setDataPosition(end);
        return new ParcelRecord(major, minor, timestamp, tag);
    }

    @Override
    public ParcelRecord[] newArray(int size) {
        return new ParcelRecord[size];
    }

    private static int readSize(Parcel in, int header) {
        // Example: header 0x00080004 gives size 8 for id 4. A high half of 0xFFFF means the real
        // size is in the next int, as ParcelWriter's long form writes it.
        int size = header >>> 16;
        return size == 0xFFFF ? in.readInt() : size;
    }
}
