/* Stand-in for the WhisperLink SDK's Thrift TTransport under a shrunk name (the WhisperLink SDK is not served here), as app.task.TaskRunnable kind 10 copies one into another. */
package transport;

public abstract class Transport {
    public abstract int read(byte[] buffer, int offset, int length) throws TransportException;

    public abstract void write(byte[] buffer, int offset, int length) throws TransportException;

    public void flush() throws TransportException {
    }

    public abstract void close();
}
