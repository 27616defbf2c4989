/*
 * Groups an image's display state in public mutable fields with no logic, so any code holding a
 * reference reads and changes it directly.
 */
package ui.image;

import android.graphics.Point;
import android.widget.ImageView;

import app.callbacks.CompositeCallback;

import behavior.CloseBubbleBehavior;

public final class ImageState {
    /**
     * Boxed, so unlike the primitive fields it can hold null.
     */
    public Integer selectedIndex;
    public boolean pinned;
    public float scale;
    public int width;
    public int height;
    public Point anchorPoint;
    public boolean visible;
    public boolean enabled;
    public CompositeCallback callback;
    public CloseBubbleBehavior handler;
    public ImageView primaryView;
    public ImageView secondaryView;
}
