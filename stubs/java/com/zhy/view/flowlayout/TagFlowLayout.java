// Stand-in for flowlayout-lib's TagFlowLayout (com.hyman:flowlayout-lib, not served): a FlowLayout of tags from a TagAdapter that the user checks and unchecks by tapping.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A checked tag's view is selected (View.setSelected), so a state_selected drawable shows it.
 * The attribute max_select (declared by the app) limits the checked tags, -1 (the default) for no
 * limit; with 1, tapping another tag moves the check to it. A tap checks or unchecks the tag, tells
 * the adapter (onSelected / unSelected) and the select listener, then the tag click listener.
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter mTagAdapter;
    private int mSelectedMax = -1;
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int attr = context.getResources().getIdentifier("max_select", "attr", context.getPackageName());
        if (attrs != null && attr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            mSelectedMax = a.getInt(0, -1);
            a.recycle();
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        adapter.attach(this);
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelectedView);
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        removeAllViews();
        mSelectedView.clear();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            final int position = i;
            final View tag = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            addView(tag);
            if (mTagAdapter.getPreCheckedList().contains(i) || mTagAdapter.setSelected(i, mTagAdapter.getItem(i))) {
                setChecked(i, true);
            }
            tag.setOnClickListener(v -> onTagTapped(position));
        }
    }

    private void setChecked(int position, boolean checked) {
        View tag = getChildAt(position);
        tag.setSelected(checked);
        if (checked) {
            mSelectedView.add(position);
            mTagAdapter.onSelected(position, tag);
        } else {
            mSelectedView.remove(position);
            mTagAdapter.unSelected(position, tag);
        }
    }

    private void onTagTapped(int position) {
        boolean changed = true;
        if (mSelectedView.contains(position)) {
            setChecked(position, false);
        } else if (mSelectedMax == 1 && mSelectedView.size() == 1) {
            setChecked(mSelectedView.iterator().next(), false);
            setChecked(position, true);
        } else if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
            changed = false;
        } else {
            setChecked(position, true);
        }
        if (changed && mOnSelectListener != null) {
            mOnSelectListener.onSelected(getSelectedList());
        }
        if (mOnTagClickListener != null) {
            mOnTagClickListener.onTagClick(getChildAt(position), position, this);
        }
    }
}
