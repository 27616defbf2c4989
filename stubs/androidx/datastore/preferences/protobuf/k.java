/* Stand-in for DataStore's bundled protobuf CodedOutputStream size helpers under their shrunk names (not served here),
   as app.util.Utils calls them: y = computeUInt32SizeNoTag, z = computeInt32SizeNoTag. */
package androidx.datastore.preferences.protobuf;

public final class k {
    private k() {
    }

    /** Bytes of the value as an unsigned varint. */
    public static int y(int value) {
        if ((value & (~0 << 7)) == 0) return 1;
        if ((value & (~0 << 14)) == 0) return 2;
        if ((value & (~0 << 21)) == 0) return 3;
        if ((value & (~0 << 28)) == 0) return 4;
        return 5;
    }

    /** Bytes of the value as a signed varint (a negative value takes 10). */
    public static int z(int value) {
        return value >= 0 ? y(value) : 10;
    }
}
