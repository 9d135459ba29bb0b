// Stand-in for youth Banner's old click listener (com.youth.banner, not served): reports the clicked page, counting from 1.
package com.youth.banner.listener;

public interface OnBannerClickListener {

    /** position is 1 for the first image. */
    void OnBannerClick(int position);
}
