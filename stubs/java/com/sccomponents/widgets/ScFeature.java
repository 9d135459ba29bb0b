// Stand-in for a drawn part of the sc-gauges arc gauge (ScFeature, not served): a tagged part with the Paint that draws it.
package com.sccomponents.widgets;

import android.graphics.Paint;

public class ScFeature {

    private final String mTag;
    private final Paint mPainter;

    ScFeature(String tag, Paint painter) {
        mTag = tag;
        mPainter = painter;
    }

    String getTag() {
        return mTag;
    }

    public Paint getPainter() {
        return mPainter;
    }
}
