/* The shrunk names of Lottie's composition factory and parse result (Lottie 6.7.1 is served), as app.ads.bridge.ActionDispatcher.fromInputStream calls them. */
package y2

import android.content.Context
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieResult
import java.io.InputStream
import java.util.zip.ZipInputStream

typealias z_2 = LottieResult<LottieComposition>

object l_2 {
    /** Parses a zipped animation. */
    @JvmStatic
    fun f(context: Context, stream: ZipInputStream, cacheKey: String?): z_2 =
        LottieCompositionFactory.fromZipStreamSync(context, stream, cacheKey)

    /** Parses a JSON animation. */
    @JvmStatic
    fun c(stream: InputStream, cacheKey: String?): z_2 =
        LottieCompositionFactory.fromJsonInputStreamSync(stream, cacheKey)
}
