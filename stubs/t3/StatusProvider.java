/* Stand-in for a Thrift-generated service interface (a TV SDK, not served here) under a shrunk name, as app.billing.CompositeCallback implements it. */
package t3;

import app.callbacks.CallbackRequest;

public interface StatusProvider {
    Object getStatus(CallbackRequest request) throws Exception;
}
