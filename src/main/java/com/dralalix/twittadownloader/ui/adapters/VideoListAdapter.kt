/*
 * A RecyclerView adapter that shows media items using one item layout, which holds both a list
 * section and a grid section, and a bind shows one section and hides the other. Each item can be
 * checked while selection mode is on. The checked state is kept in checkedStates by adapter
 * position, copied into PathSelector by path, and each change is reported to AdapterListener.
 * Taps, long presses and menu buttons go to MediaActionListener in list mode and MediaListener in
 * grid mode. setViewType and setSelectionMode only store a value, so the rows show it only after
 * they are bound again.
 */
package com.dralalix.twittadownloader.ui.adapters

import android.content.Context
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dralalix.library.selection.PathSelector
import com.dralalix.library.utils.ClickThrottle
import com.dralalix.library.utils.ContextChecker
import com.dralalix.library.utils.DateUtils
import com.dralalix.twittadownloader.R
import com.dralalix.twittadownloader.model.Media
import com.dralalix.twittadownloader.net.callback.MediaActionListener
import com.dralalix.twittadownloader.net.callback.MediaListener
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import java.io.File

/**
 * The item list and selected paths are passed to SelectableAdapter, which supplies the items and
 * toggleSelection used here.
 */
class VideoListAdapter(
	private val context: Context,
	private val glide: RequestManager,
	medias: ArrayList<Media>,
	selectedPaths: ArrayList<String>,
	private val listener: AdapterListener?
) : SelectableAdapter<VideoListAdapter.VideoViewHolder, Media>(medias, selectedPaths) {
	private var gridListener: MediaListener? = null

	private var listListener: MediaActionListener? = null

	// 1 = list layout, any other value = grid layout
	private var viewType = 1

	/**
	 * Maps an adapter position to true for each checked row. Unchecking deletes the key instead of
	 * storing false, so the map's size is the selected count.
	 */
	val checkedStates = SparseBooleanArray()

	private var selectionMode = false
	/**
	 * -1 means no custom color was chosen, and names fall back to R.color.text_white.
	 */
	private var textColorRes: Int = -1
	/**
	 * Passed to Glide's override as both width and height of each thumbnail.
	 */
	private var thumbSize = 0

	/**
	 * Every position returns the same value, so all rows use one mode at a time;
	 * onCreateViewHolder ignores it and always inflates item_media.
	 */
	override fun getItemViewType(position: Int): Int =
		viewType

	override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
		val viewType = getItemViewType(position)

		if (viewType == 1) {
			holder.gridContent.visibility = View.GONE
			holder.listContent.visibility = View.VISIBLE

			// Stores the position bound now, and the checked-change listener below reads it back
			// as its checkedStates key.
			holder.listCheckBox.tag = position

			val video = items[position]

			// Glide loads only while the thumbnail's context is still alive, as ContextChecker
			// judges it.
			if (ContextChecker.isContextAlive(holder.listThumb.context)) {
				// Loads the local file at video.path, center-cropped, with a half-size thumbnail
				// request shown first.
				glide.load(File(video.path))
					.apply(
						RequestOptions.centerCropTransform()
							.override(thumbSize, thumbSize)
							.placeholder(R.drawable.no_image_placeholder)
					)
					.thumbnail(0.5f)
					.into(holder.listThumb)
			}

			holder.itemView.setOnLongClickListener {
				onListLongPress(holder, video)
			}

			// In selection mode a tap flips the checkbox, which runs the checked-change listener
			// set below, and the click is still passed on.
			holder.itemView.setOnClickListener {
				if (ClickThrottle.isClickAllowed()) {
					if (selectionMode) {
						holder.listCheckBox.isChecked = !holder.listCheckBox.isChecked
					}
					listListener?.onListItemClick(video)
				}
			}

			holder.listName.text = video.name

			if (textColorRes != -1) {
				holder.listName.setTextColor(ContextCompat.getColor(context, textColorRes))
			} else {
				holder.listName.setTextColor(ContextCompat.getColor(context, R.color.text_white))
			}

			// The duration is divided by 1000 before formatting, so 65000 is passed as 65.
			holder.listDuration.text = DateUtils.formatDuration(video.duration / 1000)

			holder.listMenuButton.setOnClickListener {
				if (ClickThrottle.isClickAllowed()) {
					listListener?.onListMenuClick(video)
				}
			}

			// Detach the listener of a recycled holder before restoring the checked state
			holder.listCheckBox.setOnCheckedChangeListener(null)

			// Determine whether the checkbox and menu button will be shown/hidden
			holder.listCheckBox.visibility = View.GONE
			// In list mode the menu button becomes INVISIBLE and keeps its space, while the grid
			// branch uses GONE.
			if (selectionMode) { // if selectionMode is active
				holder.listCheckBox.visibility = View.VISIBLE
				holder.listMenuButton.visibility = View.INVISIBLE
				holder.listCheckBox.isChecked = checkedStates.get(position, false)
			} else { // if selectionMode is inactive, clear any selections
				holder.listCheckBox.visibility = View.GONE
				holder.listMenuButton.visibility = View.VISIBLE
				holder.listCheckBox.isChecked = false
				checkedStates.clear()
			}

			// Hide/show item background
			holder.listTransparentBg.visibility = if (holder.listCheckBox.isChecked) View.VISIBLE else View.GONE

			// Toggle item checkbox
			holder.listCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
				toggleSelection(video)
				// This listener is attached only after isChecked was restored, so restoring the
				// state during a bind never adds or removes paths.
				holder.listTransparentBg.visibility = if (isChecked) View.VISIBLE else View.GONE
				// The key comes from the tag, which holds the position of the holder's latest
				// bind.
				val index = buttonView.tag as Int
				if (isChecked) {
					checkedStates.put(index, true)
					PathSelector.addPath(video.path)
				} else {
					checkedStates.delete(index)
					PathSelector.removePath(video.path)
				}
				listener?.onDataChanged()
			}
		} else {
			holder.gridContent.visibility = View.VISIBLE
			holder.listContent.visibility = View.GONE

			holder.gridCheckBox.tag = position

			val video = items[position]

			if (ContextChecker.isContextAlive(holder.gridThumb.context)) {
				glide.load(File(video.path))
					.apply(
						RequestOptions.centerCropTransform()
							.override(thumbSize, thumbSize)
							.placeholder(R.drawable.no_image_placeholder)
					)
					.thumbnail(0.5f)
					.into(holder.gridThumb)
			}

			holder.gridName.text = video.name

			if (textColorRes != -1) {
				holder.gridName.setTextColor(ContextCompat.getColor(context, textColorRes))
			} else {
				holder.gridName.setTextColor(ContextCompat.getColor(context, R.color.text_white))
			}

			holder.gridDuration.text = DateUtils.formatDuration(video.duration / 1000)

			holder.gridMenuButton.setOnClickListener {
				// A throttled click reaches the grid listener only if one is set.
				if (ClickThrottle.isClickAllowed() && gridListener != null) {
					gridListener?.onGridMenuClick(video)
				}
			}

			holder.itemView.setOnLongClickListener {
				onGridLongPress(holder, video)
			}

			holder.itemView.setOnClickListener {
				if (ClickThrottle.isClickAllowed()) {
					if (selectionMode) {
						holder.gridCheckBox.isChecked = !holder.gridCheckBox.isChecked
					}
					gridListener?.onGridItemClick(video)
				}
			}

			// Detach the listener of a recycled holder before restoring the checked state
			holder.gridCheckBox.setOnCheckedChangeListener(null)

			// Determine whether the checkbox and menu button will be shown/hidden
			holder.gridCheckBox.visibility = View.GONE
			if (selectionMode) { // if selectionMode is active
				holder.gridCheckBox.visibility = View.VISIBLE
				holder.gridMenuButton.visibility = View.GONE
				// Restores the state from checkedStates, so a recycled holder shows the check of
				// its new position and not of its old one.
				holder.gridCheckBox.isChecked = checkedStates.get(position, false)
			} else { // if selectionMode is inactive, clear any selections
				holder.gridCheckBox.visibility = View.GONE
				holder.gridMenuButton.visibility = View.VISIBLE
				holder.gridCheckBox.isChecked = false
				checkedStates.clear()
			}

			// Hide/show item background
			holder.gridTransparentBg.visibility = if (holder.gridCheckBox.isChecked) View.VISIBLE else View.GONE

			// Toggle item checkbox
			holder.gridCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
				toggleSelection(video)
				holder.gridTransparentBg.visibility = if (isChecked) View.VISIBLE else View.GONE
				val index = buttonView.tag as Int
				if (isChecked) {
					checkedStates.put(index, true)
					PathSelector.addPath(video.path)
				} else {
					checkedStates.delete(index)
					PathSelector.removePath(video.path)
				}
				listener?.onDataChanged()
			}
		}
	}

	override fun getItemCount(): Int =
		items.size

	/**
	 * Each holder contains both the list and the grid views, so one view type is enough for both
	 * modes.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
		val inflater = LayoutInflater.from(context)
		val view = inflater.inflate(R.layout.item_media, parent, false)
		return VideoViewHolder(view)
	}

	/**
	 * Resets the adapter's map and each item's isChecked, then rebinds every row. It does not
	 * remove any path from PathSelector.
	 */
	fun clearSelection() {
		checkedStates.clear()
		for (mediaFile in items) {
			mediaFile.isChecked = false
		}
		notifyDataSetChanged()
	}

	/**
	 * Walks positions in order and picks those whose key is true; for example, keys {0, 2} over
	 * three items return items 0 and 2.
	 */
	val selectedMedia: List<Media> get() {
		val mediaFiles: MutableList<Media> = ArrayList()
		for (i in items.indices) {
			if (checkedStates.get(i)) {
				mediaFiles.add(items[i])
			}
		}
		return mediaFiles
	}

	/**
	 * Equals the number of checked positions because unchecked keys are removed.
	 */
	val selectedCount: Int get() =
		checkedStates.size()

	/**
	 * Marks every position and item as checked and rebinds. PathSelector is not updated, since
	 * binds set the checkboxes while their listeners are detached.
	 */
	fun selectAll() {
		checkedStates.clear()
		for (i in items.indices) {
			checkedStates.put(i, true)
			items[i].isChecked = true
		}
		notifyDataSetChanged()
	}

	fun setGridListener(listener: MediaListener) {
		gridListener = listener
	}

	fun setViewType(viewType: Int) {
		this.viewType = viewType
	}

	fun setSelectionMode(mode: Boolean) {
		selectionMode = mode
	}

	fun setListListener(listener: MediaActionListener) {
		listListener = listener
	}

	/**
	 * With a maximum of one, the path is added directly and the checkbox is left alone. Otherwise
	 * the checkbox flips only if it is checked, since unchecking is always allowed, or if
	 * PathSelector has room. That flip runs the checked-change listener, which records the
	 * position and path. The grid listener's answer becomes the long-press result, and false when
	 * no listener is set.
	 */
	private fun onGridLongPress(holder: VideoViewHolder, video: Media): Boolean {
		if (PathSelector.getMaxCount() == 1) {
			PathSelector.addPath(video.path)
			listener?.onDataChanged()
		} else if (holder.gridCheckBox.isChecked || PathSelector.hasRoom()) {
			holder.gridCheckBox.isChecked = !holder.gridCheckBox.isChecked
		}

		return gridListener?.onGridItemLongClick(video) ?: false
	}

	/**
	 * Follows the grid rules with the list checkbox and passes the long press to the list
	 * listener.
	 */
	private fun onListLongPress(holder: VideoViewHolder, video: Media): Boolean {
		if (PathSelector.getMaxCount() == 1) {
			PathSelector.addPath(video.path)
			listener?.onDataChanged()
		} else if (holder.listCheckBox.isChecked || PathSelector.hasRoom()) {
			holder.listCheckBox.isChecked = !holder.listCheckBox.isChecked
		}

		return listListener?.onListItemLongClick(video) ?: false
	}

	/**
	 * Looks up both sections' views once per holder. Each !! throws as soon as the holder is
	 * created if item_media lacks that id; the list checkbox uses the appcompat checkbox id.
	 */
	class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		val listCheckBox = itemView.findViewById<AppCompatCheckBox>(androidx.appcompat.R.id.checkbox)!!
		val listThumb = itemView.findViewById<ImageView>(R.id.thumbnail)!!
		val listMenuButton = itemView.findViewById<ImageView>(R.id.menuButton)!!
		val listTransparentBg = itemView.findViewById<View>(R.id.transparent_bg)!!
		val listName = itemView.findViewById<TextView>(R.id.name)!!
		val listDuration = itemView.findViewById<TextView>(R.id.duration)!!
		val gridCheckBox = itemView.findViewById<AppCompatCheckBox>(R.id.gridView_checkbox)!!
		val gridThumb = itemView.findViewById<ImageView>(R.id.gridView_thumbnail)!!
		val gridMenuButton = itemView.findViewById<ImageView>(R.id.gridView_menuButton)!!
		val gridName = itemView.findViewById<TextView>(R.id.tv_video_grid_name)!!
		val gridDuration = itemView.findViewById<TextView>(R.id.tv_video_grid_time)!!
		val gridTransparentBg = itemView.findViewById<View>(R.id.grid_transparent_bg)!!
		val gridContent = itemView.findViewById<RelativeLayout>(R.id.rl_grid_content)!!
		val listContent = itemView.findViewById<RelativeLayout>(R.id.rl_list_content)!!
	}
}
