package analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's analytics logger: every screen and click event goes through logEvent. It also holds
 * the app's remote switches (ads per placement, the onboarding variant, the paywall prompts and
 * the click intervals of the remote screens' interstitials). Nothing in the app fetches values
 * for them, so they keep these defaults.
 */
object AnalyticsLogger {
    @JvmStatic
    fun logEvent(context: Context, name: String) {
        FirebaseAnalytics.getInstance(context).logEvent(name, null)
    }

    /** App-open ads on returning to the app. */
    @JvmField var appOpenAdEnabled = true
    @JvmField var bannerEnabled = true
    @JvmField var nativeAdEnabled = true
    @JvmField var IS_NATIVE_ALL_ENABLE = true
    @JvmField var interstitialEnabled = true
    @JvmField var adsEnabled = true
    @JvmField var SUBSCRIPTION_SCREEN = true
    @JvmField var KEY_TV_BRAND_INTERSTITIAL_POP_UP = true
    @JvmField var CONNECTION_SCREEN = true
    @JvmField var POSITION_IS_MAIN = true
    @JvmField var POSITION_IS_SETTING = true
    @JvmField var interstitialPlacement = true

    /** Which native-ad slot the onboarding pages show (0 or 1). */
    @JvmField var variant = 0
    @JvmField var isPro = false
    @JvmField var isPremium = false
    @JvmField var showPremium = false
    @JvmField var isPremiumEnabled = true
    /** The launch helper on the main screen. */
    @JvmField var launchHelperEnabled = true

    /** Android TV remote: every interClickInterval-th key press shows an interstitial. */
    @JvmField var remoteInterAdEnabled = false
    @JvmField var remoteKeyInterAdEnabled = true
    @JvmField var interClickCount = 0
    @JvmField var interClickInterval = 3

    /** Roku remote, the same. */
    @JvmField var rokuInterAdEnabled = true
    @JvmField var rokuClickCount = 0
    @JvmField var rokuInterAdInterval = 3

    /**
     * The HID report descriptor the phone registers as a Bluetooth remote: one consumer-control
     * input report (id 1) carrying a 16-bit usage (0 = released).
     */
    @JvmField val sdpDescriptor = byteArrayOf(
        0x05, 0x0C, 0x09, 0x01, 0xA1.toByte(), 0x01, 0x85.toByte(), 0x01, 0x15, 0x00, 0x26, 0xFF.toByte(), 0x03,
        0x19, 0x00, 0x2A, 0xFF.toByte(), 0x03, 0x75, 0x10, 0x95.toByte(), 0x01, 0x81.toByte(), 0x00, 0xC0.toByte()
    )

    /** Bluetooth remote, the same. */
    @JvmField var bluetoothInterAdEnabled = true
    @JvmField var bluetoothClickCount = 0
    @JvmField var bluetoothInterAdInterval = 3
}
