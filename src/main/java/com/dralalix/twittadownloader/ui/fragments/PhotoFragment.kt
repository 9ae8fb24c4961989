/*
 * Lists the downloaded photos that DownloadScanner finds, in a RecyclerView shown as a linear list
 * or a three-column grid, and runs a multi-select edit mode through the host toolbar.
 * onViewCreated sets up the Glide request manager and the scroll listener, then loadMedia starts a
 * scan whose result reaches onMediaLoaded. That method sorts the photos by the stored sort index,
 * builds a new PhotoListAdapter and picks the layout. The adapter reports clicks back through the
 * listener interfaces: long clicks toggle edit mode, and menu taps open PhotoMenuDialog for
 * delete, rename, info and share. The methods share isEditMode, mAdapter, the menu items captured
 * in onCreateOptionsMenu, the settings keys show_photo_type and sort_photo_index, and
 * PathSelector's max count.
 */
package com.dralalix.twittadownloader.ui.fragments

import android.content.Context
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
import com.dralalix.library.utils.SettingsManager
import com.dralalix.twittadownloader.R
import com.dralalix.twittadownloader.model.Media
import com.dralalix.twittadownloader.net.DownloadScanner
import com.dralalix.twittadownloader.net.callback.MediaActionListener
import com.dralalix.twittadownloader.net.callback.MediaListener
import com.dralalix.twittadownloader.ui.activitys.MainActivity
import com.dralalix.twittadownloader.ui.activitys.PhotoActivity
import com.dralalix.twittadownloader.ui.adapters.AdapterListener
import com.dralalix.twittadownloader.ui.adapters.PhotoListAdapter
import com.dralalix.twittadownloader.ui.dialog.PhotoMenuDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

import io.reactivex.functions.Consumer

import java.io.File
import java.util.Collections

import kotlin.math.abs

/**
 * Receives the adapter's click, long-click and menu callbacks for both layouts. In edit mode a
 * click only refreshes the selection title; otherwise it opens a viewer.
 */
class PhotoFragment : Fragment(), AdapterListener, MediaActionListener, MediaListener {

  /**
   * Null until the first non-empty scan, and replaced by a new adapter on every later non-empty
   * scan, so callers guard it with ?. or check it first.
   */
  private var mAdapter: PhotoListAdapter? = null
  /**
   * Holds the last shown per-item menu so its option handlers and onDestroy can dismiss it.
   */
  private var menuDialog: PhotoMenuDialog? = null
  private var mainActivity: MainActivity? = null
  /**
   * The menu items are all null until onCreateOptionsMenu runs, which is why every use below goes
   * through ?.
   */
  private var selectMenuItem: MenuItem? = null
  private var deleteMenuItem: MenuItem? = null
  private var layoutMenuItem: MenuItem? = null
  private var editMenuItem: MenuItem? = null
  private var sortMenuItem: MenuItem? = null
  private var infoMenuItem: MenuItem? = null
  private var refreshMenuItem: MenuItem? = null
  /**
   * Mirrors the adapter's selection mode. Only toggleEditMode and the toolbar close button change
   * it.
   */
  private var isEditMode = false
  /**
   * Each read of these getters builds a new manager, so every layout switch attaches a fresh
   * instance. The grid has 3 columns.
   */
  private val linearLayoutManager get() = LinearLayoutManager(activity)
  private val gridLayoutManager get() = GridLayoutManager(activity, 3)
  /**
   * Replaced by the scanner's list in onMediaLoaded. Its size feeds PathSelector's max count.
   */
  private var mMedias = ArrayList<Media>()
  /**
   * Assigned in initialize from onViewCreated. Any use before that, by a scroll event or
   * onMediaLoaded, throws UninitializedPropertyAccessException.
   */
  private lateinit var mGlideRequestManager: RequestManager

  fun getAdapter(): PhotoListAdapter? {
    return mAdapter
  }

  fun isEditMode(): Boolean {
    return isEditMode
  }

  /**
   * Rebinds every row. It is used after the selection mode flips, because each row's check state
   * display changes.
   */
  fun notifyAdapterChanged() {
    mAdapter?.notifyDataSetChanged()
  }

  fun setEditMode(isEditMode: Boolean) {
    this.isEditMode = isEditMode
  }

