/* Stand-in for a Firebase measurement network listener (not served here) under its shrunk name, as app.billing.CompositeCallback.onResponse forwards to it. */
package p5;

import java.io.IOException;
import java.util.Map;

public interface ResponseListener {
    void deliver(String url, int statusCode, IOException exception, byte[] payload, Map<?, ?> headers);
}
