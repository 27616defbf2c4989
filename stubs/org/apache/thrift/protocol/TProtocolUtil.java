/* Stand-in for Apache Thrift TProtocolUtil, as app.billing.CompositeCallback.getStatus calls it. */
package org.apache.thrift.protocol;

import org.apache.thrift.protocol.TProtocol;
public final class TProtocolUtil {
    private TProtocolUtil() {}

    public static void skip(TProtocol input, byte type) {}
}
