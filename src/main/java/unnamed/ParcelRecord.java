/*
 * Parcelable holding two ints, a long timestamp and a tag, serialized as one framed object with
 * numbered fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelRecord extends ParcelableBase {

    public static final Parcelable.Creator<ParcelRecord> CREATOR = new IndexedCreator(29);
    public final int minor;
    public final String tag;
    public final long timestamp;
    public final int major;

    public ParcelRecord(int major, int minor, long timestamp, String tag) {
        this.major = major;
        this.minor = minor;
        this.tag = tag;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // finishObject takes the value beginObject returned, so every field write belongs between
        // the two calls.
        int header = ParcelWriter.beginObject(out, 20293);
        // Headers give field number and byte size, 4 per int and 8 for the long; numbering is
        // major 1, minor 2, tag 3, timestamp 4, which differs from constructor order.
        ParcelWriter.writeHeader(out, 1, 4);
        out.writeInt(this.major);
        ParcelWriter.writeHeader(out, 2, 4);
        out.writeInt(this.minor);
        ParcelWriter.writeString(out, 3, this.tag);
        ParcelWriter.writeHeader(out, 4, 8);
        out.writeLong(this.timestamp);
        ParcelWriter.finishObject(out, header);
    }
}
