/* Stand-in for the WhisperLink SDK's discovery callback handler under a shrunk name (the WhisperLink SDK is not served here), as app.task.TaskRunnable kind 8 calls it. */
package service;

import callback.CallbackClient;
import rpc.RpcException;

public interface DiscoveryCallbackHandler {
    boolean invoke(CallbackClient client) throws Exception;

    void onConnectFailed(int type) throws RpcException;
}