  /**
   * Reapplies the empty-view text and the menu titles from resources. requireView throws if no
   * view exists.
   */
  fun setEmptyText() {
    val emptyTitle = requireView().findViewById<TextView>(R.id.tv_empty_view)
    emptyTitle.text = getString(R.string.tip_photo_empty)
    editMenuItem?.title = getString(R.string.edit)
    sortMenuItem?.title = getString(R.string.sort)
    infoMenuItem?.title = getString(R.string.info)
    refreshMenuItem?.title = getString(R.string.reload)
  }

  /**
   * The branch reads the old flag: entering edit mode shows the edit items and turns on selection,
   * and leaving it restores the normal menu and empties the checked positions, so the next session
   * starts with nothing selected.
   */
  fun toggleEditMode() {
    if (isEditMode) {
      showNormalMenu()
      if (mAdapter != null) {
        mAdapter?.setSelectionMode(false)
      }
      notifyAdapterChanged()
      mAdapter?.checkedPositions?.clear()
    } else {
      showEditMenuItems()
      if (mAdapter != null) {
        mAdapter?.setSelectionMode(true)
      }
      notifyAdapterChanged()
    }
    // Flipped only after the branch and before updateTitle, so that the title and the up icon
    // reflect the new mode.
    isEditMode = !isEditMode
    if (mAdapter != null) {
      updateTitle(mAdapter!!.selectedCount)
    }
  }

  /**
   * A long click on a row toggles edit mode in either direction and returns false.
   */
  override fun onListItemLongClick(media: Media): Boolean {
    toggleEditMode()
    return false
  }

