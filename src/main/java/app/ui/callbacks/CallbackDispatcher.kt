/*
 * Routes many unrelated callbacks through one Function1 class, picking the handler by an integer
 * type code and casting target and captured to whatever that handler expects. The handlers cover a
 * billing completion, subscription plan selection and price display, device connection states,
 * native ad binding on five screens, a runnable removal and a counting step in a background
 * service that may open the subscription screen. Between calls only the three constructor values
 * are kept; handlers write into the screens, service, handler and shared preferences they are
 * given. Each caller must pair a type code with matching target, captured and argument types,
 * because every cast is unchecked and a mismatch throws ClassCastException at call time.
 */
package app.ui.callbacks

import adviews.AdViewHolder
import app.connect.lambdas.ShowPairingDialogCoroutine
import app.connect.lambdas.ConnectionStateSwitchMap
import app.connect.lambdas.HideLayoutCoroutine
import app.connect.lambdas.HideLoaderCoroutine
import app.connect.lambdas.ShowConnectingTextCoroutine
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import billing.ProductInfo
import bindings.HomeBinding
import bindings.LanguageBinding
import bindings.NativeAdBinding
import com.zalnovex.universal.tv.remote.RemoteApp
import com.zalnovex.universal.tv.remote.presentation.ui.activity.subscription.SubscriptionScreen
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.connections.DeviceConnectScreen
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.home.HomeScreen
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.recentremotes.RecentRemotesScreen
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.settings.SettingsScreen
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.zalvador.ZalvaDorScreen
import com.zalnovex.universal.tv.remote.utils.service.MyServiceKt
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import connection.ConnectionState
import kotlinx.coroutines.Dispatchers
import handlers.WidgetHolder
import androidx.fragment.app.FragmentActivity
import io.supercharge.shimmerlayout.ShimmerLayout
import java.util.Collections
import subscription.SubscribePlanTracker as OpenPlansTracker
import tasks.DelayedRunnable
import views.ViewClicks
import kotlinx.coroutines.launch
import app.ui.ViewHelpers
import kotlinx.coroutines.CoroutineScope

/**
 * The type code fixes the meaning of target, captured and the invoke argument for the whole life
 * of the instance.
 */
