// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (see GSYVideoManager): a VideoView with a
// title, a back button and a fullscreen button (each an icon and a word).
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.util.ArrayList;
import java.util.List;

public class StandardGSYVideoPlayer extends FrameLayout {

    private static final List<StandardGSYVideoPlayer> PLAYERS = new ArrayList<>();

    private final VideoView videoView;
    private final TextView titleTextView;
    private final TextView backButton;
    private final TextView fullscreenButton;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        backButton = new TextView(context);
        backButton.setText("Back");
        backButton.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_media_previous, 0, 0, 0);
        backButton.setVisibility(GONE);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        titleTextView = new TextView(context);
        titleTextView.setVisibility(GONE);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP);
        titleParams.leftMargin = 120;
        addView(titleTextView, titleParams);
        fullscreenButton = new TextView(context);
        fullscreenButton.setText("Full screen");
        fullscreenButton.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_menu_crop, 0, 0, 0);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        PLAYERS.add(this);
    }

    /**
     * The cacheWithPlay flag is ignored in this stub, so nothing is cached while the video plays,
     * unlike GSYVideoPlayer, which can cache the video as it plays when the flag is true.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        titleTextView.setText(title);
        videoView.setVideoPath(url);
        return true;
    }

    public void startPlayLogic() {
        videoView.start();
    }

    public void onVideoPause() {
        videoView.pause();
    }

    public void onVideoResume() {
        videoView.start();
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    /**
     * In this stub the back and fullscreen buttons are returned as TextViews, whereas
     * GSYVideoPlayer's getBackButton and getFullscreenButton return ImageViews.
     */
    public TextView getBackButton() {
        return backButton;
    }

    public TextView getFullscreenButton() {
        return fullscreenButton;
    }

    /** The stand-in has no touch gestures (seek, volume, brightness). */
    public void setIsTouchWiget(boolean touchWidget) {
    }

    /** The stand-in reports no playback events. */
    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
    }

    public static void releaseAll() {
        for (StandardGSYVideoPlayer player : PLAYERS) {
            player.videoView.stopPlayback();
        }
        PLAYERS.clear();
    }
}
