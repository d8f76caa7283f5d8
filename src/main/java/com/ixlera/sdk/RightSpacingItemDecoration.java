/*
 * Item decoration that adds spacing to the right of every item except the one at the last adapter
 * position, so no gap trails the final item.
 */
package com.ixlera.sdk;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RightSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public RightSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        // Compares against the adapter's current item count, so the parent must have an adapter
        // set.
        if (position != parent.getAdapter().getItemCount() - 1) {
            outRect.right = spacing;
        }
    }
}
