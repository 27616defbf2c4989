/*
 * Owns the DatagramSocket shared by the UDP client and server transports. open creates it once on
 * an ephemeral local port, close releases it and clears the field, and isOpen checks both
 * conditions.
 */
package app.udp;

import java.net.DatagramSocket;
import java.net.SocketException;

import stream.Transport;
import stream.TransportException;

import util.Util;

public abstract class UdpTransportBase extends Transport {

    /**
     * Volatile so the reader thread sees close clearing the field.
     */
    public volatile DatagramSocket socket = null;

    @Override
    public void close() {

        // A second close finds null and does nothing.
        if (socket != null) {
            socket.close();
            socket = null;
            Util.debug("TUdpBase", "Closing the Datagram socket", null);
        }
    }

    @Override
    public final boolean isOpen() {
        return socket != null && !socket.isClosed();
    }


    @Override
    public void open() throws TransportException {
        if (null == socket) {
            try {
                socket = new DatagramSocket();
                // Set QoS to IPTOS_LOWDELAY
                socket.setTrafficClass(0x10);
            } catch (SocketException e) {

                throw new TransportException("Could not open a datagram socket");
            }
        }
    }
}
