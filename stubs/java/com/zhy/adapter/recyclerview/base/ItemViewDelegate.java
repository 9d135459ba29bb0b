// Stand-in for base-rvadapter's ItemViewDelegate (com.zhy:base-rvadapter, not served): one kind of row of a MultiItemTypeAdapter.
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
