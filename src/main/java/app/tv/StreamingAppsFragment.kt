/*
 * Full-screen dialog fragment that shows a background bitmap and a three-column grid of streaming
 * app shortcuts, with Hilt supplying its context and view model factory. onCreateView inflates the
 * layout, checks that five views exist and keeps four in a binding. onStart stretches the window,
 * and onViewCreated loads the shared background, starts a bind task on the main dispatcher and
 * fills the grid. The attach, inflater and context overrides route the fragment's context through
 * a wrapper that inject creates once, and generatedComponent builds its manager lazily.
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
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.StreamingAppsBinding
import app.dispatch.DispatchLambda
import app.list.AppListAdapter
import model.StreamingApp
import app.streaming.AppsViewModel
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

class StreamingAppsFragment : DialogFragment(), GeneratedComponentManager<Any> {
    companion object {
        /**
         * Not assigned in this class; it is read in each onViewCreated, so a new value only shows
         * when the view is created again.
         */
        @JvmField var backgroundImage: Bitmap? = null
    }
    private val viewModel: AppsViewModel by viewModels()
    private var contextWrapper: ContextWrapper? = null
    /**
     * Set by inject from the Hilt flag; when true, getContext keeps returning the wrapper even
     * after the base context is gone.
     */
    private var contextWrapperReady = false
    /**
     * Guards the one-time component resolution, since one attach can reach both onAttach
     * overloads.
     */
    private var injected = false
    private var binding: StreamingAppsBinding? = null
    /**
     * Volatile so that a manager published under componentLock is visible to callers that skip the
     * lock.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapperAttached = contextWrapper
        // Fails if the fragment is reattached to a different activity than the one its existing
        // wrapper was made for; the first attach passes because the wrapper is still null.
        Preconditions.checkState(wrapperAttached == null || FragmentComponentManager.findActivity(wrapperAttached) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        inject()
        if (!injected) {
            injected = true
            // resolves the generated component for this fragment
            generatedComponent() as StreamingAppsFragmentInjector
        }
    }

    /**
     * super.onAttach(context) calls onAttach(Activity) when the host has an activity, so inject
     * and the injected check can run twice in one attach; both are idempotent.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
        if (!injected) {
            injected = true
            generatedComponent() as StreamingAppsFragmentInjector
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The no-title feature has to be requested before the dialog's content is set, so it is
        // done while the view is still being created.
        dialog?.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window!!.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Uses the fragment's layoutInflater, which is the wrapped one from onGetLayoutInflater,
        // with no parent attached.
        val view = layoutInflater.inflate(R.layout.streaming_apps_views, null, false)
        // id of the view being looked up, reported when it is missing
        var id = R.id.recycler
        val recycler = ViewBindings.findChildViewById(view, id) as RecyclerView?
        if (recycler != null) {
            id = R.id.backgroundView
            val backgroundView = ViewBindings.findChildViewById(view, id) as ImageView?
            if (backgroundView != null) {
                id = R.id.closeDialogIcon
                val closeDialogIcon = ViewBindings.findChildViewById(view, id) as ImageView?
                if (closeDialogIcon != null) {
                    id = R.id.tvFocused
                    // tvFocused and tvLive are only checked for presence; a missing one still
                    // throws, but neither is kept in the binding.
                    if ((ViewBindings.findChildViewById(view, id) as TextView?) != null) {
                        val root = view as ConstraintLayout
                        id = R.id.tvLive
                        if ((ViewBindings.findChildViewById(view, id) as TextView?) != null) {
                            binding = StreamingAppsBinding(recycler = recycler, backgroundView = backgroundView, closeDialogIcon = closeDialogIcon, root = root)
                            return root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        // Names the first view not found; for example, with recycler present but backgroundView
        // missing, id is R.id.backgroundView.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val localInflater = super.onGetLayoutInflater(savedInstanceState)
        // Clones the inflater onto a Hilt context wrapper so that views inflated by this fragment
        // see the wrapped context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this))
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // Runs after super.onStart, which shows the dialog, and makes the window fill the
            // screen with a transparent background.
            dialog!!.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding
        if (binding != null) {
            val mActivity = requireActivity()
            Glide.with(mActivity as Context).load(backgroundImage).apply(RequestOptions().transform(W7.a_2())).into(binding.backgroundView)
            // Dispatchers.Main posts the block rather than running it inline, so the grid below is
            // set up before the bind task runs.
            CoroutineScope(Dispatchers.Main).launch(block = StreamingAppsBindTask(binding, this, null) as suspend CoroutineScope.() -> Unit)
            val context = requireContext()
            // the view model is resolved before the app list is built
            viewModel
            // Fourteen fixed entries, each pairing a name string, an icon and a web link.
            val list = arrayListOf(StreamingApp(name = R.string.netflix, icon = R.drawable.netflix, link = "https://www.netflix.com/title.*"), StreamingApp(name = R.string.youtube, icon = R.drawable.ytube, link = "https://www.youtube.com"), StreamingApp(name = R.string.prime_video, icon = R.drawable.prime_video, link = "https://www.primevideo.com"), StreamingApp(name = R.string.disney_plus, icon = R.drawable.disney, link = "https://www.disney.com"), StreamingApp(name = R.string.max, icon = R.drawable.max, link = "https://www.max.com"), StreamingApp(name = R.string.apple_tv, icon = R.drawable.apple_tv, link = "https://tv.apple.com"), StreamingApp(name = R.string.spotify, icon = R.drawable.spotify, link = "https://open.spotify.com"), StreamingApp(name = R.string.vlc, icon = R.drawable.vlc, link = "https://www.videolan.org/vlc"), StreamingApp(name = R.string.google_play, icon = R.drawable.google_play, link = "https://play.google.com/store/games?device=windows"), StreamingApp(name = R.string.tune_in, icon = R.drawable.tune_in, link = "https://tunein.com/"), StreamingApp(name = R.string.youtube_for_kids, icon = R.drawable.youtube_kids, link = "https://www.youtubekids.com"), StreamingApp(name = R.string.ted, icon = R.drawable.ted, link = "https://www.ted.com"), StreamingApp(name = R.string.plex, icon = R.drawable.plex, link = "https://www.plex.tv"), StreamingApp(name = R.string.qq, icon = R.drawable.qq, link = "https://im.qq.com/index"))
            val appListAdapter = AppListAdapter(context, list, DispatchLambda(2))
            // Three columns for 14 entries gives five rows, the last of which holds two.
            val manager = GridLayoutManager(requireContext(), 3)
            val recycler = binding.recycler
            recycler.layoutManager = manager
            recycler.setHasFixedSize(true)
            recycler.adapter = appListAdapter
        }
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
    }

    /**
     * Double-checked locking: the first caller creates the FragmentComponentManager under
     * componentLock, and later callers skip the lock.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    fun inject() {
        // Creates the wrapper only once; later calls keep the first wrapper even if the base
        // context changes.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // Returns null before attach; after detach it still returns the old wrapper when
        // contextWrapperReady is true.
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
