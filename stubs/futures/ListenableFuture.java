/* Stand-in for a WorkManager future wrapper under a shrunk name (not served here), as app.remote.tasks.DispatchTask kind 27 reads its future. */
package futures;

import java.util.concurrent.Future;

public class ListenableFuture {
    public Future<?> future;
}
