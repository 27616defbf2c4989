/* Stand-in for the WhisperLink SDK's Thrift TTransport under a second shrunk name (the WhisperLink SDK is not served here), as app/udp/* extend it: transport.Transport with open and isOpen. */
package stream;

public abstract class Transport extends transport.Transport {
    public abstract boolean isOpen();

    public abstract void open() throws TransportException;
}
