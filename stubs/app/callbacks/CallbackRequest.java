/* Stand-in for a Thrift service client's state (a TV SDK, not served here), as app.billing.CompositeCallback.getStatus uses it. */
package app.callbacks;

import org.apache.thrift.protocol.TProtocol;

public class CallbackRequest {
    public int seq;
    public TProtocol output = new TProtocol();
    public TProtocol input = output;
}
