/* Stand-in for Apache Thrift TProtocolUtil (libthrift not served here) under a shrunk name, as app.billing.CompositeCallback.getStatus calls it. */
package X8;

public final class TProtocolUtil {
    private TProtocolUtil() {}

    public static void skip(TProtocol input, byte type) {}
}
