// Stand-in for youth Banner's Transformer (com.youth.banner, not served): the page-change animations a Banner can use.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {

    public static Class<? extends ViewPager.PageTransformer> Accordion = AccordionTransformer.class;

    /** Folds the leaving and the coming page towards their outer edges, like an accordion. */
    public static class AccordionTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            if (position < -1f || position > 1f) {
                page.setScaleX(1f);
                return;
            }
            page.setPivotX(position < 0f ? 0f : page.getWidth());
            page.setScaleX(position < 0f ? 1f + position : 1f - position);
        }
    }
}
