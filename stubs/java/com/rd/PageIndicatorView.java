// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview, not served): a row of dots, one per page, the
// selected one white and the others grey; with the attribute piv_viewPager it follows that pager's page changes.
package com.rd;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The radius is fixed at 4dp here. The library reads the radius, the colors and the animation
     * from its piv_ attributes, but this stub reads only piv_viewPager.
     */
    private final float radius = 4 * getResources().getDisplayMetrics().density;
    /**
     * The count stays 0 until setCount is called, so nothing is drawn before then. The library
     * takes the count from the linked pager's adapter, and this stub does not.
     */
    private int count;
    private int selection;
    private int viewPagerId = View.NO_ID;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int attr = context.getResources().getIdentifier("piv_viewPager", "attr", context.getPackageName());
        if (attrs != null && attr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            viewPagerId = a.getResourceId(0, View.NO_ID);
            a.recycle();
        }
    }

    /** Follows the pager while the indicator is attached. */
    private final ViewPager.OnPageChangeListener follower = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            setSelection(position);
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View pager = getRootView().findViewById(viewPagerId);
        if (pager instanceof ViewPager) {
            ((ViewPager) pager).addOnPageChangeListener(follower);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        View pager = getRootView().findViewById(viewPagerId);
        if (pager instanceof ViewPager) {
            ((ViewPager) pager).removeOnPageChangeListener(follower);
        }
        super.onDetachedFromWindow();
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    public void setSelection(int selection) {
        this.selection = selection;
        invalidate();
    }

    public int getSelection() {
        return selection;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = radius * 4;
        float x = (getWidth() - step * (count - 1)) / 2;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
