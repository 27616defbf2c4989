/*
 * Reads and writes a Parcel as a run of fields, each made of a size int, an id int, and then the
 * field data. writeFieldHeader writes a placeholder size of 0 and replaces it with the real size
 * when the next header is written. hasField jumps from header to header using the stored sizes
 * until it reaches or passes the requested id, so ids must be written and requested in ascending
 * order. createChild makes a nested reader/writer over the same parcel that shares the three
 * caches.
 */
package parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import com.google.android.gms.common.api.internal.f_2;

import collection.CompactMap;

public final class ParcelWriter extends ParcelBase {
    public final Parcel parcel;
    public final int parcelEnd;
    public final int parcelOffset;
    public final String prefix;
    public int currentPosition;
    public int readingFieldId = -1;
    public int writingFieldId = -1;
    public final SparseIntArray offsets = new SparseIntArray();

    public ParcelWriter(Parcel parcel) {
        // Starts at the parcel's current position and ends at its data size, with an empty prefix
        // and three new empty caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new CompactMap(0), new CompactMap(0), new CompactMap(0));
    }

    @Override
    public final ParcelWriter createChild() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int end = this.currentPosition;
        // After hasField has found a field, currentPosition is the start of the next field, so the
        // child covers only the current field's bytes. Before any read, currentPosition still
        // equals the offset, and the child reaches this writer's end.
        if (end == this.parcelOffset) {
            end = this.parcelEnd;
        }
        return new ParcelWriter(parcel, dataPosition, end, f_2.n(new StringBuilder(), this.prefix, "  "), this.readCache, this.writeCache, this.classCache);
    }

    @Override
    public final boolean hasField(int fieldId) {
        Parcel parcel;
        // Skips forward through the field headers until the requested id is reached or passed.
        while (this.currentPosition < this.parcelEnd) {
            int currentFieldId = this.readingFieldId;
            if (currentFieldId == fieldId) {
                return true;
            }
            if (currentFieldId > fieldId) {
                return false;
            }
            parcel = this.parcel;
            parcel.setDataPosition(this.currentPosition);
            // Reads the header at currentPosition, size first and then id. The stored size counts
            // the 8 header bytes, so a field at 100 with 12 data bytes has size 20, and the next
            // header is read at 120.
            int fieldSize = parcel.readInt();
            this.readingFieldId = parcel.readInt();
            this.currentPosition += fieldSize;
        }
        // Once the region is used up, the last header read decides. For example, asking for id 3
        // when 3 was the final field read returns true.
        return this.readingFieldId == fieldId;
    }

    @Override
    public final void writeFieldHeader(int fieldId) {
        int previousFieldId = this.writingFieldId;
        SparseIntArray sparseIntArray = this.offsets;
        Parcel parcel = this.parcel;
        // Back-fills the size of the previous field before starting the next one.
        if (previousFieldId >= 0) {
            int fieldStart = sparseIntArray.get(previousFieldId);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(fieldStart);
            parcel.writeInt(dataPosition - fieldStart);
            parcel.setDataPosition(dataPosition);
        }
        this.writingFieldId = fieldId;
        // Records where the size placeholder starts, so the next call can seek back and overwrite
        // the 0 with the real size.
        sparseIntArray.put(fieldId, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(fieldId);
    }

    /**
     * offset and end bound the region that hasField scans, and currentPosition starts at offset.
     * Both field ids start at -1, so the first write has no earlier field to back-fill and the
     * first read always loads a header.
     */
    public ParcelWriter(Parcel parcel, int offset, int end, String str, CompactMap readCache, CompactMap writeCache, CompactMap classCache) {
        super(readCache, writeCache, classCache);
        this.parcel = parcel;
        this.parcelOffset = offset;
        this.parcelEnd = end;
        this.currentPosition = offset;
        this.prefix = str;
    }
}
