/* Stand-in for Apache Thrift TField, as app.billing.CompositeCallback.getStatus reads it. */
package org.apache.thrift.protocol;

public class TField {
    public final byte type;
    public final short id;

    public TField(byte type, short id) {
        this.type = type;
        this.id = id;
    }
}
