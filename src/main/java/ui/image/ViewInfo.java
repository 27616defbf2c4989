/*
 * Bundles a view with its configuration, position and status flags as plain mutable fields without
 * behavior.
 */
package ui.image;

import android.graphics.Point;
import android.view.View;

import app.dispatch.UiActionLambda;

public final class ViewInfo {
    public View view;
    public UiActionLambda config;
    public Integer index;
    public boolean ready;
    public boolean dirty;
    public boolean active;
    public Point position;
}
