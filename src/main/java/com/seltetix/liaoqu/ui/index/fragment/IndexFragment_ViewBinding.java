/*
 * Assigns IndexFragment's banner, tab strip, pager and search button from their ids in source, and
 * unbind nulls them again. Each lookup requires the view to exist with the stated type; unbind
 * works only once.
 */
package com.seltetix.liaoqu.ui.index.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;
import com.youth.banner.Banner;

public class IndexFragment_ViewBinding<T extends IndexFragment> implements Unbinder {
  protected T target;

  public IndexFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name appears in the failure if the id is absent or of another type.
    target.banner = finder.findRequiredViewAsType(source, R.id.banner_index, "field 'banner'", Banner.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tl_index_nav, "field 'tabLayout'", TabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.vp_index, "field 'viewPager'", ViewPager.class);
    target.search = finder.findRequiredViewAsType(source, R.id.iv_index_search, "field 'search'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.search = null;

    this.target = null;
  }
}
