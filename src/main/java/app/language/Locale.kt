/*
 * One picker entry: name, optional translated name and icon resource IDs, a mutable selection flag
 * and next-button text.
 */
package app.language

import app.language.LanguageViewModel
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class Locale(
    @StringRes val name: Int,
    @StringRes val translatedName: Int? = null,
    @DrawableRes val drawableIcon: Int,
    var isSelected: Boolean = false,
    val nextBtnText:String
)
