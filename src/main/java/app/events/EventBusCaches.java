package app.events;

import java.util.concurrent.ConcurrentHashMap;

public final class EventBusCaches
{
    public static final ConcurrentHashMap   methodCache      = new ConcurrentHashMap<>();

    /**
     * Fixed pool of four reusable FindState slots shared across the process.
     */
    public static final FindState[] findStatePool = new FindState[4];
}
