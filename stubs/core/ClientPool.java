/* Stand-in for the WhisperLink SDK's client pool under a shrunk name (the WhisperLink SDK is not served here), as app.task.TaskRunnable kinds 7 and 8 take clients from it: no service is reachable here, so none is given. */
package core;

import callback.CallbackInfo;
import config.ClientPoolConfig;
import rpc.RpcException;

public class ClientPool {
    public final CallbackInfo info;
    public final ClientPoolConfig config;

    public ClientPool(CallbackInfo info, ClientPoolConfig config) {
        this.info = info;
        this.config = config;
    }

    public Object acquire(int timeoutMillis) throws RpcException {
        throw new RpcException("No WhisperLink callback service here");
    }

    public void close() {
    }
}
