/*
 * Arity-2 suspend lambda that logs a Wi-Fi success analytics event for a device and then hands off
 * navigation. create ignores its scope argument and keeps device and screen, and invoke runs
 * invokeSuspend directly with a Unit success. The hand-off goes either to showInterstitialThen or
 * to a ToRemoteControlAction through the screen's nav controller.
 */
package app.connect.lambdas

import analytics.AnalyticsEvent
import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.connections.DeviceConnectScreen
import kotlin.coroutines.Continuation
import app.coroutine.impl.ContinuationLambdaImpl
import kotlin.jvm.functions.Function2
import model.DeviceInfo
import navigation.FlowUtils
import navigation.FragmentNavigationUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

class WifiSuccessAction(
    val device: DeviceInfo,
    completion: Continuation<Any?>?,
    val screen: DeviceConnectScreen
) : ContinuationLambdaImpl(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        WifiSuccessAction(device, completion as Continuation<Any?>, screen)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as WifiSuccessAction).invokeSuspend(Result.success(Unit))

    /**
     * Logs success, then acts only on a non-empty ipAddress. With a host activity it shows the
     * interstitial with a ConnectionNavigationAction; otherwise it navigates to the remote control
     * screen directly.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val screen = screen
        val context = screen.requireContext()

        // Launched in a separate main-dispatcher scope and not awaited.
        CoroutineScope(Dispatchers.Main).launch(block = AnalyticsEvent(context, "ConnectionWifiSuccess", null) as suspend CoroutineScope.() -> Unit)

        val ipAddress = device.ipAddress
        // A null ipAddress makes this null, and the !! below throws. An empty one gives false and
        // nothing happens, while a 3-character value gives 3 > 0, which is true.
        val isIpNotEmpty = ipAddress?.length?.let { length -> length > 0 }
        if (isIpNotEmpty!!) {
            val activity = screen.hostActivity
            if (activity != null) {
                // The interstitial path does not set MainActivity.wifiConnected here; only the
                // else branch sets it.
                screen.showInterstitialThen(
                    true,
                    ConnectionNavigationAction(device, screen, 1)
                )
            } else {
                // Without a host activity, go straight to the remote control screen
                MainActivity.wifiConnected = true
                val ipAddress2 = device.ipAddress
                val ipAddress3 = ipAddress2 ?: ""

                val deviceName = device.name
                // A null name becomes an empty string, so ToRemoteControlAction always gets two
                // non-null strings: name first, then address.
                val deviceName2 = deviceName ?: ""
                val action = ToRemoteControlAction(deviceName2, ipAddress3)

                val navController = FragmentNavigationUtils.navControllerOf(screen)
                FlowUtils.navigateSafely(navController, action)
            }
        }

        return Unit
    }

}
