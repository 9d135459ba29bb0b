// Stand-in for youth Banner's click listener (com.youth.banner, not served): reports the clicked page, counting from 0.
package com.youth.banner.listener;

public interface OnBannerListener {

    /** position is 0 for the first image. */
    void OnBannerClick(int position);
}
