/*
 * Shows the settings screen, with a toolbar whose navigation icon acts as back and whose title is
 * the settings string. It subscribes to the event bus, and on a "refresh_lan" message it reloads
 * the language and calls restart so the screen is rebuilt with the new strings.
 */
package com.dralalix.twittadownloader.ui.activitys

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.dralalix.library.a.EventMessage
import com.dralalix.twittadownloader.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_settings)
        this.supportFragmentManager.findFragmentById(R.id.frame_container)
        this.setSupportActionBar(this.findViewById(R.id.settings_toolbar))
        // Tapping the navigation icon closes the screen the same way the back key does.
        this.findViewById<Toolbar>(R.id.settings_toolbar).setNavigationOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                this@SettingsActivity.onBackPressed()
            }
        })
        this.supportActionBar.run {
            this?.setDisplayHomeAsUpEnabled(true)
        }
        this.supportActionBar.run {
            this?.setTitle(getString(R.string.action_settings))
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Any message other than "refresh_lan" is ignored. Where MainActivity retitles its views in
     * place, this screen calls restart after setupLanguage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeLanguage(event: EventMessage?) {
        if ("refresh_lan" == event!!.message) {
            setupLanguage()
            restart()
        }
    }
}
