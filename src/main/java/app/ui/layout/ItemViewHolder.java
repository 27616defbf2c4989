package app.ui.layout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds no per-item state beyond the view passed in.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_VALUE = 0;
    public ItemViewHolder(View view) {
        super(view);
    }
}
