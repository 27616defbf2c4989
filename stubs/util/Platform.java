/* Stand-in for the WhisperLink SDK's platform handle under a shrunk name (the WhisperLink SDK is not served here), as app.udp.UdpTransportFactory takes it. */
package util;

public class Platform {
}
