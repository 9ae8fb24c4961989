/*
 * Shows one photo full screen: Glide loads the URL from the launching intent into a zoomable
 * PhotoView, and a title bar shows the photo's name. Tapping the title closes the screen with a
 * fade, and tapping the photo shows or hides the title bar, with titleVisible tracking its state.
 * Both taps pass through ClickThrottle, so taps too close together are ignored.
 */
package com.dralalix.twittadownloader.ui.activitys

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dralalix.library.utils.ClickThrottle
import com.dralalix.library.utils.StatusBarUtils
import com.dralalix.twittadownloader.R
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView

class PhotoActivity : BaseActivity() {

    private var photoUrl: String? = null
    private var photoName: String? = null
    /**
     * Starts true, so the first tap on the photo hides the title bar; it must stay in step with
     * the actual visibility of ll_title.
     */
    private var titleVisible: Boolean = true

    override fun onBackPressed() {
        super.onBackPressed()
        // Applied after the activity finishes so the exit uses a fade; the title tap calls this
        // method too, so it gets the same fade.
        this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_photo)
        StatusBarUtils.setColor(this, R.color.black, false)
        // Either extra may be absent, which leaves the field null.
        this.photoUrl = this.intent.getStringExtra("photo_url")
        this.photoName = this.intent.getStringExtra("photo_name")
        this.findViewById<TextView>(R.id.tv_photo_title)?.apply {
            this.text = this@PhotoActivity.photoName
            setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View) {
                    if (ClickThrottle.isClickAllowed()) {
                        this@PhotoActivity.onBackPressed()
                    }
                }
            })
        }

        // The placeholder shows until the image finishes loading.
        Glide.with(this)
                .load(this.photoUrl)
                .placeholder(R.drawable.placeholder_photo_loading)
                .into(this.findViewById<PhotoView>(R.id.iv_photo))

        this.findViewById<PhotoView>(R.id.iv_photo).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                if (ClickThrottle.isClickAllowed()) {
                    this@PhotoActivity.titleVisible = if (this@PhotoActivity.titleVisible) {
                        // INVISIBLE keeps the bar's space in the layout, so hiding it does not
                        // resize or shift the photo.
                        this@PhotoActivity.findViewById<LinearLayout>(R.id.ll_title).setVisibility(View.INVISIBLE)
                        false
                    } else {
                        this@PhotoActivity.findViewById<LinearLayout>(R.id.ll_title).setVisibility(View.VISIBLE)
                        true
                    }
                }
            }
        })

    }
}