  /**
   * In edit mode only the count in the title is refreshed. Otherwise PhotoActivity opens with the
   * path under photo_url and the name under photo_name, using a fade transition.
   */
  override fun onGridItemClick(media: Media) {
    if (isEditMode) {
      if (mAdapter != null) {
        updateTitle(mAdapter!!.selectedCount)
      }
    } else {
      val photoIntent = Intent(requireActivity(), PhotoActivity::class.java)
      val bundle = Bundle()
      bundle.apply {
        putString("photo_url", media.path)
        putString("photo_name", media.name)
      }
      photoIntent.putExtras(bundle)
      startActivity(photoIntent)
      mainActivity?.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
  }

  override fun onListMenuClick(media: Media) {
    showMediaMenu(media)
  }

  override fun onGridItemLongClick(media: Media): Boolean {
    toggleEditMode()
    return false
  }

  /**
   * Behaves the same as onGridItemClick, for the linear layout.
   */
  override fun onListItemClick(media: Media) {
    if (isEditMode) {
      if (mAdapter != null) {
        updateTitle(mAdapter!!.selectedCount)
      }
    } else {
      val photoIntent = Intent(requireActivity(), PhotoActivity::class.java)
      val bundle = Bundle()
      bundle.apply {
        putString("photo_url", media.path)
        putString("photo_name", media.name)
      }
      photoIntent.putExtras(bundle)
      startActivity(photoIntent)
      mainActivity?.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
  }

  /**
   * Keeps the title count in step when the adapter reports a change.
   */
  override fun onDataChanged() {
    if (mAdapter != null) {
      updateTitle(mAdapter!!.selectedCount)
    }
  }

  override fun onGridMenuClick(media: Media) {
    showMediaMenu(media)
  }

  /**
   * Rescans using the stored layout type.
   */
  fun reloadMedia() {
    loadMedia(getPhotoType())
  }

  private fun shareMedia(media: Media) {
    val shareIntent = Intent(Intent.ACTION_SEND)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      StrictMode.setVmPolicy(
          StrictMode.VmPolicy.Builder()
              .build()
      )
      shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    shareIntent.type = "*/*"
    val uri = Uri.fromFile(File(media.path))

    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
    startActivity(Intent.createChooser(shareIntent, ""))
  }

  /**
   * Sorts in place by the index stored under sort_photo_index: 0 NameComparator, 1
   * AddTimeComparator, 2 SizeDescComparator, 3 DurationDescComparator. Any other value, for
   * example 7, falls to NameOrderComparator. Lists of 0 or 1 items are left as they are.
   */
  private fun sortMedia(files: ArrayList<Media>) {
    when (getSortIndex()) {
      0 -> if (files.size > 1) {
        Collections.sort(files, NameComparator())
      }
      1 -> if (files.size > 1) {
        Collections.sort(files, AddTimeComparator())
      }
      2 -> if (files.size > 1) {
        Collections.sort(files, SizeDescComparator())
      }
      3 -> if (files.size > 1) {
        Collections.sort(files, DurationDescComparator())
      }
      else -> if (files.size > 1) {
        Collections.sort(files, NameOrderComparator())
      }
    }
  }

  /**
   * Resets the action bar, then scans asynchronously. The type is captured in the success callback
   * so onMediaLoaded can persist and apply it. Nothing starts while the fragment has no activity.
   */
  private fun loadMedia(type: Int) {
    mainActivity?.supportActionBar?.setTitle(R.string.app_name)
    mainActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
    if (activity != null) {
      DownloadScanner.observeScan(
          requireActivity(),
          Consumer<List<Media>> { medias -> onMediaLoaded(medias, type) },
          Consumer<Throwable> {
            // On scan failure the empty view is shown and refresh is the only visible action, so
            // the user can retry.
            view?.findViewById<View>(R.id.empty_view)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.detail_recycler_view)?.visibility = View.GONE

            editMenuItem?.isVisible = false
            sortMenuItem?.isVisible = false
            infoMenuItem?.isVisible = false
            layoutMenuItem?.isVisible = false
            refreshMenuItem?.isVisible = true
          })
    }
  }

  /**
   * Requires mAdapter to be set, because the !! throws NullPointerException otherwise.
   */
  private fun getSelectedCount(): Int {
    return mAdapter!!.checkedPositions.size()
  }

  /**
   * A stored 0 maps to 2 (linear list), and 1 means grid. Any other value passes through
   * unchanged.
   */
  private fun getPhotoType(): Int {
    var type = SettingsManager.getInstance().getInt("show_photo_type")
    if (type == 0) {
      type = 2
    }
    return type
  }

  /**
   * Returns the raw index that sortMedia and showSortDialog read.
   */
  private fun getSortIndex(): Int {
    return SettingsManager.getInstance().getInt("sort_photo_index")
  }

  /**
   * The Glide manager must exist before setupRecyclerView, whose scroll listener uses it. The
   * title starts with 0 selected.
   */
  private fun initialize() {
    mGlideRequestManager = Glide.with(this)
    setupRecyclerView()
    updateTitle(0)
  }

  /**
   * Skips resuming when ContextChecker reports the fragment is no longer alive.
   */
  private fun resumeRequests() {
    if (!ContextChecker.isFragmentAlive(this)) {
      return
    }
    mGlideRequestManager.resumeRequests()
  }

  /**
   * Pauses Glide loads while scrolling fast and resumes them on slow steps or when the list
   * settles. For example, a step of dy = 45 pauses, while dy = -12 or the idle state resumes.
   */
  private fun setupRecyclerView() {
    requireView().findViewById<RecyclerView>(R.id.detail_recycler_view)
        .setHasFixedSize(true)
    requireView().findViewById<RecyclerView>(R.id.detail_recycler_view)
        .setNestedScrollingEnabled(false)
    requireView().findViewById<RecyclerView>(R.id.detail_recycler_view)
        ?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
          override fun onScrollStateChanged(
            recyclerView: RecyclerView,
            newState: Int
          ) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
              resumeRequests()
            }
          }

