/* Stand-in for the WhisperLink SDK's worker pool under a shrunk name (the WhisperLink SDK is not served here), as app.udp.UdpServerTransport runs its reader on it: a plain thread pool. */
package util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {
    public final String name;
    private ExecutorService executor;
    private final List<Task> tasks = new ArrayList<>();

    public TaskExecutor(String name) {
        this.name = name;
    }

    public synchronized void start(int threads, boolean unused) {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(threads);
        }
    }

    public synchronized void submit(Task task) {
        if (executor == null) {
            start(1, false);
        }
        tasks.add(task);
        executor.execute(task);
    }

    public void shutdown(long graceMillis, long waitMillis) {
        ExecutorService running;
        List<Task> submitted;
        synchronized (this) {
            running = executor;
            executor = null;
            submitted = new ArrayList<>(tasks);
            tasks.clear();
        }
        if (running == null) {
            return;
        }
        for (Task task : submitted) {
            task.cancel();
        }
        running.shutdown();
        try {
            running.awaitTermination(graceMillis + waitMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
