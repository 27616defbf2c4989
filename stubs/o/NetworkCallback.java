/* Stand-in for a Firebase measurement network callback (not served here) under its shrunk name, as app.billing.CompositeCallback implements it (deferred deep link response). */
package o;

import java.io.IOException;

public interface NetworkCallback {
    void onNetworkResponse(int response, IOException exception, byte[] payload);
}