class CallbackDispatcher(
    val type: Int,
    val target: Any?,       // Object the callback acts on
    val captured: Any?      // Value captured for the callback
) : Function1<Any?, Unit> {

    /**
     * Codes 0 to 9 each have their own branch; any other value, such as 10 or -1, falls through to
     * handleDelayedCallbackSuccess.
     */
    override fun invoke(arg: Any?) {
        when (type) {
            0 -> handleSubscriptionConfig(arg)
            1 -> handleSubscriptionToggle(arg)
            2 -> handleProductDetailsBinding(arg)
            3 -> handleConnectionState(arg)
            4 -> handleConnectScreenNative(arg)
            5 -> handleHomeScreenNative(arg)
            6 -> handleRecentRemotesNative(arg)
            7 -> handleSettingsScreenNative(arg)
            8 -> handleZalvaDorScreenNative(arg)
            9 -> handleDelayedCallbackError(arg)
            else -> handleDelayedCallbackSuccess(arg)
        }
    }

    // Type 0: Completion handler, clears the holder
    private fun handleSubscriptionConfig(arg: Any?) {
        val throwable = arg as Throwable?
        val billingConfig = captured as ConfigData
        val views = target as CallbackHolder
        // The holder receives onCompleted(null) whatever arg held, so a null and a non-null
        // Throwable lead to the same call.
        views.onCompleted(null)
    }

    // Type 1: Subscription plan toggle handler
    private fun handleSubscriptionToggle(arg: Any?) {
        // The match is exact and case sensitive: "monthly-button" selects monthly, "yearly-button"
        // selects yearly, and null or any other string leaves both flags false, so both cards and
        // icons get the unselected resources.
        val planType = arg as String?
        val isMonthly = planType == "monthly-button"
        val isYearly = planType == "yearly-button"
        val subscriptionScreen = target as SubscriptionScreen
        // With no binding, for example after the view is gone, nothing is updated and no click
        // listener is set.
        val subscriptionBinding = subscriptionScreen.binding ?: return

        // Update card backgrounds
        val monthlyCardRes = if (isMonthly) 2131231544 else 2131231545
        (subscriptionBinding.monthlyCard as ConstraintLayout).setBackgroundResource(monthlyCardRes)
        // Both cards share one resource pair, with the first resource for the selected card and
        // the second for the other; icons follow the same pattern below.
        val yearlyCardRes = if (isYearly) 2131231544 else 2131231545
        (subscriptionBinding.yearlyCard as ConstraintLayout).setBackgroundResource(yearlyCardRes)

        // Update icons
        val monthlyIconRes = if (isMonthly) 2131231542 else 2131231543
        // Glide is bound to the screen, so these loads follow its lifecycle.
        Glide.with(subscriptionScreen).load(monthlyIconRes).into(subscriptionBinding.monthlyIcon as ImageView)
        val yearlyIconRes = if (isYearly) 2131231542 else 2131231543
        Glide.with(subscriptionScreen).load(yearlyIconRes).into(subscriptionBinding.yearlyIcon as ImageView)

        // Update button text
        val buttonTextRes = if (isMonthly) {
            // Monthly always shows this text; yearly shows it too unless hasTrialOffer is true, in
            // which case the other string is used.
            subscriptionScreen.getString(2132017724)
        } else {
            // hasTrialOffer is written by handleProductDetailsBinding, so the yearly label
            // reflects a trial only after product details have arrived.
            if (subscriptionScreen.hasTrialOffer) subscriptionScreen.getString(2132017679)
            else subscriptionScreen.getString(2132017724)
        }

        val continueButton = subscriptionBinding.continueButton as TextView
        continueButton.text = buttonTextRes
        // Each toggle builds a fresh tracker carrying the current isMonthly, so the continue
        // button acts on the plan chosen last.
        val openPlansTracker = OpenPlansTracker(isMonthly, subscriptionScreen, null)
        // The captured value must be a CoroutineScope for this handler; it is passed to
        // ViewClicks.setOnClick with the tracker and the code 14.
        ViewClicks.setOnClick(
            continueButton,
            captured as CoroutineScope,
            openPlansTracker,
            14
        )
    }

    // Type 2: Product details binding handler
    private fun handleProductDetailsBinding(arg: Any?) {
        // Every product is checked against both IDs, so one not matching either is skipped, and
        // the IDs are read from the screen's strings on each pass.
        val productInfoList = arg as List<ProductInfo>
        for (productInfo in productInfoList) {
            val productId = productInfo.getProductId()
            val subscriptionScreen = target as SubscriptionScreen
            val monthlyProductId = subscriptionScreen.getString(2132017683)

            if (productId == monthlyProductId) {
                // The price is the last pricing phase of the first offer; with phases [trial,
                // recurring] that is the recurring price. An empty offer list throws at get(0).
                val formattedPrice = Collections.unmodifiableList(productInfo.getOfferDetails())
                    .get(0).getPricingPhases().last().formattedPrice
                // Without a binding the price is still computed but not shown.
                val binding = captured as LanguageBinding?
                if (binding != null) {
                    (binding.monthlyPrice as TextView).text = formattedPrice
                }
            }

            val yearlyProductId = subscriptionScreen.getString(2132017682)
            if (productInfo.getProductId() == yearlyProductId) {
                val yearlyFormattedPrice = Collections.unmodifiableList(productInfo.getOfferDetails())
                    .get(0).getPricingPhases().last().formattedPrice
                val binding = captured as LanguageBinding?
                val phasesSize = Collections.unmodifiableList(productInfo.getOfferDetails())
                    .firstOrNull()?.getPricingPhases()?.size
                // More than one phase in the first offer counts as a trial: 2 phases set
                // hasTrialOffer true, 1 sets it false.
                if (phasesSize!! > 1) {
                    subscriptionScreen.hasTrialOffer = true
                    if (binding != null) {
                        (binding.secondaryView as TextView).text = yearlyFormattedPrice
                    }
                    if (binding != null) {
                        (binding.trialLabel as TextView).text = subscriptionScreen.getString(2132017201)
                    }
                    if (binding != null) {
                        (binding.trialDescription as TextView).text = subscriptionScreen.getString(2132017195, yearlyFormattedPrice)
                    }
                } else {
                    subscriptionScreen.hasTrialOffer = false
                    if (binding != null) {
                        (binding.trialLabel as TextView).text = subscriptionScreen.getString(2132017202)
                    }
                    if (binding != null) {
                        (binding.secondaryView as TextView).text = yearlyFormattedPrice
                    }
                    if (binding != null) {
                        // In the no-trial case the description is hidden, while the yearly price
                        // and label are still filled.
                        ViewHelpers.gone(binding.trialDescription as TextView)
                    }
                }
            }
        }
    }

    // Type 3: Connection state handler
    private fun handleConnectionState(arg: Any?) {
        // A null state leaves stateOrdinal at -1, which matches no case, so nothing happens.
        val state = arg as ConnectionState?
        var stateOrdinal = -1
        if (state != null) {
            // SWITCH_MAP turns the enum ordinal into the case numbers below; only mapped values 3,
            // 5, 6 and 7 start work, any other value is ignored.
            stateOrdinal = ConnectionStateSwitchMap.SWITCH_MAP[state.ordinal]
        }

        val deviceConnectScreen = target as DeviceConnectScreen
        when (stateOrdinal) {
            3 -> {
                // Only case 3 needs captured, which must then be a FragmentActivity; other states
                // never read it.
                val host = captured as FragmentActivity
                val coroutineContextHolder = Dispatchers.Default
                // Each case starts its coroutine on the main dispatcher (they touch the views). Only case
                // 3 also hands the coroutine the host activity.
                CoroutineScope(Dispatchers.Main).launch(block = ShowPairingDialogCoroutine(deviceConnectScreen, host, null) as suspend CoroutineScope.() -> Unit)
            }
            5 -> {
                val coroutineContextHolder = Dispatchers.Default
                // Each state builds its own CoroutineScope on the main dispatcher and launches one
                // coroutine into it.
                CoroutineScope(Dispatchers.Main).launch(block = HideLoaderCoroutine(deviceConnectScreen, null) as suspend CoroutineScope.() -> Unit)
            }
            6 -> {
                val coroutineContextHolder = Dispatchers.Default
                CoroutineScope(Dispatchers.Main).launch(block = ShowConnectingTextCoroutine(deviceConnectScreen, null) as suspend CoroutineScope.() -> Unit)
            }
            7 -> {
                val coroutineContextHolder = Dispatchers.Default
                CoroutineScope(Dispatchers.Main).launch(block = HideLayoutCoroutine(deviceConnectScreen, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }

    // Type 4: Native ad loaded in DeviceConnectScreen
    private fun handleConnectScreenNative(arg: Any?) {
        // A null ad returns before the shimmer is touched, so the loading placeholder stays on
        // screen.
        val nativeAd = arg as NativeAd? ?: return
        val deviceConnectScreen = target as DeviceConnectScreen
        // If the binding is gone the shimmer step is skipped, but the ad is still bound below.
        deviceConnectScreen.binding?.let { binding ->
            val shimmerLayout = binding.shimmer as ShimmerLayout
            ViewHelpers.gone(shimmerLayout)
            shimmerLayout.stopShimmerAnimation()
        }

        val injectionContainer = deviceConnectScreen.injectionContainer
        val actionDispatcher = injectionContainer.nativeAdDispatcher

        val nativeAdBinding = captured as NativeAdBinding?
        val nativeAdView = nativeAdBinding?.nativeAdView
        // Screens for types 4, 6, 7 and 8 use the same string ID for the slot name; the home
        // screen uses a different one.
        val actionSlotName = deviceConnectScreen.getString(2132017552)

        // nativeAdView!! throws when captured is null or has no view; types 4 and 5 use
        // bindNativeAdWithDefault with a NativeAdBinding, while types 6 to 8 use bindNativeAd with
        // an AdViewHolder and an extra true.
        actionDispatcher.bindNativeAdWithDefault(
            nativeAd,
            nativeAdView!!,
            "ConnectionScreenNativeAd",
            actionSlotName,
            false
        )
    }

    // Type 5: Native ad loaded in HomeScreen
    private fun handleHomeScreenNative(arg: Any?) {
        val nativeAd = arg as NativeAd? ?: return
        val homeScreen = target as HomeScreen
        homeScreen.viewBinding?.let { holder ->
            val shimmerLayout = (holder.target as HomeBinding).shimmer as ShimmerLayout
            ViewHelpers.gone(shimmerLayout)
            shimmerLayout.stopShimmerAnimation()
        }

        val injectionContainer = homeScreen.injectionContainer
        val actionDispatcher = injectionContainer.nativeAdManager

        val nativeAdBinding = captured as NativeAdBinding?
        val nativeAdView = nativeAdBinding?.nativeAdView
        val actionSlotName = homeScreen.getString(2132017385)

        actionDispatcher.bindNativeAdWithDefault(
            nativeAd,
            nativeAdView!!,
            "HomeScreenNativeAd",
            actionSlotName,
            false
        )
    }

    // Type 6: Native ad loaded in RecentRemotesScreen
    private fun handleRecentRemotesNative(arg: Any?) {
        val nativeAd = arg as NativeAd? ?: return
        val recentRemotesScreen = target as RecentRemotesScreen
        recentRemotesScreen.binding?.let { binding ->
            val shimmerLayout = binding.secondaryView as ShimmerLayout
            ViewHelpers.gone(shimmerLayout)
            shimmerLayout.stopShimmerAnimation()
        }

        val injectionContainer = recentRemotesScreen.injectionContainer
        val actionDispatcher = injectionContainer.recentNativeAd

        val adViewHolder = captured as AdViewHolder?
        val nativeAdView = adViewHolder?.adView as NativeAdView?
        val actionSlotName = recentRemotesScreen.getString(2132017552)

        actionDispatcher.bindNativeAd(
            nativeAd,
            nativeAdView!!,
            "RecentScreenNativeAd",
            actionSlotName,
            false,
            true
        )
    }

    // Type 7: Native ad loaded in SettingsScreen
    private fun handleSettingsScreenNative(arg: Any?) {
        val nativeAd = arg as NativeAd? ?: return
        val settingsScreen = target as SettingsScreen
        settingsScreen.binding?.let { binding ->
            val shimmerLayout = binding.shimmer as ShimmerLayout
            ViewHelpers.gone(shimmerLayout)
            shimmerLayout.stopShimmerAnimation()
        }

        val injectionContainer = settingsScreen.injectionContainer
        val actionDispatcher = injectionContainer.settingsNativeAd

        val adViewHolder = captured as AdViewHolder?
        val nativeAdView = adViewHolder?.adView as NativeAdView?
        val actionSlotName = settingsScreen.getString(2132017552)

        actionDispatcher.bindNativeAd(
            nativeAd,
            nativeAdView!!,
            "SettingScreenNativeAd",
            actionSlotName,
            false,
            true
        )
    }

    // Type 8: Native ad loaded in ZalvaDorScreen
    private fun handleZalvaDorScreenNative(arg: Any?) {
        val nativeAd = arg as NativeAd? ?: return
        val zalvaDorScreen = target as ZalvaDorScreen
        zalvaDorScreen.binding?.let { binding ->
            ViewHelpers.gone(binding.shimmer)
        }

        val injectionContainer = zalvaDorScreen.injectionContainer
        val actionDispatcher = injectionContainer.nativeAdDispatcher

        val adViewHolder = captured as AdViewHolder?
        val nativeAdView = adViewHolder?.adView as NativeAdView?
        val actionSlotName = zalvaDorScreen.getString(2132017552)

        actionDispatcher.bindNativeAd(
            nativeAd,
            nativeAdView!!,
            "ZalvaDorNativeAd",
            actionSlotName,
            false,
            true
        )
    }

    // Type 9: Completion handler, removes the pending runnable
    private fun handleDelayedCallbackError(arg: Any?) {
        val throwable = arg as Throwable?
        val widgetHolder = target as WidgetHolder
        val delayedRunnable = captured as DelayedRunnable
        // Removing the runnable from the holder's handler stops a pending post; if it already ran
        // or was never posted, the call has no effect.
        widgetHolder.handler.removeCallbacks(delayedRunnable)
    }

    // Default: counts the service runs and opens the subscription screen once the remote count is reached
    private fun handleDelayedCallbackSuccess(arg: Any?) {
        // The argument is the threshold count and must be a non-null Int, otherwise the cast
        // throws.
        val result = arg as Int
        val myServiceKt = target as MyServiceKt
        myServiceKt.isVisible = false
        var nextIndex = 0
        // A missing key yields -1, so the first run stores 0; a stored 4 becomes 5. With no
        // preferences the count starts at 0 and is not saved.
        val currentCount = (RemoteApp.preferences?.sharedPreferences)?.getInt("current_count", -1)
        if (currentCount != null) {
            nextIndex = currentCount + 1
        }

        myServiceKt.state = nextIndex
        (RemoteApp.preferences?.sharedPreferences)?.edit()?.putInt("current_count", nextIndex)?.apply()
        Log.e("WidgetService", "current count: ${myServiceKt.state}")
        Log.e("WidgetService", "remote count: $result")

        // Example: stored 2 and result 3 give state 3, which opens the subscription screen; stored
        // 0 and result 3 give 1, so the service proceeds.
        if (myServiceKt.state >= result) {
            // The captured View supplies the Context used to build and start the intent.
            val context = (captured as View).context
            val subscriptionIntent = Intent(context, SubscriptionScreen::class.java)
            // The "from" extra tells the subscription screen it was opened with the value
            // "from-onboarding".
            subscriptionIntent.putExtra("from", "from-onboarding")
            subscriptionIntent.flags = 268468224
            context.startActivity(subscriptionIntent)
        } else {
            myServiceKt.proceed()
        }
    }
}
