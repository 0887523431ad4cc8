/*
 * Sets per-item offsets for a grid RecyclerView. Each cell gets a share of the column gap on its
 * left and right, and every row after the first gets the row gap above it.
 */
package com.gy.app.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal gaps between the cells of a grid: horizontalSpacing between columns, verticalSpacing
 * between rows, none at the outer edges (pixels).
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int horizontalSpacing;
    private final int verticalSpacing;

    public GridSpacingItemDecoration(int spanCount, int horizontalSpacing, int verticalSpacing) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A view without an adapter position (negative) keeps its offsets unchanged.
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // Splits the gap so that every cell loses the same total width, e.g. 3 columns with
        // spacing 30 give left/right of 0/20, 10/10 and 20/0. Neighbours then sum to 30 and the
        // outer edges get 0.
        outRect.left = column * horizontalSpacing / spanCount;
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        // Counts rows by position, which holds only when each item takes a single cell.
        if (position >= spanCount) {
            outRect.top = verticalSpacing;
        }
    }
}
