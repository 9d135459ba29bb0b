/*
 * A TextureView that measures itself to the largest size with the ratioWidth:ratioHeight shape
 * that fits inside the space the parent offers. If either ratio value is zero, it takes the
 * offered size unchanged.
 */
package com.seltetix.liaoqu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * 自适应的AutoFitTextureView
 */

public class AutoFitTextureView extends TextureView {

    private int ratioWidth = 0;
    private int ratioHeight = 0;

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        if (0 == ratioWidth || 0 == ratioHeight) {
            setMeasuredDimension(width, height);
        } else {
            // For example, an offer of 1080x1920 with ratio 3:4 gives 1920*3/4 = 1440 > 1080, so
            // the size becomes 1080x1440. Integer division truncates.
            if (width < height * ratioWidth / ratioHeight) {
                setMeasuredDimension(width, width * ratioHeight / ratioWidth);
            } else {
                setMeasuredDimension(height * ratioWidth / ratioHeight, height);
            }
        }
    }

}
