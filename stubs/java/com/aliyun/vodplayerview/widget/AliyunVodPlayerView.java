// Stand-in for Aliyun's VOD player view (com.aliyun.vodplayerview, not served): hands the video on to Android's own
// VideoView, which fills the view.
package com.aliyun.vodplayerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.aliyun.vodplayer.media.AliyunLocalSource;

public class AliyunVodPlayerView extends FrameLayout {

    private final VideoView videoView;

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLocalSource(AliyunLocalSource source) {
        videoView.setVideoPath(source.getSource());
    }

    /** Called once the video can play. */
    public void setOnPreparedListener(OnPreparedListener listener) {
        videoView.setOnPreparedListener(player -> listener.onPrepared());
    }

    public void start() {
        videoView.start();
    }

    public void stop() {
        videoView.stopPlayback();
    }

    /** VideoView lets its player go when it stops. */
    public void destroy() {
        stop();
    }

    public interface OnPreparedListener {
        void onPrepared();
    }
}
