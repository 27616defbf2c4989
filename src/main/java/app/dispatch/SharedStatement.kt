package app.dispatch

import android.view.View
import android.view.WindowManager
import java.util.concurrent.atomic.AtomicBoolean
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import kotlin.Lazy
import ui.image.AppContext

/**
 * Serves one of two roles, chosen by the constructor: it shows a view in its own window,
 * or it hands out a compiled statement that is shared while nobody else holds it.
 */
abstract class SharedStatement {

    // Window manager or database
    val owner: Any

    // Layout params of the window or the in-use flag of the shared statement
    var state: Any

    // Shown view or lazily compiled shared statement
    val target: Any

    /**
     * Window role: these methods cast owner, state and target, so calling a statement method on
     * this instance throws ClassCastException, and the reverse holds too.
     */
    constructor(context: AppContext, targetView: View) {
        owner = context.getSystemService(android.content.Context.WINDOW_SERVICE) as WindowManager
        state = WindowManager.LayoutParams()
        target = targetView
    }

    constructor(database: RoomDatabase) {
        owner = database
        state = AtomicBoolean(false)
        // The shared statement is compiled only on first use, not at construction.
        target = lazy(DeferredCall(this, 2))
    }

    open fun acquire(): SupportSQLiteStatement {
        (owner as RoomDatabase).assertNotMainThread()
        // Only the caller that flips the flag from false to true gets the shared statement.
        // Concurrent callers fall through and each gets its own statement.
        if ((state as AtomicBoolean).compareAndSet(false, true)) {
            return (target as Lazy<*>).value as SupportSQLiteStatement
        }
        // Each fresh statement is separate from the shared one, so releasing it never clears the
        // in-use flag.
        return createStatement()
    }

    open fun createStatement(): SupportSQLiteStatement {
        val sql = createQuery()
        val database = owner as RoomDatabase
        database.assertNotMainThread()
        database.assertNotSuspendingTransaction()
        return database.openHelper.writableDatabase.compileStatement(sql)
    }

    open fun release(statement: SupportSQLiteStatement) {
        // Identity check: only handing back the shared instance frees it for the next acquire.
        if (statement === (target as Lazy<*>).value) {
            (state as AtomicBoolean).set(false)
        }
    }

    open fun attach() {
        // Adding an already shown view or removing one that is not shown throws on the platform.
        // Such failures are swallowed here.
        try {
            (owner as WindowManager).addView(target as View, state as WindowManager.LayoutParams)
        } catch (e: Exception) {
            // Failed window changes are ignored
        }
    }

    open fun detach() {
        try {
            (owner as WindowManager).removeView(target as View)
        } catch (e: Exception) {
            // Failed window changes are ignored
        }
    }

    open fun updateLayout() {
        try {
            (owner as WindowManager).updateViewLayout(target as View, state as WindowManager.LayoutParams)
        } catch (e: Exception) {
            // Failed window changes are ignored
        }
    }

    abstract fun createQuery(): String
}
