/* Stand-in for room's transaction body under a shrunk name (room internals, not public), as app.task.TaskRunnable kind 3 passes it. */
package room;

public class TransactionBody {
}
