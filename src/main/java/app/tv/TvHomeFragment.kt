/*
 * Full-screen dialog fragment that shows the shared background bitmap with a close icon, and on
 * each view creation tries to open a custom-scheme link through an ACTION_VIEW intent.
 * onCreateView checks six views and keeps three in a TvHomeBinding. onViewCreated loads the
 * background and launches CloseIconClickTask to wire the close icon. Context, inflater and view
 * model factory go through Hilt in the same way as in StreamingAppsFragment, with inject creating
 * the context wrapper once and generatedComponent building its manager lazily.
 */
package app.tv

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import android.content.Intent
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
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.net.toUri
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ui.layout.TvHomeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.flags.FragmentGetContextFix
import android.content.ContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.Preconditions
import androidx.viewbinding.ViewBindings
import com.zalnovex.universal.tv.remote.R

class TvHomeFragment : DialogFragment(), GeneratedComponentManager<Any> {

    companion object {
        /**
         * Not assigned in this class; it is read in each onViewCreated, so a new value only shows
         * when the view is created again.
         */
        var backgroundImage: Bitmap? = null
        /**
         * Only written into the onViewCreated log line; a null value prints as "null".
         */
        var logPrefix: String? = null
    }

    private val viewModel: TvHomeViewModel by viewModels()
    private var contextWrapper: ContextWrapper? = null
    private var contextWrapperReady = false
    private var injected = false

    private var binding: TvHomeBinding? = null

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapperAttached = contextWrapper
        Preconditions.checkState(wrapperAttached == null || FragmentComponentManager.findActivity(wrapperAttached) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        inject()
        // Ensures the component is resolved only once, even though onAttach(Context) reaches this
        // overload through super.
        if (!injected) {
            injected = true
            // resolves the generated component for this fragment
            generatedComponent() as TvHomeInjector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
        if (!injected) {
            injected = true
            generatedComponent() as TvHomeInjector
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        // The fullscreen flag is set on the dialog's window here, and onStart later sizes that
        // window to match the screen.
        dialog?.window!!.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val view = layoutInflater.inflate(R.layout.next_up_view, null, false)
        // id of the view being looked up, reported when it is missing
        var id = R.id.backgroundView
        val backgroundView = ViewBindings.findChildViewById(view, id) as ImageView?
        if (backgroundView != null) {
            id = R.id.closeDialogIcon
            val closeDialogIcon = ViewBindings.findChildViewById(view, id) as ImageView?
            if (closeDialogIcon != null) {
                id = R.id.nextupLabel
                // nextupLabel must be a Guideline; the three text views after it are only checked
                // for presence and are not kept.
                if ((ViewBindings.findChildViewById(view, id) as Guideline?) != null) {
                    id = R.id.tvFocused
                    if ((ViewBindings.findChildViewById(view, id) as TextView?) != null) {
                        id = R.id.tvLive
                        if ((ViewBindings.findChildViewById(view, id) as TextView?) != null) {
                            id = R.id.tvTitle
                            if ((ViewBindings.findChildViewById(view, id) as TextView?) != null) {
                                val root = view as ConstraintLayout
                                binding = TvHomeBinding(root = root, backgroundView = backgroundView, closeDialogIcon = closeDialogIcon)
                                return root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        // Names the first view not found, for example R.id.tvTitle when every other view exists
        // but it does not.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val localInflater = super.onGetLayoutInflater(savedInstanceState)
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this))
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            dialog!!.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            // Same sizing as in StreamingAppsFragment: once the dialog is shown, it fills the
            // screen with a transparent window background.
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Logged at error level under the TVIP tag on every view creation.
        Log.e("TVIP", "onViewCreated: $logPrefix")
        val binding = this.binding
        if (binding != null) {
            val mActivity = requireActivity()
            Glide.with(mActivity as Context).load(backgroundImage).apply(RequestOptions().transform(W7.a_2())).into(binding.backgroundView)
            // Launched on the main dispatcher and not awaited, so the close icon is wired after
            // onViewCreated returns.
            CoroutineScope(Dispatchers.Main).launch(block = CloseIconClickTask(binding, this, null) as suspend CoroutineScope.() -> Unit)
        }

        val sendIntent = Intent().apply {
            action = Intent.ACTION_VIEW
            data = "myapp://sendtext?message=Hello TV".toUri()
        }

        try {
            // Runs on every onViewCreated, so a recreated view sends the intent again; when no
            // activity handles the scheme, the ActivityNotFoundException is only printed and the
            // fragment carries on.
            startActivity(sendIntent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    // One manager per fragment, created under componentLock; the volatile field
                    // lets later callers skip the lock.
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
    }

    fun inject() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // contextWrapperReady comes from Hilt's get-context flag and decides whether
            // getContext can return the wrapper after detach.
            contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // Before attach this returns null; otherwise it returns the single wrapper made by inject.
        if (super.getContext() == null && !contextWrapperReady) {
            return null
        }
        inject()
        return contextWrapper
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Assigns the slide animation style to the dialog window; a missing dialog or window
        // throws here.
        dialog!!.window!!.attributes.windowAnimations = R.style.DialogSlideAnim
    }
}
