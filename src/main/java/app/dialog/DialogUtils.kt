/*
 * Groups static helpers used across the app: log wrappers under one tag, column lookup by name
 * with fallbacks, conversion between Kotlin and Java class objects, wrapping blocks into
 * ListenableFutures, loading and instantiating classes from a dynamite module, and building one
 * shared permission dialog. The abstract drag methods form a callback contract for subclasses, and
 * the companion's helpers don't use them. The dialog helpers share state through the companion's
 * dialog and dialogWindow fields, so showDialog can see whether an earlier dialog is still on
 * screen. Every companion function is @JvmStatic, so Java callers reach it without the Companion
 * prefix.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnovex.universal.tv.remote.R
import app.ads.ModuleCallback
import app.ads.ModuleLoadException
import binding.BannerAdHolder
import app.dispatch.SerialExecutor
import app.dynamite.DynamiteModule
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.remote.tasks.FetchCompleteListener
import app.tv.DialogDismissListener
import app.tv.DismissDialogClickListener
import androidx.appcompat.app.AppCompatActivity
import app.work.FutureCompleterBlock
import com.bumptech.glide.Glide
import com.google.common.util.concurrent.ListenableFuture
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.viewbinding.ViewBindings

/**
 * Subclasses implement the six abstract drag callbacks. The three open ones default to a zero drag
 * range, a zero edge size and no action on an edge touch, so only overriding classes change them.
 */
abstract class DialogUtils {

    abstract fun clampViewPositionHorizontal(left: Int, child: View): Int

    abstract fun clampViewPositionVertical(top: Int, child: View): Int

    abstract fun onViewDragStateChanged(state: Int)

    abstract fun onViewPositionChanged(changedView: View, left: Int, top: Int)

