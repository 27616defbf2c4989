/* Stand-in for Material's ShapePath path operation under its shrunk name (material internals, not public), as app.animation.PathBuilder applies it. */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;

public abstract class PathSegment {
    public final Matrix matrix = new Matrix();

    public abstract void applyTo(Matrix matrix, Path path);
}
