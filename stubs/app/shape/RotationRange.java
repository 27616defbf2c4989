/* Stand-in for Material's ShapePath arc operation under its shrunk name (material internals, not public), as app.animation.PathBuilder fills it. */
package app.shape;

public class RotationRange {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public float from;
    public float to;

    public RotationRange(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
