/*
 * Lists the downloaded videos that DownloadScanner finds in a RecyclerView, shown either as a list
 * or as a three-column grid, and lets the user play, rename, delete, share and inspect them one at
 * a time or in a multi-select mode. Loading starts in onViewCreated: initialize builds the Glide
 * request manager and the scroll listener, then loadFiles starts a scan whose callback,
 * onFilesLoaded, sorts the results, builds a new VideoListAdapter and picks the layout. The view
 * type and sort order are stored in SettingsManager under "show_type" and "sort_index" and read
 * back through getters on every access. The isSelectionMode flag, the cached menu items and the
 * action bar title are kept in step by toggleSelectionMode, showSelectionMenu, showNormalMenu and
 * updateTitle, while PathSelector's max count follows the number of loaded items.
 */
package com.dralalix.twittadownloader.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.input.input
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.dralalix.library.selection.PathSelector
import com.dralalix.library.utils.ClickThrottle
import com.dralalix.library.utils.ContextChecker
import com.dralalix.library.utils.DateUtils
import com.dralalix.library.utils.FileSizeFormatter
import com.dralalix.library.utils.FileUtils
import com.dralalix.library.utils.NavigationUtils
import com.dralalix.library.utils.SettingsManager
import com.dralalix.twittadownloader.R
import com.dralalix.twittadownloader.model.Media
import com.dralalix.twittadownloader.net.DownloadScanner
import com.dralalix.twittadownloader.net.callback.ListCallback
import com.dralalix.twittadownloader.net.callback.MediaActionListener
import com.dralalix.twittadownloader.net.callback.MediaListener
import com.dralalix.twittadownloader.ui.activitys.MainActivity
import com.dralalix.twittadownloader.ui.activitys.PlayerActivity
import com.dralalix.twittadownloader.ui.adapters.AdapterListener
import com.dralalix.twittadownloader.ui.adapters.VideoListAdapter
import com.dralalix.twittadownloader.ui.dialog.FileMenuDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import java.io.File

/**
 * The fragment is its own adapter listener and media listener, so item taps, long presses,
 * per-item menu taps and data changes all come back into the methods below.
 */
