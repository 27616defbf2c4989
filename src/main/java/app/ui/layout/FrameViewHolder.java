/*
 * RecyclerView view holder that wraps the given view and adds one int constant.
 */
package app.ui.layout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FrameViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_VALUE = 0;
    public FrameViewHolder(View view) {
        super(view);
    }
}
