/* Stand-in for Material's ShapePath line shadow operation under its shrunk name (material internals, not public), as app.animation.PathBuilder queues it. */
package app.shape;

public class ArcOperation {
    public final LineSegment segment;
    public final float startX;
    public final float startY;

    public ArcOperation(LineSegment segment, float startX, float startY) {
        this.segment = segment;
        this.startX = startX;
        this.startY = startY;
    }

    public float getAngle() {
        return (float) Math.toDegrees(Math.atan((segment.y - startY) / (segment.x - startX)));
    }
}
