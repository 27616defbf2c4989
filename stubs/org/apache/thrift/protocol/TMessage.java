/* Stand-in for Apache Thrift TMessage, as app.billing.CompositeCallback.getStatus uses it. */
package org.apache.thrift.protocol;

public class TMessage {
    public final String name;
    public final byte type;
    public final int seq;

    public TMessage(String name, byte type, int seq) {
        this.name = name;
        this.type = type;
        this.seq = seq;
    }
}
