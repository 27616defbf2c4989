/* Stand-in for Apache Thrift TTransport, as app.billing.CompositeCallback.getStatus flushes it. */
package org.apache.thrift.transport;

public class TTransport {
    public void flush() {}
}
