/* Stand-in for glide-transformations BlurTransformation under its shrunk name (not served here), as app.tv's dialogs call it. */
package W7

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** Blurs by scaling down by [sampling] and back up with filtering. */
class a_2(private val sampling: Int = 8) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val w = maxOf(1, toTransform.width / sampling)
        val h = maxOf(1, toTransform.height / sampling)
        val small = Bitmap.createScaledBitmap(toTransform, w, h, true)
        return Bitmap.createScaledBitmap(small, toTransform.width, toTransform.height, true)
    }
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("W7.a_2.blur$sampling".toByteArray())
    }
    override fun equals(other: Any?) = other is a_2 && other.sampling == sampling
    override fun hashCode() = "W7.a_2.blur".hashCode() + sampling
}
