/* Stand-in for the WhisperLink SDK's transport request options under a shrunk name (the WhisperLink SDK is not served here), as app.udp.UdpTransportFactory reads its route. */
package transport;

import device.Route;

public class TransportOptions {
    public Route route;
}