    abstract fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float)

    abstract fun tryCaptureView(pointerId: Int, view: View): Boolean

    open fun getViewDragRange(view: View): Int {
        return 0
    }

    open fun getEdgeSize(): Int {
        return 0
    }

    open fun onEdgeTouched(edgeFlags: Int, view: View) {

    }

    companion object {
        /**
         * Holds the most recently built dialog. showDialog checks isInitialized before reading it,
         * because reading an unset lateinit throws.
         */
        lateinit var dialog: Dialog

        @JvmField
        var dialogWindow: Window? = null

        @JvmStatic
        @Throws(ModuleLoadException::class)
        fun loadDynamiteModule(context: Context): DynamiteModule {
            // Any Exception from DynamiteModule.load is rethrown wrapped in ModuleLoadException,
            // so callers handle one type.
            try {
                return DynamiteModule.load(context, DynamiteModule.LOAD_POLICY, "com.google.android.gms.ads.dynamite")
            } catch (ex: Exception) {
                throw ModuleLoadException(ex)
            }
        }

        @JvmStatic
        fun logException(ex: Exception) {
            // Element 1 of a fresh stack trace is the caller of this method
            val stackTrace = Exception().stackTrace
            val index = 1
            Log.e(
                "LGCAST (capture)",
                "Exception: " + ex.message + " (" + stackTrace[index].fileName + ":" + stackTrace[index].lineNumber + ")"
            )
        }

        @JvmStatic
        fun logDebug(format: String, vararg args: Any?) {
            // String.format uses the default locale and throws if the format and args don't match,
            // before anything is logged. logError and logVerbose behave the same way.
            Log.d("LGCAST (capture)", String.format(format, *args))
        }

        @JvmStatic
        suspend fun awaitClose2(producer: ProducerScope<*>, onClose: () -> Unit) {
            // The producer is compared by identity with the current Job. Only a call from the
            // producer coroutine itself proceeds; any other caller gets IllegalStateException
            // before a close handler is registered.
            if (coroutineContext[Job] !== producer) {
                throw IllegalStateException("awaitClose() can only be invoked from the producer context")
            }
            try {
                // Suspends until the channel closes. A normal close resumes with Unit, and a close
                // with a cause rethrows that cause here.
                suspendCancellableCoroutine<Unit> { cont ->
                    producer.invokeOnClose { cause ->
                        if (cause == null) cont.resume(Unit)
                        else cont.resumeWithException(cause)
                    }
                }
            } finally {
                // Runs on every exit path: a normal close, a close with a cause, or cancellation
                // of the waiting coroutine.
                onClose()
            }
        }

        @JvmStatic
        fun logError(format: String, vararg args: Any?) {
            Log.e("LGCAST (capture)", String.format(format, *args))
        }

        @JvmStatic
        fun logVerbose(format: String, vararg args: Any?) {
            Log.v("LGCAST (capture)", String.format(format, *args))
        }

        @JvmStatic
        fun checkProvisionNotNull(o: Any?) {
            // Returns normally for any non-null value.
            if (o == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        @JvmStatic
        fun copyIntArray(source: IntArray, newSize: Int): IntArray {
            val result = IntArray(newSize)
            // Copies min(source.size, newSize) elements and leaves the rest zero. Source [1,2,3]
            // with newSize 5 gives [1,2,3,0,0], and newSize 2 gives [1,2]. A negative newSize
            // throws from the IntArray constructor.
            val length = if (newSize >= source.size) source.size else newSize
            System.arraycopy(source, 0, result, 0, length)
            return result
        }

        @JvmStatic
        fun SerialExecutor.runAsFuture(debugTag: String, block: () -> Unit): ListenableFuture<*> {
            // The executor receiver, the tag and the block go to FutureCompleterBlock, which
            // CallbackToFutureAdapter hands the completer. When the future completes depends on
            // that block.
            val future = CallbackToFutureAdapter.getFuture(
                FutureCompleterBlock(this, debugTag, block)
            )
            return future
        }


        @JvmStatic
        private fun throwCursorUtilException(cursor: Cursor, name: String): Exception {

            // Builds the exception but does not throw it; the caller throws it. Column names are
            // joined with ", ". If reading them fails, "unknown" is used, so the original lookup
            // error still surfaces.
            val namesString = try {
                cursor.columnNames.joinToString()
            } catch (ex: Exception) {
                Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", ex)
                "unknown"
            }
            return IllegalArgumentException("column '" + name + "' does not exist. Available columns: " + namesString)
        }

        /** The column of a prepared statement's result by name (recent_remotes lookups); throws when it has none. */
        @JvmStatic
        fun columnIndexOf(statement: androidx.sqlite.SQLiteStatement, name: String): Int =
            androidx.room.util.getColumnIndexOrThrow(statement, name)

        @JvmStatic
        fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int {
            // Tries the plain name first, then the backtick-quoted name, then, on API 25 and
            // below, a suffix match. The labelled run lets the suffix loop stop early once it
            // finds an index.
            var columnIndex = cursor.getColumnIndex(name)

            run loop@{
                if (columnIndex < 0) {
                    columnIndex = cursor.getColumnIndex("`$name`")
                    if (columnIndex < 0) {
                        // On API 25 and below, look for a column whose name ends with ".name" or ".name`"
                        if (Build.VERSION.SDK_INT <= 25 && name.isNotEmpty()) {
                            val columnNames = cursor.columnNames
                            val columnsEndingWithDotName = ".$name"
                            val columnsEndingWithDotName2 = ".$name`"
                            for ((i, columnName) in columnNames.withIndex()) {
                                // The length check requires at least one character before the dot.
                                // For example, looking up "id" among columns ["t.id"] fails the
                                // first two lookups; "t.id" ends with ".id" and is 4 long (>= 4),
                                // so index 0 is kept. "`t.id`" would match the second pattern.
                                if (columnName.length >= name.length + 2 && (columnName.endsWith(columnsEndingWithDotName) || columnName[0] == '`' && columnName.endsWith(columnsEndingWithDotName2))) {
                                    columnIndex = i
                                    return@loop
                                }
                            }
                        }
                        // Reached when no suffix matched or the fallback was skipped, so the
                        // failure value stays -1.
                        columnIndex = -1
                    }
                }
            }
            if (columnIndex >= 0) {
                return columnIndex
            }
            // The message lists the columns the cursor does hold.
            throw throwCursorUtilException(cursor, name)
        }


        @JvmStatic
        fun KClass<*>.getJavaClass(): Class<*> {
            // Works only for KClass objects backed by ClassReference; any other implementation
            // fails this cast with ClassCastException.
            return (this as ClassReference).jClass
        }

        @JvmStatic
        fun KClass<*>.getJavaObjectClass(): Class<*> {
            // Maps primitive classes to their boxed counterparts, so Int::class (Java int) gives
            // java.lang.Integer. Non-primitive classes are returned unchanged.
            return if (this.getJavaClass().isPrimitive) {
                when (this.getJavaClass().name) {
                    "boolean" -> Boolean::class.javaObjectType
                    "char" -> Char::class.javaObjectType
                    "byte" -> Byte::class.javaObjectType
                    "short" -> Short::class.javaObjectType
                    "int" -> Integer::class.java
                    "float" -> Float::class.javaObjectType
                    "long" -> Long::class.javaObjectType
                    "double" -> Double::class.javaObjectType
                    "void" -> Void::class.java
                    else -> this.getJavaClass()
                }
            } else {
                this.getJavaClass()
            }
        }


        @JvmStatic
        fun Class<*>.getKotlinClass(): KClass<*> {
            // Reflection returns a KClass for the Java class, creating one if needed.
            return Reflection.getOrCreateKotlinClass(this)
        }


        @JvmStatic
        fun startFuture(context: CoroutineContext, function: suspend CoroutineScope.() -> Unit): ListenableFuture<*> {
            // The coroutine context and the block go to FetchCompleteListener, which receives the
            // completer from CallbackToFutureAdapter.
            return CallbackToFutureAdapter.getFuture(FetchCompleteListener(context, function))
        }

        @JvmStatic
        fun ImageView.loadImageResource() {
            val iconId = R.drawable.ic_baseline_image_24
            // Loads only when the view's context is an Activity that is neither finishing nor
            // destroyed, because Glide refuses loads for a destroyed activity. A non-Activity
            // context, such as an application context, loads nothing.
            val parentActivity = if (context is Activity) context as Activity else null
            if (parentActivity != null && !parentActivity.isFinishing && !parentActivity.isDestroyed) {
                Glide.with(context).load(iconId).into(this)
            }
        }

        /** The notification-permission prompt, under the name the main screen calls. */
        @JvmStatic
        fun showPermissionDialog(activity: AppCompatActivity, callbacks: () -> Any) = showDialog(activity) { callbacks() }

        @JvmStatic
        fun showMessage(context: Context, text: String) {
            android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show()
        }

        @JvmStatic
        fun showDialog(activity: AppCompatActivity, callbacks: () -> Unit) {
            // Prevents stacked dialogs: while the previous dialog is showing, this returns without
            // building another and without calling callbacks.
            if (::dialog.isInitialized && dialog.isShowing) {
                return
            }
            val inflater = activity.layoutInflater
            val root_view =
                inflater.inflate(R.layout.dialog_enable_permissions_layout, null as? ViewGroup, false)
            val view_cancel_button = ViewBindings.findChildViewById(root_view, R.id.dialog_cancel_button) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${root_view.resources.getResourceName(R.id.dialog_cancel_button)}")
            // Message and title are looked up only so that a layout lacking them fails here with a
            // named NullPointerException. Their results are not kept.
            ViewBindings.findChildViewById(root_view, R.id.dialog_message) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${root_view.resources.getResourceName(R.id.dialog_message)}")
            ViewBindings.findChildViewById(root_view, R.id.dialog_title) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${root_view.resources.getResourceName(R.id.dialog_title)}")
            val view_continue_button = ViewBindings.findChildViewById(root_view, R.id.dialog_continue_button) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${root_view.resources.getResourceName(R.id.dialog_continue_button)}")
            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            val inflated_view = root_view as ConstraintLayout
            BannerAdHolder(4)

            dialog = Dialog(activity)
            // Neither a back press nor an outside touch closes the dialog, so its two buttons are
            // the only way out.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setContentView(inflated_view)
            dialogWindow = dialog.window
            dialogWindow?.setGravity(Gravity.CENTER)
            // A transparent window background lets the layout's own background show through.
            dialogWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
            dialogWindow!!.setLayout(-1, -2)
            // click listeners
            view_cancel_button.setOnClickListener(DismissDialogClickListener(3))
            // Only the continue button's listener receives callbacks.
            view_continue_button.setOnClickListener(DialogDismissListener(2, callbacks))
            // show dialog
            dialog.show()
        }


        @JvmStatic
        @Throws(ModuleLoadException::class)
        fun callDynamiteModule(context: Context, className: String, callback: ModuleCallback): Any? {
            try {
                // Loads the module, instantiates className from it and hands the instance to
                // callback.load, returning its result. Any Exception along the way is rethrown
                // wrapped in ModuleLoadException.
                val dynamiteModule: DynamiteModule = loadDynamiteModule(context)
                return callback.load(dynamiteModule.instantiate(className))
            } catch (ex: Exception) {
                throw ModuleLoadException(ex)
            }
        }

    }
}
