/*
 * Reads a video URL and a title from the launching intent, shows the title and hands the URL to
 * the player as a local source, starting playback once the player reports it is prepared. The
 * player is stopped in onStop and destroyed in onDestroy, so all three steps depend on mPlayerView
 * having been bound first.
 */
package com.seltetix.liaoqu.ui.trend.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.base.SimpleActivity;

/**
 * Plays a moment's video from its URL, full screen under its title, starting as soon as it is ready.
 */
public class TrendVideoActivity extends SimpleActivity {

    @BindView(R.id.apv_trend_video)
    AliyunVodPlayerView mPlayerView;
    @BindView(R.id.tv_trend_video_title)
    TextView mTitle;

    /**
     * The extra keys url and title must match the ones initEventAndData reads, and a caller that
     * omits either gets null from getStringExtra.
     */
    public static void start(Context context, String url, String title) {
        context.startActivity(new Intent(context, TrendVideoActivity.class).putExtra("url", url).putExtra("title", title));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_trend_video;
    }

    @Override
    protected void initEventAndData() {
        mTitle.setText(getIntent().getStringExtra("title"));
        AliyunLocalSource.AliyunLocalSourceBuilder source = new AliyunLocalSource.AliyunLocalSourceBuilder();
        source.setSource(getIntent().getStringExtra("url"));
        mPlayerView.setLocalSource(source.build());
        // Playback starts from the prepared callback, so start runs only after the player has
        // loaded the source.
        mPlayerView.setOnPreparedListener(() -> mPlayerView.start());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the player each time the activity goes to the stopped state.
        mPlayerView.stop();
    }

    @Override
    protected void onDestroy() {
        // The player is destroyed before super.onDestroy, while the activity is still in its
        // destroy callback.
        mPlayerView.destroy();
        super.onDestroy();
    }
}
