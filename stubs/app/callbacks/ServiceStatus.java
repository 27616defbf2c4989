/* Stand-in for a Thrift-generated status struct (a TV SDK, not served here), as app.billing.CompositeCallback.getStatus reads it. */
package app.callbacks;

import X8.TProtocol;

public class ServiceStatus {
    public void read(TProtocol input) {}
}