class VideoFragment : Fragment(), AdapterListener, MediaActionListener,
    MediaListener {

    /**
     * Set in initialize, which runs from onViewCreated; both the scroll listener and each new
     * adapter use it, so neither may run before the view exists.
     */
    private lateinit var glideRequestManager: RequestManager
    /**
     * The getter builds a new LinearLayoutManager on each read, so each assignment to the
     * RecyclerView gets its own instance rather than reusing one that was already attached.
     */
    private val linearLayoutManager: LinearLayoutManager get() = LinearLayoutManager(activity)
    /**
     * Also a new instance on each read; 3 is the column count of the grid layout.
     */
    private val gridLayoutManager: GridLayoutManager get() = GridLayoutManager(activity, 3)
    /**
     * Assigned in onCreate only when the host is a MainActivity; otherwise it stays null and the
     * action bar updates in loadFiles and updateTitle are skipped.
     */
    private var mainActivity: MainActivity? = null
    /**
     * Holds the open per-item menu so that dismissFileMenu can close it after an option is picked
     * and again in onDestroy.
     */
    private var fileMenuDialog: FileMenuDialog? = null

    /**
     * Rebuilt by every onFilesLoaded call that gets a non-empty result, so it is null until a scan
     * returns items, and any reference to an earlier adapter goes stale after a reload.
     */
    var adapter: VideoListAdapter? = null
        private set
    /**
     * These menu items are filled in onCreateOptionsMenu; they are used through safe calls or
     * after null checks because scan results may arrive before the menu is built.
     */
    private var selectAllMenuItem: MenuItem? = null
    private var deleteMenuItem: MenuItem? = null
    private var viewTypeMenuItem: MenuItem? = null
    private var selectModeMenuItem: MenuItem? = null
    private var sortMenuItem: MenuItem? = null
    private var infoMenuItem: MenuItem? = null
    private var shareMenuItem: MenuItem? = null
    /**
     * onFilesLoaded replaces this list with the scanner's list rather than filling it; onResume
     * reads its size for PathSelector.
     */
    private var mediaList: ArrayList<Media> = ArrayList()
    /**
     * These view lookups run on every access, so they return null before onCreateView and after
     * the view is destroyed, which is why every caller uses safe calls.
     */
    private val detail_recycler_view get() = view?.findViewById<RecyclerView>(R.id.detail_recycler_view)
    private val empty_view get() = view?.findViewById<View>(R.id.empty_view)
    private val tv_empty_view get() = view?.findViewById<TextView>(R.id.tv_empty_view)
    /**
     * toggleSelectionMode flips this flag and the toolbar's navigation click clears it;
     * onCreateOptionsMenu reads it to choose which menu set to show.
     */
    var isSelectionMode = false

    /**
     * The !! throws when there is no adapter yet, because the safe call then yields null; the try
     * in onOptionsItemSelected catches this when the delete item is tapped.
     */
    private val selectedCount: Int
        get() = adapter?.checkedStates!!.size()

    // 1 = grid, 2 = list (default)
    private val showType: Int
        get() {
            // A stored 0 is treated as 2, the list view; any other stored value, such as 1 for the
            // grid, is returned as it is.
            val showType =
                SettingsManager.getInstance().getInt("show_type")
            return if (showType == 0) 2 else showType
        }
    /**
     * This index selects both the checked entry in the sort dialog and the branch in sortMedia;
     * values outside 0 to 3 fall through to ByNameComparator.
     */
    private val sortIndex: Int
        get() = SettingsManager.getInstance().getInt("sort_index")

    /**
     * Must run before loadFiles, because onFilesLoaded passes glideRequestManager to the adapter;
     * updateTitle(0) resets the action bar before any items exist.
     */
    private fun initialize() {
        glideRequestManager = Glide.with(this)
        setupRecyclerView()
        updateTitle(0)
    }

    private fun resumeImageRequests() {
        // Guards the resume call, since scroll callbacks can still arrive while the fragment is
        // going away.
        if (!ContextChecker.isFragmentAlive(this)) return
        glideRequestManager.resumeRequests()
    }

    private fun setupRecyclerView() {
        // A fixed size lets RecyclerView skip re-measuring itself when item content changes;
        // nested scrolling is turned off so the list handles its own scrolling.
        detail_recycler_view?.setHasFixedSize(true)
        detail_recycler_view?.isNestedScrollingEnabled = false
        detail_recycler_view?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                // Once scrolling stops, any thumbnail loads paused during a fling start again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    resumeImageRequests()
                }
            }

            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                // A vertical step of more than 30 pixels counts as fast scrolling and pauses
                // Glide; a slower step, for example dy = 12, resumes it, so thumbnails load only
                // while the motion is gentle.
                if (Math.abs(dy) > 30) {
                    glideRequestManager.pauseRequests()
                } else {
                    resumeImageRequests()
                }
            }
        })
    }

    /**
     * Leaving selection mode clears checkedStates after the adapter has been refreshed, while
     * entering it keeps any existing checks.
     */
    private fun toggleSelectionMode() {
        if (isSelectionMode) {
            showNormalMenu()
            adapter?.setSelectionMode(false)
            notifyAdapterChanged()
            adapter?.checkedStates?.clear()
        } else {
            showSelectionMenu()
            adapter?.setSelectionMode(true)
            notifyAdapterChanged()
        }
        // The flag is flipped only after the menus have been switched, so the updateTitle call
        // below is the one that sees the new mode.
        isSelectionMode = !isSelectionMode
        adapter?.let { updateTitle(it.selectedCount) }
    }

    /**
     * Sets the up arrow and title for the current mode, syncs the select-all checkbox with the
     * count, and reinstalls the toolbar's navigation handler.
     */
    private fun updateTitle(count: Int) {
        val activity = mainActivity
        val actionBar = activity?.getSupportActionBar()
        if (actionBar != null) {
            if (isSelectionMode) {
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
            } else {
                actionBar.setDisplayHomeAsUpEnabled(false)
            }
            val maxCount = PathSelector.getMaxCount()
            if (isSelectionMode) {
                actionBar.setDisplayHomeAsUpEnabled(true)
                // A maxCount of -1 gives the count-only title; a positive max gives the
                // count-and-max title, for example 3 and 12 after a scan of 12 items, because
                // onFilesLoaded sets the max to the list size; a count of zero falls back to the
                // app name.
                if (maxCount == -1 && count > 0) {
                    val title = getString(R.string.attachments_num)
                    actionBar.title = String.format(title, count)
                } else if (maxCount > 0 && count > 0) {
                    val title = getString(R.string.attachments_title_text)
                    actionBar.title = String.format(title, count, maxCount)
                } else {
                    actionBar.setTitle(getString(R.string.app_name))
                }
            } else {
                actionBar.setTitle(getString(R.string.app_name))
            }
            // The select-all item is shown as checked only when the count equals PathSelector's
            // max; for example, 12 of 12 checks it and 11 of 12 clears it.
            selectAllMenuItem?.let {
                if (maxCount != count) {
                    it.isChecked = false
                    it.setIcon(R.drawable.ic_checkbox_blank_outline_white_24dp)
                } else if (maxCount == count) {
                    it.isChecked = true
                    it.setIcon(R.drawable.ic_checkbox_marked_white_24dp)
                }
            }
            // In selection mode the close icon ends the mode, switches the adapter back, redraws
            // the rows, restores the normal menu and resets the title and arrow.
            activity?.let {
                val toolbar = it.findViewById<Toolbar>(R.id.main_toolbar)
                if (toolbar != null) {
                    toolbar.setNavigationOnClickListener(object : View.OnClickListener {
                        public override fun onClick(v: View) {
                            if (isSelectionMode) {
                                isSelectionMode = false
                                adapter?.setSelectionMode(false)
                                notifyAdapterChanged()
                                showNormalMenu()
                                actionBar.setTitle(getString(R.string.app_name))
                                actionBar.setDisplayHomeAsUpEnabled(false)
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * The guard reads selectedCount, which comes from checkedStates; the title embeds the count
     * between the two string resources, and ConfirmDeleteAllAction receives this fragment.
     */
    private fun showDeleteAllDialog() {
        if (selectedCount < 1) {
            Toast.makeText(activity, getString(R.string.selection_empty), Toast.LENGTH_SHORT).show()
            return
        }
        activity?.let { context ->
            MaterialDialog(context)
                .title(text = "${getString(R.string.del_task_title)} $selectedCount ${getString(R.string.set_number)}?")
                .message(R.string.del_task_content)
                .positiveButton(click = ConfirmDeleteAllAction(this))
                .negativeButton { it.dismiss() }
                .cancelable(false)
                .cancelOnTouchOutside(false)
                .show()
        }
    }

    /**
     * The dialog cannot be cancelled by back or by an outside touch, so the user must choose a
     * button; ConfirmDeleteAction receives both the fragment and the item.
     */
    private fun showDeleteFileDialog(item: Media) {
        activity?.let { context ->
            MaterialDialog(context)
                .title(R.string.del_one_task_title)
                .message(R.string.del_task_content)
                .positiveButton(click = ConfirmDeleteAction(this, item))
                .negativeButton { it.dismiss() }
                .cancelable(false)
                .cancelOnTouchOutside(false)
                .show()
        }
    }

    /**
     * Option one deletes, two renames, three shows info and four shares; each option first asks
     * ClickThrottle whether the tap is allowed, so rapid repeated taps are filtered, and then
     * closes the menu.
     */
    private fun showFileMenu(item: Media) {
        val builder = FileMenuDialog.FileMenuBuilder(activity)
        if (fileMenuDialog != null) {
            fileMenuDialog = null
        }
        builder.setTitle(item.name)
        builder.setCancelable(true)
        builder.setCanceledOnTouchOutside(true)
        builder.setOptionOneListener {
            if (ClickThrottle.isClickAllowed()) {
                showDeleteFileDialog(item)
                dismissFileMenu()
            }
        }
        builder.setOptionThreeListener {
            if (ClickThrottle.isClickAllowed()) {
                showFileInfo(item)
                dismissFileMenu()
            }
        }
        builder.setOptionTwoListener {
            if (ClickThrottle.isClickAllowed()) {
                showRenameDialog(item.path, item.name)
                dismissFileMenu()
            }
        }
        builder.setOptionFourListener {
            if (ClickThrottle.isClickAllowed()) {
                shareFile(item)
                dismissFileMenu()
            }
        }
        // Kept so that dismissFileMenu and onDestroy can close it.
        fileMenuDialog = builder.show()
    }

    /**
     * Adds up the sizes of the adapter's selected media and shows the total next to the count; for
     * example, files of 1500000 and 2500000 bytes give a total of 4000000 bytes, formatted by
     * FileSizeFormatter.
     */
    private fun showMultiFileInfo() {
        val view: View = LayoutInflater.from(activity).inflate(R.layout.dialog_fileinfo_multi, null)
        val sizeInfo: TextView = view.findViewById(R.id.info_size)
        val countInfo: TextView = view.findViewById(R.id.info_count)
        var sumSize: Long = 0
        adapter?.selectedMedia?.forEach { sumSize += it.size }
        sizeInfo.text = getString(R.string.size_title) + ": " + FileSizeFormatter.formatSizeDefault(sumSize)
        // This local shadows the selectedCount property and reads the adapter's own count instead.
        val selectedCount: Int = adapter?.selectedCount!!
        countInfo.text = getString(R.string.count_title) + ": " + selectedCount + getString(R.string.set_number)
        activity?.let { context ->
            MaterialDialog(context)
                .title(text = getString(R.string.info_title))
                .customView(view = view)
                .positiveButton { it.dismiss() }
                .cancelable(false)
                .cancelOnTouchOutside(false)
                .show()
        }
    }

    /**
     * The duration is divided by 1000 before formatting; for example, a stored 95000 reaches
     * formatDuration as 95.
     */
    private fun showFileInfo(item: Media) {
        val view: View = LayoutInflater.from(activity).inflate(R.layout.dialog_fileinfo_single, null)
        val folderInfo: TextView = view.findViewById(R.id.info_folder)
        val sizeInfo: TextView = view.findViewById(R.id.info_size)
        val dateInfo: TextView = view.findViewById(R.id.info_date)
        val extensionInfo: TextView = view.findViewById(R.id.info_extension)
        val dimensionInfo: TextView = view.findViewById(R.id.info_dimension)
        val durationInfo: TextView = view.findViewById(R.id.info_duration)
        folderInfo.text = getString(R.string.path_title) + ": " + item.path
        dateInfo.text = getString(R.string.date_title) + ": "  + DateUtils.formatDate(item.addTime)
        durationInfo.text = getString(R.string.duration_title) + ":  "  + DateUtils.formatDuration(item.duration / 1000)
        sizeInfo.text = getString(R.string.size_title) + ": "  + FileSizeFormatter.formatSizeDefault(item.size)
        extensionInfo.text = getString(R.string.extension_title) + ":  "  + FileUtils.getExtension(item.path)
        // The dimension row is shown only when both height and width are non-empty, and the text
        // puts height before width.
        if (!TextUtils.isEmpty(item.height) && !TextUtils.isEmpty(item.width)) {
            dimensionInfo.text = getString(R.string.dimension_title) + ":  "  + item.height + " x " + item.width
            dimensionInfo.visibility = View.VISIBLE
        } else {
            dimensionInfo.visibility = View.GONE
        }
        activity?.let { context ->
            MaterialDialog(context)
                .title(text = item.name)
                .customView(view = view)
                .positiveButton { it.dismiss() }
                .cancelable(false)
                .cancelOnTouchOutside(false)
                .show()
        }

    }

    /**
     * removeExtension strips the extension for the prefilled text, for example clip.mp4 becomes
     * clip; RenameFileAction receives the dialog, the stripped and full names, and the path.
     */
    private fun showRenameDialog(path: String, name: String) {
        val oldName: String = FileUtils.removeExtension(name)!!
        activity?.let { context ->
            val dialog = MaterialDialog(context)
            dialog.title(R.string.rename_task_title)
            dialog.input(prefill = oldName)
            dialog.positiveButton(click = RenameFileAction(dialog, this, oldName, name, path))
            dialog.negativeButton { it.dismiss() }
            dialog.cancelable(false)
            dialog.cancelOnTouchOutside(false)
            dialog.show()
        }
    }

    /**
     * Selection mode shows delete, select-all and info, hides view type, select mode, sort and
     * share, and refreshes the title from the adapter's count.
     */
    private fun showSelectionMenu() {
        deleteMenuItem?.isVisible = true
        selectAllMenuItem?.isVisible = true
        infoMenuItem?.isVisible = true
        viewTypeMenuItem?.isVisible = false
        selectModeMenuItem?.isVisible = false
        sortMenuItem?.isVisible = false
        shareMenuItem?.isVisible = false
        adapter?.let { updateTitle(it.selectedCount) }
    }

    /**
     * Choosing an entry stores its index under sort_index at once, before confirming; the positive
     * button reloads through loadFiles, where sortMedia reads the new index.
     */
    private fun showSortDialog() {
        activity?.let { context ->
            val builder: MaterialDialog = MaterialDialog(context)
            builder.title(text = getString(R.string.sort_task_title))
            builder.listItemsSingleChoice(R.array.sort_type_items,
                initialSelection = sortIndex,
                selection = { _, index, _ ->
                    SettingsManager.getInstance()
                        .putInt(activity, "sort_index", index)
                })
            builder.positiveButton { loadFiles(showType) }
            builder.show()
        }
    }

    /**
     * Casts the scanner's list to ArrayList, keeps it as mediaList and sorts it in place.
     */
    private fun onFilesLoaded(files: List<Media>, showType: Int) {
        mediaList.clear()
        mediaList = files as ArrayList<Media>
        // The max is set only while resumed, so a scan that finishes for a tab that is off screen
        // does not overwrite the count owned by the visible tab; onResume sets it when this tab
        // returns.
        if (isResumed) PathSelector.setMaxCount(mediaList.size)
        sortMedia(mediaList)
        if (mediaList.size > 0) {
            empty_view?.visibility = View.GONE
            detail_recycler_view?.visibility = View.VISIBLE
            selectModeMenuItem?.isVisible = true
            sortMenuItem?.isVisible = true
            viewTypeMenuItem?.isVisible = true
            shareMenuItem?.isVisible = true
            // Saving the show type here keeps the stored value in step with the layout chosen
            // below.
            SettingsManager.getInstance().putInt(activity, "show_type", showType)

            // A new adapter is built on each load, seeded with PathSelector's current paths; it
            // stays null if the fragment has no context.
            adapter = context?.let { VideoListAdapter(
                it,
                glideRequestManager,
                mediaList,
                PathSelector.getPaths() as ArrayList<String>,
                this
            ) }
            adapter?.setListListener(this)
            adapter?.setGridListener(this)
            // Show type 1, the grid, maps to adapter view type 2 and the grid manager; any other
            // value maps to view type 1 and the list manager.
            if (showType == 1) {
                adapter?.setViewType(2)
                detail_recycler_view?.layoutManager = gridLayoutManager
            } else {
                adapter?.setViewType(1)
                detail_recycler_view?.layoutManager = linearLayoutManager
            }
            detail_recycler_view?.adapter = adapter
        } else {
            // With no items, the empty view replaces the list and the menu items that act on items
            // are hidden, but share stays visible.
            empty_view?.visibility = View.VISIBLE
            detail_recycler_view?.visibility = View.GONE
            selectModeMenuItem?.isVisible = false
            sortMenuItem?.isVisible = false
            infoMenuItem?.isVisible = false
            viewTypeMenuItem?.isVisible = false
            shareMenuItem?.isVisible = true
        }
    }

    /**
     * Does nothing when no menu has been built or the menu is already closed.
     */
    private fun dismissFileMenu() {
        if (fileMenuDialog != null && fileMenuDialog!!.isShowing) {
            fileMenuDialog!!.dismiss()
        }
    }

    /**
     * Reloads the list using the stored show type.
     */
    internal fun refreshMedia() {
        loadFiles(showType)
    }

    private fun shareFile(item: Media) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        val builder = StrictMode.VmPolicy.Builder()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // an empty VM policy lets file:// URIs be shared
            StrictMode.setVmPolicy(builder.build())
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        shareIntent.type = "*/*"
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(File(item.path)))
        startActivity(Intent.createChooser(shareIntent, ""))
    }

    /**
     * Sorts in place by sortIndex: 0 by name ascending, 1 by add time, 2 by size descending and 3
     * by duration descending; lists of zero or one item are left untouched.
     */
    private fun sortMedia(files: ArrayList<Media>) {
        when (sortIndex) {
            0 -> if (files.size > 1) files.sortWith(ByNameAscComparator())
            1 -> if (files.size > 1) files.sortWith(ByAddTimeComparator())
            2 -> if (files.size > 1) files.sortWith(BySizeDescComparator())
            3 -> {
                if (files.size > 1) files.sortWith(ByDurationDescComparator())
            }
            else -> if (files.size > 1) files.sortWith(ByNameComparator())
        }
    }

    /**
     * Resets the action bar to the app name without the up arrow, then starts a DownloadScanner
     * scan whose callback carries showType through to onFilesLoaded.
     */
    private fun loadFiles(showType: Int) {
        if (mainActivity != null) {
            val actionBar = mainActivity?.getSupportActionBar()
            if (actionBar != null) {
                actionBar.setTitle(getString(R.string.app_name))
            }
        }
        if (mainActivity != null) {
            val actionBar = mainActivity?.getSupportActionBar()
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(false)
            }
        }
        DownloadScanner.startScan(activity, object : ListCallback<Media> {
            override fun onResult(files: List<Media>) {
                onFilesLoaded(files, showType)
            }
        })
    }

    /**
     * Rebinds every row, which is how a selection-mode switch reaches the visible items.
     */
    fun notifyAdapterChanged() {
        adapter?.notifyDataSetChanged()
    }

    /**
     * Reads the strings again from resources and applies them to the empty-view text and the menu
     * titles.
     */
    fun updateMenuTitles() {
        tv_empty_view?.text = getString(R.string.empty_message)
        selectModeMenuItem?.title = getString(R.string.select_mode)
        sortMenuItem?.title = getString(R.string.sort_title)
        infoMenuItem?.title = getString(R.string.info_title)
        shareMenuItem?.title = getString(R.string.share_title)
    }

    /**
     * The reverse of showSelectionMenu: the selection actions are hidden and view type, select
     * mode, sort and share are shown.
     */
    fun showNormalMenu() {
        deleteMenuItem?.isVisible = false
        selectAllMenuItem?.isVisible = false
        infoMenuItem?.isVisible = false
        viewTypeMenuItem?.isVisible = true
        selectModeMenuItem?.isVisible = true
        sortMenuItem?.isVisible = true
        shareMenuItem?.isVisible = true
    }

    /**
     * A long press in either layout toggles selection mode on or off.
     */
    override fun onListItemLongClick(media: Media): Boolean {
        toggleSelectionMode()
        return false
    }

    /**
     * In selection mode only the title count is refreshed from the adapter; otherwise the video
     * opens in PlayerActivity with its name and path in the bundle.
     */
    override fun onGridItemClick(media: Media) {
        if (isSelectionMode) {
            adapter?.let { updateTitle(it.selectedCount) }
        } else {
           val bundle = Bundle()
            bundle.putString("media_title", media.name)
            bundle.putString("media_url", media.path)
            NavigationUtils.startActivityWithTransition(activity, bundle, PlayerActivity::class.java, false)
        }
    }

    /**
     * The list row's menu button opens the same per-item menu as the grid's.
     */
    override fun onListMenuClick(media: Media) {
        showFileMenu(media)
    }

    override fun onGridItemLongClick(media: Media): Boolean {
        toggleSelectionMode()
        return false
    }

    /**
     * The list layout handles clicks exactly as onGridItemClick does.
     */
    override fun onListItemClick(media: Media) {
        if (isSelectionMode) {
            adapter?.let { updateTitle(it.selectedCount) }
        } else {
            val bundle = Bundle()
            bundle.putString("media_title", media.name)
            bundle.putString("media_url", media.path)
            NavigationUtils.startActivityWithTransition(activity, bundle, PlayerActivity::class.java, false)
        }
    }

    /**
     * Keeps the selected count in the title current whenever the adapter reports a change.
     */
    override fun onDataChanged() {
        adapter?.let { updateTitle(it.selectedCount) }
    }

    override fun onGridMenuClick(item: Media) {
        showFileMenu(item)
    }

    /**
     * Opting in here makes the system call onCreateOptionsMenu; the host is kept only when it is a
     * MainActivity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        mainActivity = (activity as? MainActivity)
    }

    /**
     * Caches the menu items, sets the view-type icon to the layout a tap would switch to, and
     * shows the set for the current mode, so a menu rebuilt during selection keeps its selection
     * actions.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        activity?.getMenuInflater()?.inflate(R.menu.menu_main, menu)
        selectAllMenuItem = menu.findItem(R.id.selectAll)
        deleteMenuItem = menu.findItem(R.id.remove)
        viewTypeMenuItem = menu.findItem(R.id.viewType)
        selectModeMenuItem = menu.findItem(R.id.selectMode)
        sortMenuItem = menu.findItem(R.id.sort)
        infoMenuItem = menu.findItem(R.id.info)
        shareMenuItem = menu.findItem(R.id.share)
        if (showType == 1) {
            viewTypeMenuItem?.setIcon(R.drawable.ic_viewtype_list_white_24dp)
        } else {
            viewTypeMenuItem?.setIcon(R.drawable.ic_viewtype_grid_white_24dp)
        }
        if (isSelectionMode) {
            showSelectionMenu()
        } else {
            showNormalMenu()
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_main, container, false)
    }

    /**
     * Closes any open file menu before the fragment is torn down.
     */
    override fun onDestroy() {
        dismissFileMenu()
        super.onDestroy()
    }

    /**
     * Any exception thrown inside a handler falls back to the default handling instead of
     * escaping.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        try {
            when (item.itemId) {
                R.id.selectAll -> {
                    // Select-all either clears or selects everything, flips the icon and checked
                    // state together, and then shows the new count in the title.
                    if (selectAllMenuItem != null && adapter != null) {
                        if (selectAllMenuItem!!.isChecked) {
                            selectAllMenuItem!!.setIcon(R.drawable.ic_checkbox_blank_outline_white_24dp)
                            adapter?.clearSelection()
                        } else {
                            selectAllMenuItem!!.setIcon(R.drawable.ic_checkbox_marked_white_24dp)
                            adapter?.selectAll()
                        }
                        selectAllMenuItem!!.isChecked = !selectAllMenuItem!!.isChecked
                        updateTitle(adapter!!.selectedCount)
                    }
                    return true
                }
                R.id.remove -> {
                    showDeleteAllDialog()
                    return true
                }
                R.id.info -> {
                    // One selected item gets the full detail dialog; two or more get the summed
                    // summary.
                    if ((adapter?.selectedCount ?: 0) < 1) {
                        Toast.makeText(activity, getString(R.string.selection_empty_info), Toast.LENGTH_SHORT).show()
                    } else {
                        adapter?.let {
                            if (it.selectedCount == 1) {
                                showFileInfo(it.selectedMedia[0])
                            } else if (it.selectedCount > 1) {
                                showMultiFileInfo()
                            }
                        }
                    }
                    return true
                }
                R.id.share -> {
                    refreshMedia()
                    return true
                }
                R.id.selectMode -> {
                    toggleSelectionMode()
                    return true
                }
                R.id.viewType -> {
                    // Switches between list (2) and grid (1), stores the new type, sets the icon
                    // to the opposite layout, and rebinds so the rows use the new view type.
                    when (showType) {
                        2 -> {
                            SettingsManager.getInstance().putInt(activity, "show_type", 1)
                            viewTypeMenuItem?.setIcon(R.drawable.ic_viewtype_list_white_24dp)
                            adapter?.setViewType(2)
                            detail_recycler_view?.layoutManager = gridLayoutManager
                            adapter?.notifyDataSetChanged()
                        }
                        1 -> {
                            SettingsManager.getInstance().putInt(activity, "show_type", 2)
                            viewTypeMenuItem?.setIcon(R.drawable.ic_viewtype_grid_white_24dp)
                            adapter?.setViewType(1)
                            detail_recycler_view?.layoutManager = linearLayoutManager
                            adapter?.notifyDataSetChanged()
                        }
                    }
                    return true
                }
                R.id.sort -> {
                    showSortDialog()
                    return true
                }
                else -> return super.onOptionsItemSelected(item)
            }
        } catch (e: Exception) {
            return super.onOptionsItemSelected(item)
        }
    }

    // The tab on screen owns the PathSelector that the Video and Photo tabs share
    override fun onResume() {
        super.onResume()
        PathSelector.setMaxCount(mediaList.size)
    }

    /**
     * Runs once the layout exists, which the view getters and initialize depend on; the first scan
     * starts right after.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        loadFiles(showType)
    }

    companion object {
        /**
         * A factory with no arguments; the fragment reads its show type and sort order from
         * SettingsManager itself.
         */
        fun create(): VideoFragment = VideoFragment()
    }
}
