/* Stand-in for Apache Thrift TField (libthrift not served here) under a shrunk name, as app.billing.CompositeCallback.getStatus reads it. */
package X8;

public class TField {
    public final byte type;
    public final short id;

    public TField(byte type, short id) {
        this.type = type;
        this.id = id;
    }
}
