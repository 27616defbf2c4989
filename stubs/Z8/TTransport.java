/* Stand-in for Apache Thrift TTransport (libthrift not served here) under a shrunk name, as app.billing.CompositeCallback.getStatus flushes it. */
package Z8;

public class TTransport {
    public void flush() {}
}
