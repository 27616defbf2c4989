/* Stand-in for the WhisperLink SDK's device (its routes by channel) under a shrunk name (the WhisperLink SDK is not served here), as app.udp.UdpTransportFactory reads it. */
package device;

import java.util.HashMap;
import java.util.Map;

public class Device {
    public Map routes = new HashMap<String, Route>();
}
