package app.ads.bridge

import android.app.PendingIntent
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieResult
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Status
import com.zalnovex.universal.tv.remote.presentation.ui.activity.onboarding.OnboardingScreen
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RokuRemoteControl
import java.io.File
import java.io.InputStream

/*
 * The shrunk member names that ActionDispatcher and DelegateWrapper call, mapped onto the real
 * classes they stand for (same package, so both files see them without an import).
 */

/** Lottie's network-cache file format (`FileExtension`), as DelegateWrapper's cache role names it. */
typealias CacheFormat = com.airbnb.lottie.network.FileExtension

/** ViewPager2's `isUserInputEnabled`, as its accessibility page commands read it. */
val ViewPager2.r: Boolean
    get() = isUserInputEnabled

/** ViewPager2's smooth move to [item], as its accessibility page commands make it. */
fun ViewPager2.b(item: Int) = setCurrentItem(item, true)

/** Play services' four-part Status (its constructor is package-private in the served jar). */
fun Status(statusCode: Int, message: String?, pendingIntent: PendingIntent?, connectionResult: ConnectionResult?): Status =
    Status(statusCode, message, pendingIntent)

/** Room's program bindings under the shrunk names of Room's query binder. */
fun SupportSQLiteProgram.e(index: Int, value: Long) = bindLong(index, value)
fun SupportSQLiteProgram.y(index: Int, value: Double) = bindDouble(index, value)
fun SupportSQLiteProgram.q(index: Int, value: String) = bindString(index, value)
fun SupportSQLiteProgram.J(index: Int, value: ByteArray) = bindBlob(index, value)
fun SupportSQLiteProgram.j(index: Int) = bindNull(index)

/** Room's driver opens the helper's writable database. */
fun SupportSQLiteOpenHelper.openDatabase() = writableDatabase

/** Lottie's parse result value. */
val <V> LottieResult<V>.a: V?
    get() = value

/** Lottie's network cache (DelegateWrapper, H2.c_2) under the names ActionDispatcher.fromInputStream calls. */
fun DelegateWrapper.B(url: String, stream: InputStream, format: CacheFormat): File = writeTempCacheFile(url, stream, format)
fun DelegateWrapper.A(): File = cacheDirectory()
fun DelegateWrapper.Companion.x(url: String, format: CacheFormat, includeDot: Boolean): String =
    DelegateWrapper.buildCacheFileName(url, format, includeDot)

/** Kind 13: the onboarding screen's "interstitial ready" flag. */
var OnboardingScreen.confirmed: Boolean
    get() = interstitialReady
    set(value) {
        interstitialReady = value
    }

/** Kind 21: the Roku screen's host activity and its main-thread post. */
val RokuRemoteControl.hostActivity: FragmentActivity?
    get() = activity

fun RokuRemoteControl.postAction(action: Runnable) {
    view?.post(action) ?: Handler(Looper.getMainLooper()).post(action)
}
