/* Stand-in for the WhisperLink SDK's EndpointDiscoveryService under a shrunk name (the WhisperLink SDK is not served here), as app.task.TaskRunnable kind 9 calls it. No search runs here. */
package service;

import callback.CallbackInfo;
import filters.SearchFilter;
import java.util.ArrayList;
import rpc.RpcException;

public class EndpointDiscoveryService {
    public Searches searches = new Searches();

    public static void applySearches(EndpointDiscoveryService service, SearchFilter filter, CallbackInfo callback, ArrayList<?> explorers) throws RpcException {
    }

    public static void scheduleNext(EndpointDiscoveryService service) {
    }

    /** Its timed searches. */
    public static class Searches {
        public void startTimed(Object filter, ArrayList<?> explorers, Boolean sameAccount) {
        }
    }
}
