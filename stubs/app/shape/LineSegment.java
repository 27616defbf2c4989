/* Stand-in for Material's ShapePath line operation under its shrunk name (material internals, not public), as app.animation.PathBuilder adds it. */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;

public class LineSegment extends PathSegment {
    public float x;
    public float y;

    @Override
    public void applyTo(Matrix matrix, Path path) {
        path.lineTo(x, y);
    }
}
