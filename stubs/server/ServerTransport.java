/* Stand-in for the WhisperLink SDK's Thrift TServerTransport under a shrunk name (the WhisperLink SDK is not served here), as app.udp.UdpTransportFactory names it. */
package server;

public abstract class ServerTransport {
}
