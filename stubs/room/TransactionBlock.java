/* Stand-in for room's startTransactionCoroutine block under a shrunk name (room internals, not public), as app.task.TaskRunnable kind 3 runs it with runBlocking: here it runs nothing and returns Unit. */
package room;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public class TransactionBlock implements Function2<Object, Object, Object> {
    public final Object database;
    public final Object continuation;
    public final TransactionBody body;

    public TransactionBlock(Object database, Object continuation, TransactionBody body, Continuation<?> completion) {
        this.database = database;
        this.continuation = continuation;
        this.body = body;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return Unit.INSTANCE;
    }
}
