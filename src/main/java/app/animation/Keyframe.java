/*
 * Holds one animation segment: a start and end value, the frame span they cover and the
 * interpolators that shape the change between them. Progress along the whole composition is
 * derived lazily from the frame span and the composition's start and end frames, then cached in
 * startProgress and endProgress. Keyframes built without a composition report progress 0 to 1, and
 * those with no interpolator count as static.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import app.composition.Composition;
import app.values.PointValue;

public class Keyframe {
    public final Object startValue;
    public Object endValue;
    public final float startFrame;
    public Float endFrame;
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;

    public final Composition composition;
    /**
     * Float.MIN_VALUE marks a progress that has not been computed yet; the getters fill these in
     * on first use and keep them, so later changes to endFrame or to the composition's frames are
     * not reflected.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress   = Float.MIN_VALUE;

    public PointF pathCp1 = null;
    public PointF pathCp2 = null;

    public float startValueFloat = -3987645.8f;
    public float endValueFloat   = -3987645.8f;
    public int   startValueInt   = 784923401;
    public int   endValueInt     = 784923401;

    public Keyframe(Composition composition, Object startValue, Object endValue,
                    Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition   = composition;
        this.startValue    = startValue;
        this.endValue      = endValue;
        this.interpolator  = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame    = startFrame;
        this.endFrame      = endFrame;
    }

    /**
     * Constant keyframe: the same value at both ends, spanning every frame, with no composition or
     * interpolator, so it is static and its progress runs 0 to 1.
     */
    public Keyframe(Object startValue) {
        this.composition   = null;
        this.startValue    = startValue;
        this.endValue      = startValue;
        this.interpolator  = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame    = Float.MIN_VALUE;
        this.endFrame      = Float.MAX_VALUE;
    }

    public Keyframe(Composition composition, Object startValue, Object endValue,
                    Interpolator interpolator, Interpolator xInterpolator,
                    Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition   = composition;
        this.startValue    = startValue;
        this.endValue      = endValue;
        this.interpolator  = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame    = startFrame;
        this.endFrame      = endFrame;
    }

    /**
     * With endFrame left null, getEndProgress reports 1, so this keyframe runs to the end of the
     * composition.
     */
    public Keyframe(Composition composition, Object startValue, Object endValue,
                    Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
        this.composition   = composition;
        this.startValue    = startValue;
        this.endValue      = endValue;
        this.interpolator  = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame    = startFrame;
        this.endFrame      = null;
    }

    /**
     * Like the single-value constructor but with distinct start and end points; it is still static
     * and spans all frames.
     */
    public Keyframe(PointValue startValue, PointValue endValue) {
        this.composition   = null;
        this.startValue    = startValue;
        this.endValue      = endValue;
        this.interpolator  = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame    = Float.MIN_VALUE;
        this.endFrame      = Float.MAX_VALUE;
    }

    public final float getEndProgress() {
        if (this.composition == null) return 1f;
        if (this.endProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
                this.endProgress = 1f;
            } else {
                // End progress is the start progress plus the span's share of the composition: for
                // a composition from 0 to 60 and a keyframe from 15 to 30, that is 0.25 + 15 / 60
                // = 0.5.
                float startProgress = getStartProgress();
                float frameDuration = this.composition.endFrame
                        - this.composition.startFrame;
                this.endProgress = startProgress
                        + (this.endFrame - this.startFrame) / frameDuration;
            }
        }
        return this.endProgress;
    }

    public final float getStartProgress() {
        if (this.composition == null) return 0f;
        if (this.startProgress == Float.MIN_VALUE) {
            float compositionStart = this.composition.startFrame;
            // Maps startFrame onto 0..1 of the composition: with frames 0 to 60, startFrame 15
            // gives 15 / 60 = 0.25.
            this.startProgress = (this.startFrame - compositionStart)
                    / (this.composition.endFrame - compositionStart);
        }
        return this.startProgress;
    }

    public final boolean isStatic() {
        // True only when no interpolator of any kind is set, as with both constructors that take
        // no composition.
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    @Override
    public final String toString() {
        return "Keyframe{startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }
}
