/*
 * Hosts the main screen: a toolbar, a tab strip and a pager that shows home, video and photo
 * fragments. onCreate sets the layout and toolbar, then initViews creates the fragments and wires
 * the adapter and tab strip to the pager; the other methods rely on those fields having been set.
 * The back key first passes through the video fragment's selection mode and the photo fragment's
 * edit mode, and only then leaves the activity. A "refresh_lan" bus event reloads the language,
 * and onLanguageChanged pushes new strings into the toolbar, menu item, tabs and each fragment.
 */
package com.dralalix.twittadownloader.ui.activitys

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dralalix.library.a.EventMessage
import com.dralalix.library.language.LanguageItem
import com.dralalix.library.utils.PathUtils
import com.dralalix.twittadownloader.R
import com.dralalix.twittadownloader.ui.fragments.HomeFragment
import com.dralalix.twittadownloader.ui.fragments.PhotoFragment
import com.dralalix.twittadownloader.ui.fragments.VideoFragment
import com.flyco.tablayout.SlidingTabLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity() {

    /**
     * Set only when the options menu is inflated and null before that, so a language update that
     * comes earlier skips it.
     */
    private var settingsMenuItem: MenuItem? = null
    private var homeFragment: HomeFragment? = null
    private var videoFragment: VideoFragment? = null
    private var photoFragment: PhotoFragment? = null
    private var pagerAdapter: MainPagerAdapter? = null
    private var tabLayout: SlidingTabLayout? = null
    /**
     * Tab title string ids, in the same order in which collectFragments adds the fragments.
     */
    private var titleResIds: Array<Int>? = null

    /**
     * Builds a new list on each call from the fragments that are non-null, in home, video, photo
     * order. Once initViews has run, index 0 is home, 1 is video and 2 is photo.
     */
    private fun collectFragments(): ArrayList<Fragment> {
        val fragments = ArrayList<Fragment>()
        this.homeFragment?.let { fragments.add(it) }
        this.videoFragment?.let { fragments.add(it) }
        this.photoFragment?.let { fragments.add(it) }
        return fragments
    }

    /**
     * Must run after setContentView, because it looks up the tab layout and pager in the inflated
     * layout.
     */
    private fun initViews() {
        this.tabLayout = findViewById(R.id.tab_layout)
        this.titleResIds = arrayOf(R.string.home, R.string.video, R.string.photo)
        this.homeFragment = HomeFragment.newInstance()
        this.videoFragment = VideoFragment.create()
        this.photoFragment = PhotoFragment.newInstance()
        this.pagerAdapter = MainPagerAdapter(this.supportFragmentManager)
        findViewById<ViewPager>(R.id.main_view_pager)?.apply {
            // With three pages, a limit of 3 keeps every page alive, so swiping between tabs does
            // not destroy fragment views.
            this.offscreenPageLimit = 3
            this.adapter = this@MainActivity.pagerAdapter
            this.currentItem = 0
        }
        // The tab strip is bound only after the adapter is attached, so it can read the page count
        // and titles from it.
        this.tabLayout?.setViewPager(findViewById<ViewPager>(R.id.main_view_pager))
    }

    // Fills the input with a link shared from another app, or with the text of a shared stream
    fun handleSharedText(input: EditText) {
        val action = intent.action
        val type = intent.type
        // Only plain-text ACTION_SEND intents are handled; any other action or type leaves the
        // input untouched.
        if (Intent.ACTION_SEND == action && type != null) {
            if ("text/plain" == type) {
                // A missing extra becomes an empty string, which fails both prefix checks and
                // falls through to the stream branch.
                var url = intent.getStringExtra(Intent.EXTRA_TEXT) ?: ""
                if ((url.length > 0 && url.startsWith("http://")) || url.startsWith("https://")) {
                    input.setText(url)
                } else {
                    // If no stream is attached either, the method returns without writing
                    // anything.
                    val uri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM) ?: return
                    try {
                        // Any read failure, including a stream that cannot be opened, is
                        // swallowed, and the input keeps its previous text.
                        url = PathUtils.readStreamToString(this.contentResolver.openInputStream(uri))
                        input.setText(url)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread because it touches views; any message other than "refresh_lan" is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeLanguage(event: EventMessage) {
        if ("refresh_lan" == event.message) {
            this.setupLanguage()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        this.setSupportActionBar(findViewById(R.id.main_toolbar))
        this.initViews()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_home, menu)
        // Kept so that onLanguageChanged can retitle the item later.
        this.settingsMenuItem = menu.findItem(R.id.action_settings)
        return super.onCreateOptionsMenu(menu)
    }

    // Back first leaves the selection mode of the video list and the edit mode of the photo list
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val videoFragment = this.videoFragment
            if (videoFragment != null) {
                when {
                    // While the video list is selecting, back only leaves that mode. The adapter
                    // drops selection, the list redraws, and the normal menu and app title return.
                    // An open photo edit mode is cleared in the same press.
                    videoFragment.isSelectionMode -> {
                        videoFragment.isSelectionMode = false
                        videoFragment.adapter?.setSelectionMode(false)
                        videoFragment.notifyAdapterChanged()
                        videoFragment.showNormalMenu()
                        if (supportActionBar != null) {
                            supportActionBar?.title = videoFragment.getString(R.string.app_name)
                        }
                        supportActionBar?.setDisplayHomeAsUpEnabled(false)
                        val photoFragment = photoFragment
                        if (photoFragment != null) {
                            when {
                                photoFragment.isEditMode() -> {
                                    photoFragment.setEditMode(false)
                                    photoFragment.getAdapter()?.setSelectionMode(false)
                                    photoFragment.notifyAdapterChanged()
                                    photoFragment.showNormalMenu()
                                    if (supportActionBar != null) {
                                        supportActionBar?.title = photoFragment.getString(R.string.app_name)
                                    }
                                    supportActionBar?.setDisplayHomeAsUpEnabled(false)
                                }
                                else -> {
                                }
                            }
                            // The key is consumed whether or not the photo fragment exists, so
                            // this press never closes the activity.
                            return true
                        }
                        return true
                    }
                    else -> {
                        // With no video selection, an open photo edit mode is closed first; only
                        // when neither mode is active does back leave through onBackPressed.
                        val photoFragment = photoFragment
                        if (photoFragment != null) {
                            when {
                                photoFragment.isEditMode() -> {
                                    photoFragment.setEditMode(false)
                                    photoFragment.getAdapter()?.setSelectionMode(false)
                                    photoFragment.notifyAdapterChanged()
                                    photoFragment.showNormalMenu()
                                    if (supportActionBar != null) {
                                        supportActionBar?.title = photoFragment.getString(R.string.app_name)
                                    }
                                    supportActionBar?.setDisplayHomeAsUpEnabled(false)
                                }
                                else -> {
                                    onBackPressed()
                                }
                            }
                            return true
                        }
                        // Reached only when the photo fragment is null.
                        onBackPressed()
                        return true
                    }
                }
            }
        }
        // Keys other than back, and back while the video fragment is null, get the default
        // handling.
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_settings -> {
                this.startActivity(Intent(this, SettingsActivity::class.java))
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Re-reads every visible string for the new language. Notifying the pager and the tab strip
     * makes getPageTitle run again, so the tab labels change too.
     */
    override fun onLanguageChanged(language: LanguageItem) {
        if (this.supportActionBar != null) {
            this.supportActionBar?.title = this.getString(R.string.app_name)
        }
        this.settingsMenuItem?.run {
            this.setTitle(this@MainActivity.getString(R.string.action_settings))
        }
        this.pagerAdapter?.notifyDataSetChanged()
        this.tabLayout?.notifyDataSetChanged()
        this.videoFragment?.updateMenuTitles()
        this.homeFragment?.setTexts()

        this.photoFragment?.setEmptyText()
    }

    /**
     * Pages come from collectFragments, so the count and order follow the fragments that exist.
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the page on screen reach the resumed state.
     */
    private inner class MainPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = collectFragments().size

        override fun getItem(position: Int): Fragment = collectFragments()[position]

        /**
         * The position maps straight into titleResIds; for example, position 1 gives
         * R.string.video. This requires initViews to have run first.
         */
        override fun getPageTitle(position: Int): CharSequence? =
            this@MainActivity.getString(titleResIds!![position])
    }
}
