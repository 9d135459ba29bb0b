/*
 * Shows one of two ranking lists, charm or nymph, in a single container and lets a radio group
 * switch between them. On start it builds both fragments and loads them together with the charm
 * list visible, unless the fragment manager already holds a CharmFragment, in which case the
 * existing instances are reused. Each radio change shows one fragment and hides the other, and the
 * back icon closes the page.
 */
package com.seltetix.liaoqu.ui.ranking.activity;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxRadioGroup;
import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.base.SimpleActivity;
import com.seltetix.liaoqu.ui.ranking.fragment.CharmFragment;
import com.seltetix.liaoqu.ui.ranking.fragment.NymphFragment;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * [榜单]页面的activity
 */
public class RankActivity extends SimpleActivity{

    @BindView(R.id.iv_rank_back) ImageView back;
    @BindView(R.id.rg_rank) RadioGroup radioGroup;

    /**
     * Index 0 holds the charm fragment and index 1 the nymph fragment; both are filled before the
     * radio subscription can read them.
     */
    ISupportFragment[] fragments;

    @Override
    protected int getLayout() {
        return R.layout.activity_rank;
    }

    @Override
    protected void initEventAndData() {
        StatusBarUtil.setColor(this, Color.parseColor("#262626"), 0);
        RxView.clicks(back).subscribe(o -> finish());
        fragments = new ISupportFragment[2];
        ISupportFragment rankFragment = findFragment(CharmFragment.class);
        if (rankFragment == null) {
            fragments[0] = CharmFragment.newInstance();
            fragments[1] = NymphFragment.newInstance();
            // The 0 picks fragments[0] as the one shown at first, so the charm list is visible and
            // the nymph list is hidden.
            loadMultipleRootFragment(R.id.fl_rank_container, 0, fragments[0], fragments[1]);
        } else {
            fragments[0] = rankFragment;
            fragments[1] = findFragment(NymphFragment.class);
        }
        // Any checked id other than the charm button counts as nymph; with charm checked this
        // calls showHideFragment(fragments[0], fragments[1]), otherwise the reverse.
        RxRadioGroup.checkedChanges(radioGroup).map(checkedId -> checkedId == R.id.rb_rank_charm).subscribe(isCharm -> {
            showHideFragment(fragments[isCharm ? 0 : 1], fragments[isCharm ? 1 : 0]);
        });
    }


}
