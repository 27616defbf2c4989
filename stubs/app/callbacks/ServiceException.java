/* Stand-in for a Thrift-generated service exception (a TV SDK, not served here), as app.billing.CompositeCallback.getStatus reads it. */
package app.callbacks;

import org.apache.thrift.protocol.TProtocol;

public class ServiceException extends Exception {
    public void read(TProtocol input) {}
}
