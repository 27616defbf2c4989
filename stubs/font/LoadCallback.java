/* Stand-in for emoji2's loader callback that shuts its executor down after the load, under a shrunk name (emoji2 is not served here), as app.remote.tasks.DispatchTask kind 24 builds it. */
package font;

import java.util.concurrent.ThreadPoolExecutor;

public class LoadCallback extends LoaderCallback {
    private final LoaderCallback target;
    private final ThreadPoolExecutor executor;

    public LoadCallback(LoaderCallback target, ThreadPoolExecutor executor) {
        this.target = target;
        this.executor = executor;
    }

    @Override
    public void onLoaded(Object metadata) {
        try {
            target.onLoaded(metadata);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onLoadFailed(Throwable error) {
        try {
            target.onLoadFailed(error);
        } finally {
            executor.shutdown();
        }
    }
}
