/* Stand-in for Material's ShapePath arc shadow operation under its shrunk name (material internals, not public), as app.animation.PathBuilder queues it. */
package app.shape;

public class RotationOperation {
    public final RotationRange range;

    public RotationOperation(RotationRange range) {
        this.range = range;
    }
}
