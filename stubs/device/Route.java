/* Stand-in for the WhisperLink SDK's route (addresses and ports) under a shrunk name (the WhisperLink SDK is not served here), as app.udp.UdpTransportFactory copies and reads it. */
package device;

public class Route {
    public String primaryAddress;
    public String secondaryAddress;
    public int port = -1;
    public int securePort = -1;

    public Route() {
    }

    public Route(Route other) {
        this.primaryAddress = other.primaryAddress;
        this.secondaryAddress = other.secondaryAddress;
        this.port = other.port;
        this.securePort = other.securePort;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setSecurePort(int securePort) {
        this.securePort = securePort;
    }
}
