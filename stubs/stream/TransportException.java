/* Stand-in for the WhisperLink SDK's Thrift TTransportException under a second shrunk name (the WhisperLink SDK is not served here), as app/udp/* throw it: the same exception as transport.TransportException. */
package stream;

public class TransportException extends transport.TransportException {
    public TransportException(String message) {
        super(0, message);
    }

    public TransportException(String message, Throwable cause) {
        super(0, message);
        initCause(cause);
    }
}
