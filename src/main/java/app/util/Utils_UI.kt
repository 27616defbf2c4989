package app.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/**
 * A picture of the screen as it is now, for the dialogs that open over it (apps, text, voice) to show
 * behind them; null while the view has no size yet.
 */
fun View.toBitmap(): Bitmap? {
    if (width <= 0 || height <= 0) return null
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    return bitmap
}

/** The same picture, under the name the Java action classes call (Utils_UIKt.captureBitmap). */
fun captureBitmap(view: View): Bitmap? = view.toBitmap()
