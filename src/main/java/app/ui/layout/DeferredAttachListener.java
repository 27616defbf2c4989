/*
 * Defers placing a holder's fragment until its container view has a parent: each layout change it
 * hears checks for one and, on first success, hands the holder to the adapter.
 */
package app.ui.layout;

import android.view.View;
import android.widget.FrameLayout;

import app.list.FragmentStateAdapter;

// Places the holder's fragment once its container has been attached to a parent.
public final class DeferredAttachListener implements View.OnLayoutChangeListener {

    public final FragmentStateAdapter host;
    public final FrameLayout container;
    public final FrameViewHolder holder;

    public DeferredAttachListener(FragmentStateAdapter host, FrameLayout container, FrameViewHolder holder) {
        this.host = host;
        this.container = container;
        this.holder = holder;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (container.getParent() != null) {
            // Unregisters before placing, so placement runs only once even if it triggers further
            // layout passes.
            container.removeOnLayoutChangeListener(this);
            host.placeFragmentInContainer(holder);
        }
    }
}
