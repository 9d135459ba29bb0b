/*
 * Full-screen pager over the image URLs passed to start(), opening at the given index. A page
 * indicator is sized to the number of URLs. The pager adapter builds one TrendImageFragment per
 * URL.
 */
package com.seltetix.liaoqu.ui.trend.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.app.AppCompatActivity;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.ui.trend.fragment.TrendImageFragment;
import com.seltetix.liaoqu.widget.HackyViewPager;
import com.rd.PageIndicatorView;

import java.util.ArrayList;

public class ImagePreviewActivity extends AppCompatActivity {

    private PageIndicatorView pageIndicator;
    private HackyViewPager viewPager;
    /**
     * The starting page, read from the "position" extra with 0 as the default.
     */
    private int currentPosition;
    private ArrayList<String> imageUrls;

    public static void start(Context context, ArrayList<String> urls, int position) {
        Intent starter = new Intent(context, ImagePreviewActivity.class);
        starter.putExtra("position", position);
        starter.putStringArrayListExtra("urls", urls);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iamge_preview);

        viewPager = (HackyViewPager) findViewById(R.id.vp_images);
        pageIndicator = (PageIndicatorView) findViewById(R.id.piv_preview);

        currentPosition = getIntent().getIntExtra("position", 0);
        imageUrls = new ArrayList<>();
        // The "urls" extra is required here; start() always puts it.
        imageUrls.addAll(getIntent().getStringArrayListExtra("urls"));

        // One indicator dot per image, so the count matches the pager's page count.
        pageIndicator.setCount(imageUrls.size());

        viewPager.setAdapter(new ImagePreviewAdapter(getSupportFragmentManager(), imageUrls));
        // The pager and the indicator are both set to the same starting index.
        viewPager.setCurrentItem(currentPosition);
        pageIndicator.setSelection(currentPosition);
    }

    /**
     * FragmentStatePagerAdapter releases pages that leave the screen and keeps only their saved
     * state, so long image lists do not hold every fragment.
     */
    private class ImagePreviewAdapter extends FragmentStatePagerAdapter {

        public ArrayList<String> urls;

        public ImagePreviewAdapter(FragmentManager fm, ArrayList<String> urls) {
            super(fm);
            this.urls = urls;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages, not as an error.
            return urls == null ? 0 : urls.size();
        }

        @Override
        public Fragment getItem(int position) {
            return TrendImageFragment.newInstance(urls.get(position));
        }
    }
}
