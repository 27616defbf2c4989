/* Stand-in for the WhisperLink SDK's transport feature set under a shrunk name (the WhisperLink SDK is not served here), as app.udp.UdpTransportFactory fills and ranks it: the rank is the number of features set true. */
package transport;

import java.util.EnumMap;
import java.util.Map;

public class FeatureSet {
    public final Map<Feature, Boolean> values = new EnumMap<>(Feature.class);

    public int rank() {
        int rank = 0;
        for (Boolean value : values.values()) {
            if (Boolean.TRUE.equals(value)) {
                rank++;
            }
        }
        return rank;
    }
}
