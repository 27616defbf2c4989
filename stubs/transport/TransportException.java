/* Stand-in for the WhisperLink SDK's Thrift TTransportException under a shrunk name (the WhisperLink SDK is not served here), as app.task.TaskRunnable kinds 7-10 read its type. */
package transport;

import rpc.RpcException;

public class TransportException extends RpcException {
    public final int type;

    public TransportException(int type, String message) {
        super(message);
        this.type = type;
    }
}
