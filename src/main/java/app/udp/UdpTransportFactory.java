/*
 * Registers UDP under the id "udp" as an unreliable data-channel transport. getTransport returns a
 * receiving server transport when no route is given and a sending client otherwise.
 * getConnectionInfo advertises a server's local address and port as a udp URI. parseRoute turns
 * such a URI back into a route built from the target device's "inet" route. Several server and
 * route hooks return null.
 */
package app.udp;

import java.net.URI;
import java.net.URISyntaxException;

import device.Device;
import device.Route;

import server.ServerTransport;

import stream.Transport;
import stream.TransportException;

import text.Strings;

import transport.Feature;
import transport.FeatureProvider;
import transport.FeatureSet;
import transport.TransportFactory;
import transport.TransportOptions;

import util.Platform;
import util.Util;

public final class UdpTransportFactory implements TransportFactory {

    @Override
    public String getId() {
        return "udp";
    }

    @Override
    public FeatureSet getFeatures() {
        final FeatureSet settings = new FeatureSet();
        settings.values.put(Feature.DATA_CHANNEL, Boolean.TRUE);
        settings.values.put(Feature.DATA_CHANNEL_RELIABILITY, Boolean.FALSE);
        return settings;
    }

    @Override
    public ServerTransport getServerTransport() {
        return null;
    }

    @Override
    public ServerTransport getSecureServerTransport() {
        return null;
    }

    @Override
    public String getConnectionInfo(final Transport transport) throws TransportException {
        if (transport instanceof UdpServerTransport) {

            // Needs a socket created by open(); getLocalPort reports -1 for a closed socket, which
            // is rejected.
            final int localPort = ((UdpServerTransport) transport).socket.getLocalPort();
            if (localPort == -1) {

                throw new TransportException("Transport doesn't contain a valid port");
            }
            try {
                return new URI("udp", null, Util.getLocalAddress(), localPort, null, null, null).toString();
            } catch (URISyntaxException e) {

                throw new TransportException("Could not create a String connection info", e);
            }
        }

        throw new TransportException("Unsupported class as param");
    }

    @Override
    public String getRouteInfo(final Route localChannelId) {
        return null;
    }

    @Override
    public Route getLocalRoute() {
        return null;
    }

    @Override
    public Transport getSecureTransport(final TransportOptions configuration) {
        // No secure variant exists, so the plain transport from getTransport is returned.
        return getTransport(configuration);
    }

    @Override
    public Route parseRoute(final String channelDef) throws TransportException {
        if (Util.isEmpty(channelDef)) {
            return null;
        }

        // URI.create throws IllegalArgumentException for malformed text rather than a
        // TransportException.
        final URI connectionURI = URI.create(channelDef);

        if (!"udp".equals(connectionURI.getScheme())) {

            throw new TransportException("Communication channel id :" + connectionURI.getScheme() + " is not supported by " + this);
        }
        final String host = connectionURI.getHost();
        final Device dev = Util.findDevice(host);
        if (dev != null && dev.routes != null) {

            if (dev.routes.containsKey("inet")) {

                // A new Route is built from the device's "inet" route and given the URI's port,
                // which is -1 when the URI has none, with the secure port set to -1.
                final Route communicationChannel = (Route) dev.routes.get("inet");
                final Route channel = new Route(communicationChannel);
                channel.setPort(connectionURI.getPort());
                channel.setSecurePort(-1);

                return channel;
            }
        }

        // Unknown hosts and devices without an "inet" route both end here.
        throw new TransportException(Strings.concat("Device :", host, " is not reacheable"));
    }

    @Override
    public Transport getTransport(final TransportOptions configuration) {
        final Route channel = configuration.route;
        // A missing route means a listening transport, whose socket binds its own ephemeral port
        // that getConnectionInfo later reports.
        if (channel == null) {

            return new UdpServerTransport();
        }

        final String clientAddress = channel.primaryAddress;
        final String serverAddress = channel.secondaryAddress;

        if (Util.isEmpty(clientAddress) && Util.isEmpty(serverAddress)) {
            return null;
        }
        // primaryAddress wins when both are set; secondaryAddress is used only when primaryAddress
        // is empty, and both use the route's port.
        if (!Util.isEmpty(clientAddress)) {

            return new UdpClientTransport(clientAddress, channel.port);
        }

        if (!Util.isEmpty(serverAddress)) {

            return new UdpClientTransport(serverAddress, channel.port);
        }

        return null;
    }

    @Override
    public boolean isSecure() {
        return false;
    }

    @Override
    public boolean isExclusive() {
        return false;
    }

    @Override
    public String getServerConnectionInfo(final ServerTransport remoteEndpoint, final boolean ssl) {
        throw new UnsupportedOperationException("Operation not yet implemented");
    }

    @Override
    public int compareTo(final Object o) {
        // Orders factories by the rank of their feature sets, negative when this one ranks lower;
        // o must be a FeatureProvider or the cast throws ClassCastException.
        final FeatureSet s1 = this.getFeatures();
        final FeatureSet s2 = ((FeatureProvider) o).getFeatures();

        return s1.rank() - s2.rank();
    }

    @Override
    public void setPlatform(final Platform type) {
    }

    @Override
    public Route getRoute(final Transport transport, final String remoteIP) {
        return null;
    }

    @Override
    public void start() {
        Util.debug("TUDPTransportFactory", "UDP Transport factory started", null);
    }

    @Override
    public void stop() {
        Util.debug("TUDPTransportFactory", "UDP Transport factory stopped", null);
    }
}
