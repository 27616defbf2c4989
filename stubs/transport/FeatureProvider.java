/* Stand-in for the WhisperLink SDK's feature provider under a shrunk name (the WhisperLink SDK is not served here), as app.udp.UdpTransportFactory compares by it. */
package transport;

public interface FeatureProvider {
    FeatureSet getFeatures();
}
