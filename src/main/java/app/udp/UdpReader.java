/*
 * Runs on a worker thread, receiving datagrams from a server transport's socket. It appends their
 * payloads to that transport's shared buffer under its lock and wakes blocked readers when bytes
 * arrive. The loop ends when cancel sets the flag and closes the socket, or when a receive error
 * finds the transport closed. A final notifyAll then releases any reader still waiting.
 */
package app.udp;

import java.net.DatagramPacket;
import java.nio.Buffer;
import java.nio.BufferOverflowException;

import util.Task;
import util.Util;

public final class UdpReader extends Task {
    private static final int MAX_SIZE = 65536;
    public final UdpServerTransport owner;
    public volatile boolean stopped;

    public UdpReader(final UdpServerTransport udpServerTransport) {
        super();
        this.owner = udpServerTransport;
        name = "TUdpReader-Receive";
        stopped = false;
    }

    @Override
    public void cancel() {
        stopped = true;
        owner.socket.close();
    }

    @Override
    public void execute() {
        final byte[] buffer = new byte[MAX_SIZE];
        while (!stopped) {
            final DatagramPacket udpPacket = new DatagramPacket(buffer, buffer.length);
            try {
                owner.socket.receive(udpPacket);
                if (udpPacket.getLength() <= 0) {
                    continue;
                }

                synchronized (owner.lock) {
                    final int currentPosition = owner.buffer.position();
                    // When the packet does not fit after the write position, the unread bytes from
                    // readPosition are moved to the start. For example, with position 60000,
                    // readPosition 59000 and an 8000-byte packet, only 5536 bytes remain;
                    // compaction moves the 1000 unread bytes to index 0 and leaves 64536 free.
                    if (udpPacket.getLength() > owner.buffer.remaining()) {

                        ((Buffer) owner.buffer).limit(owner.buffer.position());
                        ((Buffer) owner.buffer).position(owner.readPosition);
                        owner.buffer.compact();
                        owner.readPosition = 0;
                    }
                    if (udpPacket.getLength() > owner.buffer.remaining()) {
                        Util.warn("TUdpReader", "Discarding UDP packet as the size is larger than buffer. " +
                                "Buffer Size :" + MAX_SIZE + ". Received Packet Size :" + udpPacket.getLength(), null);
                    }

                    // A packet that still does not fit is dropped here, since put copies nothing
                    // on overflow and only a warning is logged.
                    try {
                        owner.buffer.put(udpPacket.getData(), 0, udpPacket.getLength());
                    } catch (BufferOverflowException e) {
                        Util.warn("TUdpReader", "BufferOverflow: Discarding UDP packet as the size is larger than buffer. " +
                                "Buffer Size :" + MAX_SIZE + ". Received Packet Size :" + udpPacket.getLength(), null);
                    }

                    // Readers are woken only if bytes were actually added.
                    if (currentPosition != owner.buffer.position()) {
                        owner.lock.notifyAll();
                    }
                }
            } catch (Exception e) {
                // Closing the socket, as cancel and close do, makes receive throw; the closed
                // state tells that shutdown apart from other errors, which are logged and retried.
                if (!owner.isOpen()) {
                    stopped = true;
                    Util.debug("TUdpReader", "Socket closed already. Stopping continuous receive thread", null);

                    continue;
                }
                Util.warn("TUdpReader", "Exception when reading data from UDP Socket", e);
            }
        }

        // Notify all other threads in case one is waiting
        synchronized (owner.lock) {
            owner.lock.notifyAll();

        }
    }
}
