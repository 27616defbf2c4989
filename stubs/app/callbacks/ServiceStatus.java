/* Stand-in for a Thrift-generated status struct (a TV SDK, not served here), as app.billing.CompositeCallback.getStatus reads it. */
package app.callbacks;

import org.apache.thrift.protocol.TProtocol;

public class ServiceStatus {
    public void read(TProtocol input) {}
}
