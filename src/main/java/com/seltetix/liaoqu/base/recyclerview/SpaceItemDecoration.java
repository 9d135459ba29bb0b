/*
 * Gives every item, the last one included, a bottom gap of space dp, converted to pixels once in
 * the constructor.
 */
package com.seltetix.liaoqu.base.recyclerview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.seltetix.liaoqu.util.DensityUtil;

/**
 * 列表项之间的空白：每项下方留 space dp。
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = DensityUtil.dp2px(space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Nothing is drawn, so the list's background shows through the gap.
        outRect.set(0, 0, 0, space);
    }
}
