/* Stand-in for the WhisperLink SDK's transport feature keys under a shrunk name (the WhisperLink SDK is not served here), as app.udp.UdpTransportFactory sets them. */
package transport;

public enum Feature {
    DATA_CHANNEL,
    DATA_CHANNEL_RELIABILITY
}
