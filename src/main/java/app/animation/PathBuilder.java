/*
 * Accumulates line segments together with a parallel list of rotation and arc operations that
 * track the heading between points. lineTo appends a segment and records the turn from the current
 * heading, reset clears both lists and sets the start point and angles, and applyTo hands each
 * segment, in insertion order, the matrix and path to draw into.
 */
package app.animation;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

import app.shape.ArcOperation;
import app.shape.LineSegment;
import app.shape.PathSegment;
import app.shape.RotationOperation;
import app.shape.RotationRange;

public final class PathBuilder {
    public float rotation;
    public float startX;
    public float endRotation;
    public float x;
    public float y;

    public Object segments;
    public Object operations;

    public PathBuilder() {
        segments = new ArrayList();
        operations = new ArrayList();
        reset(0.0f, 270.0f, 0.0f);
    }

    public void addRotation(float degrees) {
        float currentRotation = rotation;
        if (currentRotation != degrees) {
            // Counter-clockwise turn folded into 0..360: from 270 to 0 gives 90 and is recorded,
            // while from 270 to 180 gives 270 and is dropped without updating rotation.
            float ccwRotation = (degrees - currentRotation + 360.0f) % 360.0f;
            if (ccwRotation > 180.0f) return;
            RotationRange range = new RotationRange(x, y, x, y);
            range.from = rotation;
            range.to = ccwRotation;
            ((ArrayList) operations).add(new RotationOperation(range));
            rotation = degrees;
        }
    }

    public void applyTo(Matrix matrix, Path path) {
        ArrayList segs = (ArrayList) segments;
        int segSize = segs.size();
        for (int i = 0; i < segSize; ++i) {
            ((PathSegment) segs.get(i)).applyTo(matrix, path);
        }
    }

    public void lineTo(float x, float y) {
        LineSegment segment = new LineSegment();
        segment.x = x;
        segment.y = y;
        ((ArrayList) segments).add(segment);

        ArcOperation op = new ArcOperation(segment, this.x, this.y);

        // The new segment's heading is its arc angle shifted by 270 degrees; lineTo sets rotation
        // to it even when addRotation drops the turn.
        float startRotation = op.getAngle() + 270.0f;
        float newEndRotation = op.getAngle() + 270.0f;

        addRotation(startRotation);
        ((ArrayList) operations).add(op);

        rotation = newEndRotation;
        this.x = x;
        this.y = y;
    }

    public void reset(float startX, float initialRotation, float length) {
        this.startX = startX;
        x = startX;
        y = 0;
        this.rotation = initialRotation;
        endRotation = (initialRotation + length) % 360.0f;
        ((ArrayList) segments).clear();
        ((ArrayList) operations).clear();
    }

    /**
     * Leaves every field at its default, so segments and operations stay null.
     */
    public PathBuilder(int i) {
    }
}
