package app.tv

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * DialogFragment under the shrunk member names TvRemoteFragment overrides and reads (m0.o_2 in the
 * shrunk build; survey tv_services.md C): each real lifecycle call is routed to its short name.
 */
open class TvDialogFragment : DialogFragment() {
    /** mCalled: the shrunk lifecycle bodies set it; the real Fragment keeps its own. */
    @JvmField var E = false
    private var cachedInflater: LayoutInflater? = null
    /** Cached inflater (mLayoutInflater): built through I(null) on first read if not cached yet. */
    var L_8: LayoutInflater
        get() = cachedInflater ?: I(null).also { cachedInflater = it }
        set(value) { cachedInflater = value }
    /** mDialog. */
    val j0: Dialog? get() = dialog
    private var appContext: Context? = null

    /** onViewCreated */
    open fun O(view: View) {}
    /** onDestroy */
    open fun F() {}
    /** getContext */
    open fun q(): Context? = super.getContext()
    /** onAttach(Context) */
    open fun C(context: Context) { super.onAttach(context) }
    /** onAttach(Activity) */
    @Suppress("DEPRECATION")
    open fun B(activity: Activity) { super.onAttach(activity) }
    /** onActivityCreated */
    open fun z() {}
    /** onGetLayoutInflater */
    open fun I(savedInstanceState: Bundle?): LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
    /** onStart */
    open fun M() { super.onStart() }
    /** onCreateView */
    open fun E(appearance: LayoutInflater, container: ViewGroup?): View? = null
    /** requireActivity */
    fun T(): FragmentActivity = requireActivity()
    /** requireContext; once detached (a socket toast arriving late, survey C3) the application context. */
    fun U(): Context = context ?: appContext ?: requireContext()
    /** dismissInternal(allowStateLoss, fromOnDismiss): the public dismiss. */
    fun b0(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }

    override fun onAttach(context: Context) {
        appContext = context.applicationContext
        C(context)
    }
    @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
    override fun onAttach(activity: Activity) {
        B(activity)
        // A shrunk body that set mCalled (E) stands for the super call it inlined.
        if (E) super.onAttach(activity)
    }
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        I(savedInstanceState).also { L_8 = it }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        E(inflater, container)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        O(view)
    }
    @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        z()
    }
    override fun onStart() { M() }
    override fun onDestroy() {
        super.onDestroy()
        F()
    }
}
