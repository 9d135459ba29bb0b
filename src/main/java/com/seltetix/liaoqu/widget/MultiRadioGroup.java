/*
 * A RadioGroup that keeps one selection across RadioButtons nested one level deep inside
 * LinearLayout children. When a LinearLayout is added, each RadioButton it already holds gets a
 * touch listener. That listener checks the button, unchecks every other button found by
 * uncheckOthers and reports the id to the listener kept by setOnCheckedChangeListener. The
 * override keeps that listener here rather than handing it to RadioGroup.
 */
package com.seltetix.liaoqu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * 自动切换嵌套在LinearLayout中的RadioButton
 */

public class MultiRadioGroup extends RadioGroup {

    public MultiRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    OnCheckedChangeListener checkedChangeListener;

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedChangeListener = listener;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof LinearLayout) {
            final int count = ((LinearLayout) child).getChildCount();
            for (int i = 0; i < count; i++) {
                View view = ((LinearLayout) child).getChildAt(i);
                if (view instanceof RadioButton) {
                    RadioButton radioButton = (RadioButton) view;
                    // Returning true consumes the touch, so the button's own click handling does
                    // not run. Buttons added to the LinearLayout after it joins the group get no
                    // listener.
                    radioButton.setOnTouchListener((v, event) -> {
                        radioButton.setChecked(true);
                        uncheckOthers(radioButton);
                        if (checkedChangeListener != null) {
                            checkedChangeListener.onCheckedChanged(MultiRadioGroup.this, radioButton.getId());
                        }
                        return true;
                    });
                }
            }
        }
        super.addView(child, index, params);
    }

    /**
     * Scans only direct children and the children of direct LinearLayout children. Buttons nested
     * deeper keep their state.
     */
    final void uncheckOthers(RadioButton radioButton) {
        final int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            final View view = this.getChildAt(i);
            if (view instanceof RadioButton) {
                if (view != radioButton) {
                    ((RadioButton) view).setChecked(false);
                }
            } else if (view instanceof LinearLayout) {
                final int innerCount = ((LinearLayout) view).getChildCount();
                for (int j = 0; j < innerCount; j++) {
                    final View innerView = ((LinearLayout) view).getChildAt(j);
                    if (innerView instanceof RadioButton) {
                        RadioButton innerButton = (RadioButton) innerView;
                        if (innerButton != radioButton) {
                            innerButton.setChecked(false);
                        }
                    }
                }
            }
        }
    }

}
