package app.tv

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * DialogFragment whose lifecycle TvRemoteFragment overrides and reads through its own hooks: each
 * real lifecycle call is routed to its hook.
 */
open class TvDialogFragment : DialogFragment() {
    /** mCalled: the lifecycle hooks set it; the real Fragment keeps its own. */
    @JvmField var superCalled = false
    private var inflaterCache: LayoutInflater? = null
    /** Cached inflater (mLayoutInflater): built through createLayoutInflater(null) on first read if not cached yet. */
    var cachedInflater: LayoutInflater
        get() = inflaterCache ?: createLayoutInflater(null).also { inflaterCache = it }
        set(value) { inflaterCache = value }
    private var appContext: Context? = null

    /** onViewCreated */
    open fun onViewReady(view: View) {}
    /** onDestroy */
    open fun onDestroyed() {}
    /** getContext */
    open fun wrappedContext(): Context? = super.getContext()
    /** onAttach(Context) */
    open fun onAttachContext(context: Context) { super.onAttach(context) }
    /** onAttach(Activity) */
    @Suppress("DEPRECATION")
    open fun onAttachActivity(activity: Activity) { super.onAttach(activity) }
    /** onActivityCreated */
    open fun onDialogCreated() {}
    /** onGetLayoutInflater */
    open fun createLayoutInflater(savedInstanceState: Bundle?): LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
    /** onStart */
    open fun onDialogStart() { super.onStart() }
    /** onCreateView */
    open fun createContentView(appearance: LayoutInflater, container: ViewGroup?): View? = null
    /** requireContext; once detached (a socket toast arriving late) the application context. */
    fun safeContext(): Context = context ?: appContext ?: requireContext()
    /** dismissInternal(allowStateLoss, fromOnDismiss): the public dismiss. */
    fun dismissDialog(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }

    override fun onAttach(context: Context) {
        appContext = context.applicationContext
        onAttachContext(context)
    }
    @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
    override fun onAttach(activity: Activity) {
        onAttachActivity(activity)
        // A hook that set superCalled stands for the super call it inlined.
        if (superCalled) super.onAttach(activity)
    }
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        createLayoutInflater(savedInstanceState).also { cachedInflater = it }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createContentView(inflater, container)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady(view)
    }
    @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        onDialogCreated()
    }
    override fun onStart() { onDialogStart() }
    override fun onDestroy() {
        super.onDestroy()
        onDestroyed()
    }
}
