/* Stand-in for Play services' PlatformVersion under its shrunk name, as app.util.CoreHelpers calls it:
   h() = isAtLeastO. */
package Y4

import com.google.android.gms.common.util.PlatformVersion

object c_2 {
    @JvmStatic
    fun h(): Boolean = PlatformVersion.isAtLeastO()
}
