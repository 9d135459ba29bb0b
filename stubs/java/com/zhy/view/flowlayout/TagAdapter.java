// Stand-in for flowlayout-lib's TagAdapter (com.hyman:flowlayout-lib, not served): the tags of a TagFlowLayout and the positions checked when it is drawn.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;
    private final Set<Integer> mCheckedPosList = new HashSet<>();
    private TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    void attach(TagFlowLayout layout) {
        mLayout = layout;
    }

    /** Checks these positions (and only these) when the layout is drawn again, which this does now. */
    public void setSelectedList(int... poses) {
        mCheckedPosList.clear();
        for (int pos : poses) {
            mCheckedPosList.add(pos);
        }
        notifyDataChanged();
    }

    Set<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /** Draws every tag again from the data. */
    public void notifyDataChanged() {
        if (mLayout != null) {
            mLayout.changeAdapter();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Called when the tag at position becomes checked. */
    public void onSelected(int position, View view) {
    }

    /** Called when the tag at position stops being checked. */
    public void unSelected(int position, View view) {
    }

    /** true draws the tag at position checked. */
    public boolean setSelected(int position, T t) {
        return false;
    }
}
