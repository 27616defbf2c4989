/*
 * Shows a full-screen dialog for sending text to a TV over a WebSocket, with the Hilt component
 * manager and context wrapper kept in this class. Attach callbacks build the wrapper and inject
 * once. createContentView sets up the window and the binding that onViewReady needs to open the
 * socket, load the preview and attach the close and input listeners, and onDestroyed closes the
 * socket. binding and socket are shared with the listeners and the socket client this class
 * creates.
 */
package app.tv

import android.app.Activity
import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider.Factory
import app.binding.TvDialogLayoutBinding
import android.content.ContextWrapper
import j1.FlowCollector
import dagger.hilt.internal.GeneratedComponentManager
import java.net.URI
import java.net.URISyntaxException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.flags.FragmentGetContextFix
import androidx.viewbinding.ViewBindings
import com.zalnovex.universal.tv.remote.R

class TvRemoteFragment : TvDialogFragment(), GeneratedComponentManager<Any> {

    @JvmField var binding: TvDialogLayoutBinding? = null
    /**
     * InputSendEditorListener reads this before each send and checks it for null and isOpen; it
     * stays null if the URI could not be built.
     */
    @JvmField var socket: TvWebSocketClient? = null

    override fun onViewReady(view: View) {
        // binding is set only when createContentView found every required view. Without it, nothing is wired.
        val safeBinding = binding ?: return

        try {
            // The address comes from the static tvAddress plus a fixed port. connect() in the
            // WebSocket library starts the handshake in the background, so success or failure
            // arrives later through TvWebSocketClient's callbacks.
            val wsUri = URI("ws://$tvAddress:6466")
            socket = TvWebSocketClient(wsUri, this)
            socket?.connect()
        } catch (e: URISyntaxException) {
            // Only URI errors are caught here; the socket keeps its previous value, which is null
            // on first use.
            Log.e("WebSocket", "URI Syntax Error: ${e.message}", e)
        }

        // requireActivity() throws if the fragment is not attached, so this step needs a live
        // activity.
        val safeContext = requireActivity()
        Glide.with(safeContext as Context)
            .load(previewBitmap)
            .apply(RequestOptions().transform(W7.a_2()))
            .into(safeBinding.previewImage as ImageView)

        CoroutineScope(Dispatchers.Main).launch(block = TvRemoteCloseBinder(safeBinding, this))

        val inputField = safeBinding.inputEdit as EditText
        inputField.setText("")
        inputField.setOnEditorActionListener(
            InputSendEditorListener(safeBinding, this)
        )
    }

    override fun onDestroyed() {
        superCalled = true
        // Closing the socket makes the WebSocket library call TvWebSocketClient.onClose, which
        // posts a disconnected toast.
        socket?.close()
    }

    @JvmField var hiltContext: ContextWrapper? = null
    @JvmField var contextReady = false

    @Volatile @JvmField var componentManager: FragmentComponentManager? = null
    @JvmField val lock = Any()

    /**
     * Double-checked locking on a volatile field ensures only one FragmentComponentManager is created.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        // This is non-null here, since the block above assigns it when absent and this class never
        // resets it.
        return componentManager!!.generatedComponent()
    }

    override fun wrappedContext(): Context? {
        // Returns null only while there is no host context and contextReady is false, as before
        // attach. Otherwise the wrapper is built on demand and returned.
        if (super.getContext() == null && !contextReady) {
            return null
        }
        initContextWrapper()
        return hiltContext
    }

    override fun onAttachContext(context: Context) {
        super.onAttachContext(context)
        initContextWrapper()
        // The injected flag makes injection run once, whether onAttachContext or onAttachActivity is reached first.
        if (!injected) run {
            injected = true
            (generatedComponent() as TvRemoteFragmentInjector).javaClass
        }
    }

    /**
     * The wrapper is built once. Later calls keep the first one even if super.getContext() changes.
     */
    fun initContextWrapper() {
        if (hiltContext == null) {
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getDefaultViewModelProviderFactory(): Factory {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
    }

    @JvmField var injected = false

    override fun onAttachActivity(activity: Activity) {
        superCalled = true
        val prevContext = hiltContext
        // The check passes on first attach, when hiltContext is still null, or when the existing
        // wrapper resolves to this same activity; re-attaching to a different activity fails it.
        FlowCollector.checkState(
            prevContext == null || FragmentComponentManager.findActivity(prevContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContextWrapper()
        if (!injected) run {
            injected = true
            (generatedComponent() as TvRemoteFragmentInjector).javaClass
        }
    }

    companion object {
        /**
         * These statics are read in onViewReady, so they must be set before the dialog's view is
         * ready, and they outlive any one fragment instance.
         */
        @JvmField var tvAddress: String? = null
        @JvmField var previewBitmap: Bitmap? = null
    }

    override fun onDialogCreated() {
        superCalled = true
        // Throws if dialog is null, so this must run only while the dialog exists.
        val dlg = dialog!!
        val w = dlg.window!!
        w.attributes.windowAnimations = R.style.DialogAnimation
    }

    override fun createLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val appearance = super.createLayoutInflater(savedInstanceState)
        // Clones the inflater with a Hilt context wrapper, so views inflated from it see the
        // fragment's component.
        return appearance.cloneInContext(FragmentComponentManager.createContextWrapper(appearance, this))
    }

    override fun onDialogStart() {
        super.onDialogStart()
        val dlg = dialog
        if (dlg != null) {
            val w = dlg.window!!
            w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            w.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun createContentView(appearance: LayoutInflater, container: ViewGroup?): View? {
        val win = dialog!!.window!!
        // requestFeature must run before the window gets any content, so it comes before inflation
        // here.
        win.requestFeature(Window.FEATURE_NO_TITLE)
        win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // The inflater is created once and cached in cachedInflater.
        val inflater = if (cachedInflater != null) cachedInflater else createLayoutInflater(null).also { cachedInflater = it }
        val rootView = inflater.inflate(R.layout.tv_dialog_layout, null, false)

        // All six lookups must succeed before the binding is built and the ConstraintLayout root
        // is returned.
        val topBtn = ViewBindings.findChildViewById(rootView, R.id.topMainBtn) as ImageView?
        val leftBtn = ViewBindings.findChildViewById(rootView, R.id.leftMainBtn) as ImageView?
        val rightBtn = ViewBindings.findChildViewById(rootView, R.id.rightMainBtn) as ImageView?
        val editText = ViewBindings.findChildViewById(rootView, R.id.tv_input_edit) as EditText?
        val hintText = ViewBindings.findChildViewById(rootView, R.id.tv_input_hint) as TextView?
        val statusText = ViewBindings.findChildViewById(rootView, R.id.tv_remote_status) as TextView?

        if (topBtn != null && leftBtn != null && rightBtn != null && editText != null && hintText != null && statusText != null) {
            val layout = rootView as ConstraintLayout
            binding = TvDialogLayoutBinding(layout, topBtn, leftBtn, editText )
            return layout
        }

        // Report the first required view that is missing
        val missingId = when {
            // The checks run in lookup order, so the first missing view is named. For example,
            // with leftBtn and editText both absent, the error names leftMainBtn.
            topBtn == null -> R.id.topMainBtn
            leftBtn == null -> R.id.leftMainBtn
            rightBtn == null -> R.id.rightMainBtn
            editText == null -> R.id.tv_input_edit
            hintText == null -> R.id.tv_input_hint
            else -> R.id.tv_remote_status
        }
        val idName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $idName")
    }
}
