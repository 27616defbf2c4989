/*
 * Shows an overlay tutorial as a dimmed window that spans the full width, wraps its content in
 * height and closes on any touch. onCreate inflates the layout and checks that each required view
 * exists. It keeps only the root in TutorialBinding, applies the theme and content view, and then
 * sizes and dims the window. attachBaseContext applies the stored language, and
 * applyOverrideConfiguration takes only uiMode from the override.
 */
package com.zalnovex.universal.tv.remote.presentation.ui.activity.overlaypermissiontotorial

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import bindings.TutorialBinding
import com.zalnovex.universal.tv.remote.R
import com.zalnovex.universal.tv.remote.RemoteApp
import com.airbnb.lottie.LottieAnimationView
import locale.LocaleHelper
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBindings

class OverlayTutorialScreen : AppCompatActivity() {

    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     * Both of its fields hold the inflated root.
     */
    lateinit var binding: TutorialBinding

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (overrideConfiguration != null) {
            // Copies the base resources configuration into the override and then restores only the
            // override's uiMode. Every other setting, locale included, comes from baseContext: a
            // night-mode override keeps night mode, while the locale stays as the base has it.
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun attachBaseContext(newBase: Context?) {
        // The "Language" preference goes to LocaleHelper.setLocale on newBase, defaulting to "en";
        // newBase itself is what super receives.
        super.attachBaseContext(newBase?.also { LocaleHelper.setLocale(it, RemoteApp.preferences?.getString("Language", "en")) })
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // finish() runs on every touch event before super dispatches it, so a tap anywhere, the
        // cards included, closes the screen; the event is still delivered to the views.
        finish()
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and attachToRoot false; setContentView later supplies the layout
        // params that the margin reset below casts.
        val view = layoutInflater.inflate(R.layout.activity_overlay_tutorial, null, false)
        // These lookups only check that each view is present: a missing one throws a
        // NullPointerException naming its resource, and the views found are not kept.
        ViewBindings.findChildViewById(view, R.id.step_one_text) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.step_one_text))
        ViewBindings.findChildViewById(view, R.id.step_two_text) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.step_two_text))
        ViewBindings.findChildViewById(view, R.id.permission_card) as CardView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.permission_card))
        ViewBindings.findChildViewById(view, R.id.hint_text) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.hint_text))
        ViewBindings.findChildViewById(view, R.id.note_text) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.note_text))
        ViewBindings.findChildViewById(view, R.id.rootview) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rootview))
        val root = view as ConstraintLayout
        ViewBindings.findChildViewById(view, R.id.tutorial_animation) as LottieAnimationView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tutorial_animation))
        ViewBindings.findChildViewById(view, R.id.tutorial_card) as CardView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tutorial_card))
        binding = TutorialBinding(root, root)
        setTheme(R.style.Theme_RemoteControllerApp)
        setContentView(binding.root)
        // Pads R.id.main at the bottom by the system-bar inset and returns the insets unconsumed
        // for child views.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val sysBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPaddingRelative(0, 0, 0, sysBars.bottom)
            insets
        }
        // The window fills the screen width and wraps its content in height; FLAG_DIM_BEHIND with
        // a dim amount of 0.8 darkens whatever lies behind it.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Int.MIN_VALUE))
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.setDimAmount(0.8f)
        val rootView = binding.rootView
        // Casts the layout params that setContentView assigned, and a non-margin type would throw
        // ClassCastException; setting all four margins to 0 keeps the root flush with the window
        // edges.
        val params = rootView.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(0, 0, 0, 0)
        rootView.layoutParams = params
        binding.rootView.setOnClickListener { finish() }
    }

}
