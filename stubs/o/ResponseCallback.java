/* Stand-in for a Firebase measurement network callback (not served here) under its shrunk name, as app.billing.CompositeCallback implements it. */
package o;

import java.io.IOException;
import java.util.Map;

public interface ResponseCallback {
    void onResponse(String url, int statusCode, IOException exception, byte[] payload, Map<?, ?> headers);
}
