/* Stand-in for Lottie's composition (LottieComposition's frame range) under its shrunk name (Lottie's internals, as copied here, are not served in this form), as app.animation.Keyframe reads it. */
package app.composition;

public class Composition {
    public float startFrame;
    public float endFrame;
}
