/*
 * Holds the paints, path and colours used to draw a shadow, with the colours derived from one base
 * colour by updateColors. The static arrays pair three spot and four ambient colour slots with
 * their gradient stop positions.
 */
package shadow;

import app.font.ColorHelper;

import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowRenderer {
    public static final int[] spotColors = new int[3];
    public static final float[] spotPositions = {0.0f, 0.5f, 1.0f};
    public static final int[] ambientColors = new int[4];
    public static final float[] ambientPositions = {0.0f, 0.0f, 0.5f, 1.0f};
    public final Paint clearPaint;
    public final Paint cornerPaint;
    public final Paint fillPaint;
    public int shadowEndColor;
    public int shadowMidColor;
    public final Path shadowPath;
    public int shadowStartColor;
    public final Paint startPaint = new Paint();

    public ShadowRenderer() {
        Paint paint = new Paint();
        this.clearPaint = paint;
        this.shadowPath = new Path();
        // startPaint is set by a field initializer, so it already exists when updateColors sets
        // its colour here.
        updateColors(-16777216);
        paint.setColor(0);
        Paint fill = new Paint(4);
        this.fillPaint = fill;
        fill.setStyle(Paint.Style.FILL);
        this.cornerPaint = new Paint(fill);
    }

    public final void updateColors(int i) {
        // Three colours are derived from the base colour through ColorHelper.withAlpha with 68, 20
        // and 0. Only the start colour is applied to a paint here.
        this.shadowStartColor = ColorHelper.withAlpha(i, 68);
        this.shadowMidColor = ColorHelper.withAlpha(i, 20);
        this.shadowEndColor = ColorHelper.withAlpha(i, 0);
        this.startPaint.setColor(this.shadowStartColor);
    }
}
