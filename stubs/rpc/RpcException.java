/* Stand-in for the WhisperLink SDK's Thrift TException under a shrunk name (the WhisperLink SDK is not served here), as app.task.TaskRunnable kinds 7-9 catch it. */
package rpc;

public class RpcException extends Exception {
    public RpcException(String message) {
        super(message);
    }
}
