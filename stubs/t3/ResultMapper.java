/* Stand-in for a Thrift-generated result mapper (a TV SDK, not served here) under a shrunk name, as app.billing.CompositeCallback.getStatus calls it. */
package t3;

import app.callbacks.ServiceStatus;

public final class ResultMapper {
    private ResultMapper() {}

    public static Object toResult(ServiceStatus status) {
        return status;
    }
}
