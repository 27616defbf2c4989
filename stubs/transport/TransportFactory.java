/* Stand-in for the WhisperLink SDK's transport factory interface under a shrunk name (the WhisperLink SDK is not served here), as app.udp.UdpTransportFactory implements it. */
package transport;

import device.Route;
import server.ServerTransport;
import stream.Transport;
import stream.TransportException;
import util.Platform;

public interface TransportFactory extends FeatureProvider, Comparable {
    String getId();

    ServerTransport getServerTransport();

    ServerTransport getSecureServerTransport();

    String getConnectionInfo(Transport transport) throws TransportException;

    String getRouteInfo(Route route);

    Route getLocalRoute();

    Transport getSecureTransport(TransportOptions options);

    Route parseRoute(String channel) throws TransportException;

    Transport getTransport(TransportOptions options);

    boolean isSecure();

    boolean isExclusive();

    String getServerConnectionInfo(ServerTransport server, boolean secure);

    void setPlatform(Platform platform);

    Route getRoute(Transport transport, String remoteAddress);

    void start();

    void stop();
}
