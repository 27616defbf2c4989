/* Stand-in for androidx.collection's ArrayMap under its shrunk name (the copy in this build), as parcel.ParcelWriter creates it: it is the served ArrayMap. */
package collection;

public class CompactMap<K, V> extends androidx.collection.ArrayMap<K, V> {
    public CompactMap(int capacity) {
        super(capacity);
    }
}
