/* Stand-in for androidx.versionedparcelable's VersionedParcel under its shrunk name (versionedparcelable internals as copied here), as parcel.ParcelWriter extends it. */
package parcel;

import collection.CompactMap;

public abstract class ParcelBase {
    public final CompactMap readCache;
    public final CompactMap writeCache;
    public final CompactMap classCache;

    public ParcelBase(CompactMap readCache, CompactMap writeCache, CompactMap classCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.classCache = classCache;
    }

    public abstract ParcelBase createChild();

    public abstract boolean hasField(int fieldId);

    public abstract void writeFieldHeader(int fieldId);
}
