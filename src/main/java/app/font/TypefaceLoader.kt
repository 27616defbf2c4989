package app.font

import android.content.Context
import android.graphics.Typeface
import androidx.core.graphics.TypefaceCompat
import androidx.core.provider.FontsContractCompat

/** TypefaceCompat's font-info typeface builder under the name the recovered code calls it by. */
class TypefaceLoader private constructor() {
    fun createTypeface(context: Context, fonts: Array<FontsContractCompat.FontInfo>, style: Int): Typeface? =
        TypefaceCompat.createFromFontInfo(context, null, fonts, style)

    companion object {
        @JvmField
        val instance = TypefaceLoader()
    }
}
