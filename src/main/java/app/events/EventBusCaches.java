package app.events;

import java.util.concurrent.ConcurrentHashMap;

public final class EventBusCaches
{
    public static final ConcurrentHashMap   methodCache      = new ConcurrentHashMap<>();

    /**
     * Fixed pool of four reusable PendingPost slots shared across the process.
     */
    public static final PendingPost[] pendingPostPool = new PendingPost[4];
}
