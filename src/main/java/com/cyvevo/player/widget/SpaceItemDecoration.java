/*
 * Item decoration giving every RecyclerView item the same gap on its left, right and bottom. Only
 * the first adapter item also gets a top gap, so neighbouring items are separated by one gap
 * rather than two.
 */
package com.cyvevo.player.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    int spacing;

    public SpaceItemDecoration(int spacing){
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;

        if (parent.getChildAdapterPosition(view) == 0){
            outRect.top = spacing;
        }
    }
}
