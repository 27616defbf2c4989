/* Stand-in for the WhisperLink SDK's connection handler under a shrunk name (the WhisperLink SDK is not served here), as app.task.TaskRunnable kind 7 calls it. */
package core;

import rpc.RpcException;

public interface ConnectHandler {
    void deliver(Object client) throws Exception;

    void onConnectFailed(int type) throws RpcException;
}
