/*
 * Shows either the privacy policy or the disclaimer as a bundled HTML asset in a WebView, based on
 * the "sour_from" intent extra. The value "privacy" picks the policy; any other value, including a
 * missing extra, picks the disclaimer. The toolbar title follows the same choice, and its
 * navigation icon goes back.
 */
package com.dralalix.twittadownloader.ui.activitys

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.dralalix.twittadownloader.R

class PrivacyActivity : BaseActivity() {

    private fun setupToolbar() {
        val source = this.getIntent().getStringExtra("sour_from")
        val mToolbar = this.findViewById<Toolbar>(R.id.privacy_toolbar)
        // This must come before supportActionBar is read, or that is null and neither the title
        // nor the up arrow is set.
        this.setSupportActionBar(mToolbar)
        mToolbar.setNavigationOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) = this@PrivacyActivity.onBackPressed()
        })
        this.supportActionBar?.run {
            this.setDisplayHomeAsUpEnabled(true)
            val title = if("privacy" == source) getString(R.string.privacy_policy) else getString(R.string.disclaimer)
            this.setTitle(title)
        }
        if("privacy" == source)
            this.findViewById<WebView>(R.id.privacy_webview).loadUrl("file:////android_asset/privacy.html")
        else
            this.findViewById<WebView>(R.id.privacy_webview).loadUrl("file:////android_asset/disclaimer.html")
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_privacy)
        // Runs after setContentView because its findViewById calls need the inflated layout.
        this.setupToolbar()
    }
}
