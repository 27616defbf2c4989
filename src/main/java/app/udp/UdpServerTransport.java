/*
 * Receives UDP datagrams on a local socket and exposes them as a byte stream. open starts a
 * single-thread worker running UdpReader, which appends payloads to buffer. read consumes bytes
 * from readPosition up to buffer.position(), so the bytes between those two indexes are the unread
 * data. Both indexes are changed only under lock.
 */
package app.udp;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import stream.TransportException;

import util.TaskExecutor;
import util.Util;

public final class UdpServerTransport extends UdpTransportBase {
    public final Object lock = new Object();
    public final ByteBuffer buffer;
    public final TaskExecutor worker = new TaskExecutor("TUdpReader");
    /**
     * Start of the unread data; UdpReader resets it to 0 when it compacts the buffer.
     */
    public int readPosition;

    public UdpServerTransport() {
        synchronized (lock) {
            buffer = ByteBuffer.wrap(new byte[65536]);
            readPosition = buffer.position();
        }
    }

    @Override
    public void close() {
        // Closing the socket first makes the reader's blocked receive fail, so its loop can end
        // before the worker is shut down.
        super.close();

        // Stop the worker and wait for it to finish
        worker.shutdown(2000, 5000);
    }

    @Override
    public void open() throws TransportException {
        super.open();

        // Start the thread that will read incoming UDP datagrams
        synchronized (worker) {
            worker.start(1, false);
        }
        worker.submit(new UdpReader(this));
    }

    @Override
    public int read(final byte[] dataIn, final int offset, final int length) {
        synchronized (lock) {
            // Waits only once, so a wake-up with no data, such as the reader's final notify when
            // it stops, returns 0.
            if (available() <= 0) {
                try {
                    lock.wait();
                } catch (InterruptedException ie) {

                    Util.debug("TUdpReader", "Exception when waiting for the data to become available", null);
                }

                if (available() <= 0) {

                    return 0;
                }
            }

            // Set the number of bytes that we can satisfy
            final int nbBytesRead = available();

            // The buffer's position is the reader's append point, so it is saved and restored
            // around the copy. For example, with position 500, readPosition 200 and length 100,
            // bytes 200..299 are copied, readPosition becomes 300 and 200 bytes stay available.
            final int currentPosition = buffer.position();
            ((Buffer) buffer).position(readPosition);

            final int finalSize = length > nbBytesRead ? nbBytesRead : length;
            buffer.get(dataIn, offset, finalSize);

            // Read up to here
            readPosition = buffer.position();
            // Reset underlying ByteBuffer to original state
            ((Buffer) buffer).position(currentPosition);

            return finalSize;
        }
    }

    public int available() {
        synchronized (lock) {

            return buffer.position() - readPosition;
        }
    }

    @Override
    public void write(final byte[] buffer, final int offset, final int count) {
        throw new UnsupportedOperationException("Write operation is not supported on an UDP Server Socket");
    }

    @Override
    public void flush() {

    }
}
