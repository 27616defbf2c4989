/* Stand-in for a Thrift service client's state (a TV SDK, not served here), as app.billing.CompositeCallback.getStatus uses it. */
package app.callbacks;

import X8.TProtocol;

public class CallbackRequest {
    public int seq;
    public TProtocol output = new TProtocol();
    public TProtocol input = output;
}
