/*
 * Sends data as UDP datagrams to one fixed remote endpoint. Write calls collect bytes in a 64 KiB
 * buffer, and each flush turns everything gathered since the last flush into a single datagram.
 * Both steps hold lock. The socket comes from open() in the base class, which must run before
 * flush.
 */
package app.udp;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetSocketAddress;
import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;

import stream.TransportException;

import util.Util;

public final class UdpClientTransport extends UdpTransportBase {
    public final InetSocketAddress remoteAddress;
    public final ByteBuffer buffer;
    public final Object lock = new Object();

    /**
     * InetSocketAddress rejects ports outside 0..65535 and tries to resolve the host name at
     * construction.
     */
    public UdpClientTransport(final String inetAddress, final int port) {
        super();
        if (Util.isEmpty(inetAddress)) {
            throw new IllegalArgumentException("Remote host cannot be null");
        }
        remoteAddress = new InetSocketAddress(inetAddress, port);
        socket = null;

        synchronized (lock) {
            buffer = ByteBuffer.wrap(new byte[65536]);
        }
    }

    @Override
    public void write(final byte[] buffer, final int offset, final int count) throws TransportException {
        synchronized (lock) {
            try {

                // If the bytes do not fit in the remaining space nothing is copied, so earlier
                // writes stay queued; for example 65000 buffered bytes plus a 1000-byte write
                // overflows.
                this.buffer.put(buffer, offset, count);
            } catch (BufferOverflowException boe) {

                throw new TransportException("Messages more than 65536 are not supported. Failed message size :" + count);
            }
        }
    }

    @Override
    public void flush() throws TransportException {
        synchronized (lock) {
            try {
                ((Buffer) this.buffer).flip();
                final byte[] buf = new byte[this.buffer.limit()];
                this.buffer.get(buf, 0, this.buffer.limit());
                final DatagramPacket pkt = new DatagramPacket(buf, 0, buf.length, remoteAddress);
                socket.send(pkt);
            } catch (IOException e) {
                throw new TransportException("Exception when writing data from UDP Socket", e);
            } finally {
                // A failed send drops the datagram too, so the next writes start afresh.
                ((Buffer) this.buffer).clear();
            }
        }
    }

    @Override
    public int read(final byte[] buffer, final int offset, final int count) {
        throw new UnsupportedOperationException("Read is not supported on an UDP Client");
    }
}
