/*
 * Computes the offsets of each grid cell from the two spacings set through the Builder. With a
 * layout manager other than GridLayoutManager, every item is treated as a cell in a single column.
 */
package com.seltetix.liaoqu.base.recyclerview;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格间距：列与列之间及左右两边留 horizontalSpacing，行与行之间及上下两边留 verticalSpacing。
 * 例如两列、间距 8dp 时每项宽度为 (屏宽 - 24dp) / 2。
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpacing;
    private final int verticalSpacing;

    private GridSpacingItemDecoration(Builder builder) {
        this.horizontalSpacing = builder.horizontalSpacing;
        this.verticalSpacing = builder.verticalSpacing;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = 1;
        int column = 0;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            column = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        // Each cell gets the same total width of offsets, so equal cells stay equal.
        outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
        outRect.right = (column + 1) * horizontalSpacing / spanCount;
        // Only the first spanCount adapter positions get a top gap. A view at position -1 gets
        // none.
        outRect.top = position >= 0 && position < spanCount ? verticalSpacing : 0;
        outRect.bottom = verticalSpacing;
    }

    /**
     * Both spacings default to 0 when not set. They are used as pixels, with no dp conversion.
     */
    public static class Builder {
        private int horizontalSpacing;
        private int verticalSpacing;

        public Builder horizontalSpacing(int spacing) {
            this.horizontalSpacing = spacing;
            return this;
        }

        public Builder verticalSpacing(int spacing) {
            this.verticalSpacing = spacing;
            return this;
        }

        public GridSpacingItemDecoration build() {
            return new GridSpacingItemDecoration(this);
        }
    }
}