          override fun onScrolled(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int
          ) {
            super.onScrolled(recyclerView, dx, dy)
            if (abs(dy) > 30) {
              mGlideRequestManager.pauseRequests()
            } else {
              resumeRequests()
            }
          }
        })
  }

  /**
   * In edit mode the up button shows a close icon and the title shows the selection count. Outside
   * edit mode the title is the app name.
   */
  private fun updateTitle(selectCount: Int) {
    mainActivity?.supportActionBar?.apply {
      if (isEditMode) {
        setDisplayHomeAsUpEnabled(true)
        setHomeAsUpIndicator(R.drawable.ic_navigation_close)
      } else {
        setDisplayHomeAsUpEnabled(false)
      }
      // maxCount is the photo count this tab stored in PathSelector, or -1, which the first branch
      // below handles as having no maximum.
      val maxCount = PathSelector.getMaxCount()
      if (isEditMode) {
        setDisplayHomeAsUpEnabled(true)
        // With -1 only the count is formatted. With a positive maximum both the count and the
        // maximum go into attachments_title_text. When nothing is selected the title is the app
        // name.
        if (maxCount == -1 && selectCount > 0) {
          title = String.format(
              getString(R.string.attachments_num),
              selectCount
          )
        } else if (maxCount > 0 && selectCount > 0) {
          title = String.format(
              getString(R.string.attachments_title_text),
              selectCount,
              maxCount
          )
        } else {
          setTitle(R.string.app_name)
        }
      } else {
        setTitle(R.string.app_name)
      }

      // The select item is checked only when every photo is selected. For example, with 12 loaded,
      // 12 selected shows the unselect icon and 5 selected shows the select-all icon.
      selectMenuItem?.let {
        if (maxCount != selectCount) {
          it.isChecked = false
          it.setIcon(R.drawable.menu_select_all)
        } else if (maxCount == selectCount) {
          it.isChecked = true
          it.setIcon(R.drawable.menu_unselect_all)
        }
      }

      // Installed again on each call, replacing the previous listener. The close button leaves
      // edit mode directly, without going through toggleEditMode, and does nothing outside edit
      // mode.
      mainActivity?.findViewById<Toolbar>(R.id.main_toolbar)
          ?.setNavigationOnClickListener {
            if (isEditMode()) {
              setEditMode(false)
              getAdapter()?.setSelectionMode(false)
              notifyAdapterChanged()
              showNormalMenu()
              setTitle(R.string.app_name)
              setDisplayHomeAsUpEnabled(false)
            }
          }
    }
  }

  /**
   * Shows a toast and stops when nothing is selected. Otherwise the title joins the delete string,
   * the count and the photos string. The dialog can be closed only by its buttons, and the
   * positive one runs DeleteAllDialogAction on this fragment.
   */
  private fun confirmDeleteAll() {
    if (getSelectedCount() < 1) {
      Toast.makeText(
          requireActivity(),
          getString(R.string.msg_please_select_item),
          Toast.LENGTH_SHORT
      ).show()
      return
    }
    val context: Context? = activity
    if (context != null) {
      MaterialDialog(context).show {
        title(
            text = getString(R.string.delete) + " " + getSelectedCount() + " " + getString(
                R.string.photos
            ) + "?"
        )
        message(R.string.message_confirm_delete_media)
        positiveButton(click = DeleteAllDialogAction(this@PhotoFragment))
        negativeButton {}
        cancelable(false)
        cancelOnTouchOutside(false)
      }
    }
  }

  /**
   * Same non-cancelable confirmation for one photo. The positive button passes the photo to
   * DeleteMediaDialogAction.
   */
  private fun confirmDeleteMedia(media: Media) {
    val context: Context? = activity
    if (context != null) {
      MaterialDialog(context).show {
        title(R.string.title_confirm_delete_media, null)
        message(R.string.message_confirm_delete_media)
        positiveButton(click = DeleteMediaDialogAction(this@PhotoFragment, media))
        negativeButton {}
        cancelable(false)
        cancelOnTouchOutside(false)
      }
    }
  }

  /**
   * Options one to four map to delete, rename, info and share. Each is gated by ClickThrottle,
   * opens its follow-up first and then dismisses this menu.
   */
  private fun showMediaMenu(media: Media) {
    val builder = PhotoMenuDialog.PhotoMenuBuilder(requireActivity())
    if (menuDialog != null) {
      menuDialog = null
    }
    builder.setTitle(media.name)
    builder.setCancelable(true)
    builder.setCanceledOnTouchOutside(true)
    builder.setOptionOneListener {
      if (ClickThrottle.isClickAllowed()) {
        confirmDeleteMedia(media)
        dismissMenuDialog()
      }
    }
    builder.setOptionThreeListener {
      if (ClickThrottle.isClickAllowed()) {
        showMediaInfo(media)
        dismissMenuDialog()
      }
    }
    builder.setOptionTwoListener {
      if (ClickThrottle.isClickAllowed()) {
        val path = media.path
        val name = media.name
        showRenameDialog(path, name)
        dismissMenuDialog()
      }
    }
    builder.setOptionFourListener {
      if (ClickThrottle.isClickAllowed()) {
        shareMedia(media)
        dismissMenuDialog()
      }
    }
    // Keeps the shown dialog so dismissMenuDialog and onDestroy can reach it.
    menuDialog = builder.show()
  }

  /**
   * Dismisses only when a dialog exists and is showing.
   */
  private fun dismissMenuDialog() {
    if (menuDialog != null && menuDialog!!.isShowing) {
      menuDialog!!.dismiss()
    }
  }

  /**
   * Sums the sizes of the selected photos before formatting. For example, 1000, 2000 and 500 bytes
   * give 3500 bytes, passed to formatSizeDefault.
   */
  private fun showMultiInfo() {
    val contentView = LayoutInflater.from(requireActivity())
        .inflate(R.layout.dialog_folder_info, null)
    val tvDialogSize = contentView.findViewById<TextView>(R.id.tv_sum_size)
    val tvDialogCount = contentView.findViewById<TextView>(R.id.tv_media_amount)
    var totalSize: Long = 0
    if (mAdapter != null) {
      val medias = mAdapter!!.selectedMedias
      for (media in medias) {
        totalSize += media.size
      }
    }
    tvDialogSize.text = (getString(R.string.sum_size) + ": " + FileSizeFormatter.formatSizeDefault(
        totalSize
    ))
    // Reached only from the info action after a non-null adapter check.
    val sum = mAdapter!!.selectedCount
    tvDialogCount.text = (getString(R.string.selected) + ": " + sum + getString(R.string.photos))
    val context: Context? = activity
    if (context != null) {
      MaterialDialog(context).show {
        title(text = getString(R.string.info))
        customView(view = contentView)
        positiveButton { }
        cancelable(false)
        cancelOnTouchOutside(false)
      }
    }
  }

  /**
   * Fills the path, date and size rows. The resolution row is shown only when both height and
   * width are non-empty, with height printed first.
   */
  private fun showMediaInfo(media: Media) {
    val contentView = LayoutInflater.from(requireActivity())
        .inflate(R.layout.dialog_media_info, null)
    val tvDialogLocation = contentView.findViewById<TextView>(R.id.tv_path)
    val tvDialogSize = contentView.findViewById<TextView>(R.id.tv_sum_size)
    val tvDialogDate = contentView.findViewById<TextView>(R.id.tv_modify_time)
    val tvDialogResolution = contentView.findViewById<TextView>(R.id.tv_resolution)
    tvDialogLocation.text = (getString(R.string.path) + ": " + media.path)
    tvDialogDate.text = (getString(R.string.date) + ": " + DateUtils.formatDate(
        media.modifyTime
    ))
    tvDialogSize.text = (getString(R.string.sum_size) + ": " + FileSizeFormatter.formatSizeDefault(
        media.size
    ))
    if (!TextUtils.isEmpty(media.height) && !TextUtils.isEmpty(media.width)) {
      tvDialogResolution.text =
        getString(R.string.resolution) + ":  " + media.height + " x " + media.width
      tvDialogResolution.visibility = View.VISIBLE
    } else {
      tvDialogResolution.visibility = View.GONE
    }
    val context: Context? = activity
    if (context != null) {
      MaterialDialog(context).show {
        title(text = media.name)
        customView(view = contentView)
        positiveButton {}
        cancelable(false)
        cancelOnTouchOutside(false)
      }
    }
  }

  /**
   * The prefill omits the extension, and the dialog, fragment, stripped name, full name and path
   * all go to RenameMediaDialogAction. The !! throws if removeExtension returns null.
   */
  private fun showRenameDialog(path: String, name: String) {
    val nameWithoutExtension: String = FileUtils.removeExtension(name)!!
    val context: Context? = activity
    if (context != null) {
      MaterialDialog(context).show {
        title(R.string.rename, null)
        input(prefill = nameWithoutExtension)
        positiveButton(
            click = RenameMediaDialogAction(this, this@PhotoFragment, nameWithoutExtension, name, path)
        )
        negativeButton {}
        cancelable(false)
        cancelOnTouchOutside(false)
      }
    }
  }

  /**
   * Shows select, info and delete, hides the rest, and then refreshes the title for the current
   * count.
   */
  private fun showEditMenuItems() {
    layoutMenuItem?.isVisible = false
    selectMenuItem?.isVisible = true
    infoMenuItem?.isVisible = true
    deleteMenuItem?.isVisible = true
    editMenuItem?.isVisible = false
    sortMenuItem?.isVisible = false
    refreshMenuItem?.isVisible = false
    if (mAdapter != null) {
      updateTitle(mAdapter!!.selectedCount)
    }
  }

  /**
   * Reverses showEditMenuItems but leaves the title alone, so callers set it themselves.
   */
  fun showNormalMenu() {
    deleteMenuItem?.isVisible = false
    selectMenuItem?.isVisible = false
    infoMenuItem?.isVisible = false
    layoutMenuItem?.isVisible = true
    editMenuItem?.isVisible = true
    sortMenuItem?.isVisible = true
    refreshMenuItem?.isVisible = true
  }

  /**
   * The chosen index is stored under sort_photo_index. The positive button then rescans, which
   * applies the new order in onMediaLoaded.
   */
  private fun showSortDialog() {
    val context: Context? = activity
    if (context != null) {
      MaterialDialog(context).show {
        title(text = getString(R.string.title_sort))
        listItemsSingleChoice(
            R.array.array_photo_sort,
            initialSelection = SettingsManager.getInstance()
                .getInt("sort_photo_index")
        ) { _, index, _ ->
          SettingsManager.getInstance()
              .putInt(requireActivity(), "sort_photo_index", index)
        }
        positiveButton {
          loadMedia(getPhotoType())
        }
      }
    }
  }

  /**
   * The cast requires the scanner to deliver an ArrayList and throws ClassCastException otherwise.
   */
  private fun onMediaLoaded(
    medias: List<Media>,
    type: Int
  ) {
    mMedias.clear()
    mMedias = medias as ArrayList<Media>
    // Only the resumed tab sets the shared max count, so a background scan cannot overwrite the
    // count of the tab on screen.
    if (isResumed) PathSelector.setMaxCount(mMedias.size)
    sortMedia(mMedias)

    if (mMedias.size > 0) {
      view?.findViewById<View>(R.id.empty_view)?.visibility = View.GONE
      view?.findViewById<View>(R.id.detail_recycler_view)?.visibility = View.VISIBLE

      editMenuItem?.isVisible = true
      sortMenuItem?.isVisible = true
      layoutMenuItem?.isVisible = true
      refreshMenuItem?.isVisible = true

      // The type is persisted only on a non-empty result.
      SettingsManager.getInstance()
          .putInt(activity, "show_photo_type", type)
      // A new adapter on each load receives the current PathSelector paths as its selection, so
      // the selections survive the rebuild.
      mAdapter = context?.let {
        PhotoListAdapter(
            it, mGlideRequestManager,
            mMedias, PathSelector.getPaths() as ArrayList<String>,
            this
        )
      }
      mAdapter?.let {

        it.setListListener(this)
        it.setGridListener(this)
      }

      // type 1 shows a grid, anything else a linear list
      if (type == 1) {
        mAdapter?.setItemViewType(2)
        view?.findViewById<RecyclerView>(R.id.detail_recycler_view)
            ?.layoutManager = gridLayoutManager
      } else {
        mAdapter?.setItemViewType(1)
        view?.findViewById<RecyclerView>(R.id.detail_recycler_view)
            ?.layoutManager = linearLayoutManager
      }
      view?.findViewById<RecyclerView>(R.id.detail_recycler_view)?.adapter =
          mAdapter
    } else {
      view?.findViewById<View>(R.id.empty_view)?.visibility = View.VISIBLE
      view?.findViewById<View>(R.id.detail_recycler_view)?.visibility = View.GONE

      editMenuItem?.isVisible = false
      sortMenuItem?.isVisible = false
      infoMenuItem?.isVisible = false
      layoutMenuItem?.isVisible = false
      refreshMenuItem?.isVisible = true
    }
  }

  /**
   * mainActivity is null when the host is not a MainActivity, and every action bar call then does
   * nothing.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasOptionsMenu(true)
    mainActivity = activity as? MainActivity
  }

  /**
   * Captures the items that the visibility helpers toggle. The layout icon shows the other layout:
   * grid (type 1) gets the linear icon.
   */
  override fun onCreateOptionsMenu(
    menu: Menu,
    inflater: MenuInflater
  ) {
    super.onCreateOptionsMenu(menu, inflater)

    activity?.menuInflater?.inflate(R.menu.menu_media, menu)

    selectMenuItem = menu.findItem(R.id.select)
    deleteMenuItem = menu.findItem(R.id.delete)
    layoutMenuItem = menu.findItem(R.id.layout)
    editMenuItem = menu.findItem(R.id.edit)
    sortMenuItem = menu.findItem(R.id.sort)
    infoMenuItem = menu.findItem(R.id.info)
    refreshMenuItem = menu.findItem(R.id.refresh)

    if (getPhotoType() == 1) {
      layoutMenuItem?.setIcon(R.drawable.ic_layout_linear)
    } else {
      layoutMenuItem?.setIcon(R.drawable.ic_layout_grid)
    }
    if (isEditMode) {
      showEditMenuItems()
    } else {
      showNormalMenu()
    }
    super.onCreateOptionsMenu(menu, inflater)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_photo, container, false)
  }

  /**
   * Dismisses any open item menu before the fragment goes away.
   */
  override fun onDestroy() {
    dismissMenuDialog()
    super.onDestroy()
  }

  /**
   * Handle fragment menu options
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Each handled id returns true. Unknown ids defer to the superclass.
    try {
      return when (item.itemId) {
        R.id.edit -> {
          toggleEditMode()
          true
        }
        // Switches between select-all and clear based on the item's current check, then flips the
        // check and refreshes the count.
        R.id.select -> {
          if (selectMenuItem != null && mAdapter != null) {
            if (selectMenuItem!!.isChecked) {
              selectMenuItem!!.setIcon(R.drawable.menu_select_all)
              mAdapter!!.clearSelection()
            } else {
              selectMenuItem!!.setIcon(R.drawable.menu_unselect_all)
              mAdapter!!.selectAll()
            }
            selectMenuItem!!.isChecked = !selectMenuItem!!.isChecked
            updateTitle(mAdapter!!.selectedCount)
          }
          true
        }
        R.id.refresh -> {
          loadMedia(getPhotoType())
          true
        }
        R.id.delete -> {
          confirmDeleteAll()
          true
        }
        R.id.sort -> {
          showSortDialog()
          true
        }
        // Nothing selected shows a toast, one selected shows that photo's details, and two or more
        // show the size and count totals.
        R.id.info -> {
          if ((mAdapter?.checkedPositions?.size() ?: 0) < 1) {
            Toast.makeText(
                requireActivity(),
                getString(R.string.msg_select_item_details),
                Toast.LENGTH_SHORT
            ).show()
          } else if (mAdapter != null) {
            if (mAdapter!!.selectedCount == 1) {
              showMediaInfo(mAdapter!!.selectedMedias[0])
            } else if (mAdapter!!.selectedCount > 1) {
              showMultiInfo()
            }
          }
          true
        }
        // Swaps type 2 to grid (1) and type 1 to linear (2), changing the manager and item view
        // type without rescanning. Any other stored value leaves the layout unchanged.
        R.id.layout -> {
          val type = getPhotoType()
          if (type == 2) {
            SettingsManager.getInstance()
                .putInt(
                    requireActivity(), "show_photo_type",
                    1
                )
            layoutMenuItem?.setIcon(R.drawable.ic_layout_linear)
            mAdapter?.setItemViewType(2)
            requireView().findViewById<RecyclerView>(R.id.detail_recycler_view)
                .layoutManager = gridLayoutManager
            mAdapter?.notifyDataSetChanged()
          } else if (type == 1) {
            SettingsManager.getInstance()
                .putInt(
                    requireActivity(), "show_photo_type",
                    2
                )
            layoutMenuItem?.setIcon(R.drawable.ic_layout_grid)
            mAdapter?.setItemViewType(1)
            requireView().findViewById<RecyclerView>(R.id.detail_recycler_view)
                .layoutManager = linearLayoutManager
            mAdapter?.notifyDataSetChanged()
          }
          true
        }
        else -> {
          super.onOptionsItemSelected(item)
        }
      }
    } catch (e: Exception) {
    }
    return super.onOptionsItemSelected(item)
  }

  // The tab on screen owns the PathSelector that the Video and Photo tabs share
  override fun onResume() {
    super.onResume()
    // The max count is the size of the last loaded list, which is 0 before the first scan.
    PathSelector.setMaxCount(mMedias.size)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Setup must come first, since the scan result needs the Glide manager and the configured
    // RecyclerView.
    initialize()
    loadMedia(getPhotoType())
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object {
    fun newInstance(): PhotoFragment {
      return PhotoFragment()
    }
  }
}
