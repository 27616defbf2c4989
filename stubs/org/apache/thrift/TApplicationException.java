/* Stand-in for Apache Thrift TApplicationException, as app.billing.CompositeCallback.getStatus uses it. */
package org.apache.thrift;

import org.apache.thrift.protocol.TProtocol;

public class TApplicationException extends Exception {
    public final int type;

    public TApplicationException(int type, String message) {
        super(message);
        this.type = type;
    }

    /**
     * Ignores the protocol and returns a fixed type and message, unlike Thrift, which decodes both
     * from the reply.
     */
    public static TApplicationException read(TProtocol input) {
        return new TApplicationException(0, "remote exception");
    }
}
