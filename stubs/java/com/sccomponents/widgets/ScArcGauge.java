// Stand-in for the sc-gauges ScArcGauge view (not served): a base arc with a progress arc drawn up to the high value, in percent.
package com.sccomponents.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ScArcGauge extends View {

    /**
     * This stub has only a base part and a progress part. The library's gauges can also have
     * notches, pointers and other features, which this findFeature never returns.
     */
    private final ScFeature mBase;
    private final ScFeature mProgress;
    private final RectF mOval = new RectF();
    private float mAngleStart;
    private float mAngleSweep;
    private float mHighValue;

    public ScArcGauge(Context context) {
        this(context, null);
    }

    public ScArcGauge(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScArcGauge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScComponents, defStyleAttr, 0);
        mAngleStart = a.getFloat(R.styleable.ScComponents_scc_angle_start, 135f);
        mAngleSweep = a.getFloat(R.styleable.ScComponents_scc_angle_sweep, 270f);
        Paint base = newPaint(a.getDimension(R.styleable.ScComponents_scc_stroke_size, 3f * density),
                a.getColor(R.styleable.ScComponents_scc_stroke_color, Color.LTGRAY));
        Paint progress = newPaint(a.getDimension(R.styleable.ScComponents_scc_progress_size, 3f * density),
                a.getColor(R.styleable.ScComponents_scc_progress_color, Color.DKGRAY));
        float value = a.getFloat(R.styleable.ScComponents_scc_value, 0f);
        a.recycle();
        mBase = new ScFeature("ScGauge_Base", base);
        mProgress = new ScFeature("ScGauge_Progress", progress);
        setHighValue(value);
    }

    private static Paint newPaint(float width, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setColor(color);
        return paint;
    }

    /** The part with that tag ("ScGauge_Base" or "ScGauge_Progress"), or null. */
    public ScFeature findFeature(String tag) {
        if (mBase.getTag().equals(tag)) {
            return mBase;
        }
        if (mProgress.getTag().equals(tag)) {
            return mProgress;
        }
        return null;
    }

    /** Sets how far the progress arc reaches, in percent of the base arc (0 to 100). */
    public void setHighValue(float value) {
        // This stub sets the value at once and redraws. The library animates the change through
        // its value animator.
        mHighValue = Math.max(0f, Math.min(100f, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = Math.max(mBase.getPainter().getStrokeWidth(), mProgress.getPainter().getStrokeWidth()) / 2f;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height) - 2f * inset;
        if (size <= 0f) {
            return;
        }
        float left = getPaddingLeft() + (width - size) / 2f;
        float top = getPaddingTop() + (height - size) / 2f;
        mOval.set(left, top, left + size, top + size);
        canvas.drawArc(mOval, mAngleStart, mAngleSweep, false, mBase.getPainter());
        canvas.drawArc(mOval, mAngleStart, mAngleSweep * mHighValue / 100f, false, mProgress.getPainter());
    }
}
