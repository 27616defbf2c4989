package app.font;

import androidx.core.graphics.ColorUtils;

/** androidx.core's ColorUtils.setAlphaComponent under the name shadow/ShadowRenderer.java calls. */
public final class ColorHelper {
    private ColorHelper() {}

    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
