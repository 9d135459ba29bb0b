/*
 * Shows the saved background images in a three-column grid and hands the chosen one back to the
 * caller. initEventAndData sets up the toolbar, reads the stored URL string from Preferences into
 * backgroundUrls, and builds a CommonAdapter over that same list. Each cell loads its image with
 * Glide after passing the URL through ImageUtil.processUrl. A tap puts the unprocessed URL in the
 * result intent under "url" with RESULT_OK and closes the screen.
 */
package com.seltetix.liaoqu.ui.personal.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.app.App;
import com.seltetix.liaoqu.base.SimpleActivity;
import com.seltetix.liaoqu.base.recyclerview.GridSpacingItemDecoration;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.util.DensityUtil;
import com.seltetix.liaoqu.util.ImageUtil;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BackgroundActivity extends SimpleActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_backgrounds)
    RecyclerView rvBackgrounds;
    /**
     * Backs the grid adapter and is read again by the click handler, so a tapped position indexes
     * the same URL its cell shows.
     */
    List<String> backgroundUrls;
    CommonAdapter<String> adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_background;
    }

    @Override
    protected void initEventAndData() {
        setSupportActionBar(toolbar);
        // The default title is hidden because tvTitle shows the screen title instead.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        tvTitle.setText("选择背景");
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        // Going back finishes without setResult, so the caller gets RESULT_CANCELED and no URL.
        toolbar.setNavigationOnClickListener(view -> finish());
        // split takes a regex, so '|' has to be escaped. A stored value with no '|' gives a
        // one-item list; none stored (or empty) gives an empty grid.
        backgroundUrls = new ArrayList<>();
        // the background urls are stored as one string joined by '|'
        if (!TextUtils.isEmpty(Preferences.getString("bgUrls"))) {
            backgroundUrls.addAll(Arrays.asList(Preferences.getString("bgUrls").split("\\|")));
        }
        rvBackgrounds.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvBackgrounds.setPadding(DensityUtil.dp2px(8.0F), DensityUtil.dp2px(8.0F), DensityUtil.dp2px(4.0F), 0);
        rvBackgrounds.addItemDecoration(GridSpacingItemDecoration.newBuilder().horizontalSpacing(DensityUtil.dp2px(4.0F)).verticalSpacing(DensityUtil.dp2px(4.0F)).build());
        adapter = new CommonAdapter<String>(mContext, R.layout.item_album, backgroundUrls) {
            // Cell width is the screen width less 24dp, split three ways, and height is that width
            // times 16/9 in integer math: with a 1080px screen and 24dp = 72px, width is (1080 -
            // 72) / 3 = 336 and height is 336 * 16 / 9 = 597.
            @Override
            protected void convert(ViewHolder holder, String url, int position) {
                // three columns, each cell in a 9:16 ratio
                holder.itemView.setLayoutParams(new LinearLayout.LayoutParams((App.SCREEN_WIDTH - DensityUtil.dp2px(24.0F)) / 3, (App.SCREEN_WIDTH - DensityUtil.dp2px(24.0F)) / 3 * 16 / 9));
                GlideApp.with(mContext)
                        .load(ImageUtil.processUrl(url))
                        .into((ImageView) holder.itemView.findViewById(R.id.iv_modify_show_photo));
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent();
                // The stored URL is returned as is, not the processed form used for display.
                intent.putExtra("url", backgroundUrls.get(position));
                // setResult must come before finish so the result reaches the caller.
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

        rvBackgrounds.setAdapter(adapter);
    }
}
