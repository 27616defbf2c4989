/* Stand-in for a library request-body writer interface (not served here) under a shrunk name, as app.billing.CompositeCallback.writeBody implements it. */
package z4;

import android.util.JsonWriter;

import java.io.IOException;

public interface SdpSettingsParser {
    void writeBody(JsonWriter writer) throws IOException;
}
