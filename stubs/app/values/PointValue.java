/* Stand-in for Lottie's point value under its shrunk name (Lottie's internals, as copied here, are not served in this form), as app.animation.Keyframe takes it. */
package app.values;

public class PointValue {
    public float x;
    public float y;
}
