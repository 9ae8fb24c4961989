/*
 * Plays a single video from a URL and a title passed as the intent extras "media_url" and
 * "media_title". onCreate calls setupPlayer, which sets up the player's title bar, back and
 * fullscreen buttons and then starts playback. The OrientationUtils it creates handles rotation
 * and is shared with onBackPressed. The lifecycle methods pause, resume and finally release the
 * player.
 */
package com.dralalix.twittadownloader.ui.activitys

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dralalix.library.utils.DimenUtils
import com.dralalix.twittadownloader.R
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class PlayerActivity : AppCompatActivity() {

    /**
     * Created in setupPlayer; onBackPressed dereferences it without a check, so setupPlayer must
     * run before the first back press.
     */
    private var orientationUtils: OrientationUtils? = null

    private fun setupPlayer() {
        val title = this.intent.getStringExtra("media_title")
        val url = this.intent.getStringExtra("media_url")
        val player = this.findViewById<StandardGSYVideoPlayer>(R.id.videoPlayer)
        player.setUp(url, true, title)

        player.getTitleTextView().apply {
            this.visibility = View.VISIBLE
            this.setSingleLine()
            // The 20dp right padding and the middle ellipsis keep a long title on a single line.
            this.setPadding(0, 0, DimenUtils.dpToPx(20), 0)
            this.setEllipsize(TextUtils.TruncateAt.MIDDLE)
        }

        val backButton = player.getBackButton()
        backButton.visibility = View.VISIBLE

        this.orientationUtils = OrientationUtils(this@PlayerActivity, player)

        player.getFullscreenButton().setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Fullscreen is handled by OrientationUtils, which rotates the screen between
                // portrait and landscape.
                orientationUtils?.resolveByClick()
            }
        })

        player.setIsTouchWiget(true)
        player.getBackButton().setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

        player.startPlayLogic()
    }

    override fun onBackPressed() {
        // In landscape, back clicks the fullscreen button to return to portrait instead of closing
        // the screen.
        if (this.orientationUtils!!.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            this.findViewById<StandardGSYVideoPlayer>(R.id.videoPlayer).getFullscreenButton().performClick()
            return
        }
        // Callbacks are cleared before leaving, so none fire on the closing activity.
        this.findViewById<StandardGSYVideoPlayer>(R.id.videoPlayer).setVideoAllCallBack(null)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_player)
        this.setupPlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every video held by the shared manager, then the orientation listener.
        GSYVideoManager.releaseAllVideos()
        this.orientationUtils?.releaseListener()
    }

    override fun onPause() {
        super.onPause()
        this.findViewById<StandardGSYVideoPlayer>(R.id.videoPlayer).onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        this.findViewById<StandardGSYVideoPlayer>(R.id.videoPlayer).onVideoResume()
    }
}
