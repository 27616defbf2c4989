/* Stand-in for Apache Thrift TApplicationException (libthrift not served here) under a shrunk name, as app.billing.CompositeCallback.getStatus uses it. */
package W8;

import X8.TProtocol;

public class TApplicationException extends Exception {
    public final int type;

    public TApplicationException(int type, String message) {
        super(message);
        this.type = type;
    }

    public static TApplicationException read(TProtocol input) {
        return new TApplicationException(0, "remote exception");
    }
}
