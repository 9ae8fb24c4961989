/*
 * Binds media items into rows whose single layout holds both a list view and a grid view.
 * itemViewType picks which one is visible: 1 means list and any other value means grid. Selection
 * is kept in three places at once: checkedPositions keyed by adapter position, the shared
 * PathSelector holding file paths, and toggleSelection from the base adapter. All three are
 * updated from each row's checkbox listener. Taps, long presses and the more button reach the
 * caller through MediaActionListener in list mode or MediaListener in grid mode, and taps pass
 * only when ClickThrottle.isClickAllowed() is true.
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
 * medias and selectedPaths are handed to SelectableAdapter, whose items list backs every position
 * used here. selectionListener receives onDataChanged after each checkbox change and after each
 * single-pick long press.
 */
class PhotoListAdapter(
        private val context: Context,
        private val glide: RequestManager,
        medias: ArrayList<Media>,
        selectedPaths: ArrayList<String>,
        private val selectionListener: AdapterListener?) : SelectableAdapter<PhotoListAdapter.PhotoViewHolder, Media>(medias, selectedPaths) {

    /**
     * Checked state by adapter position. Unchecking deletes the entry rather than storing false,
     * so size() equals the checked count; for example, selectAll on 5 items gives 5.
     */
    val checkedPositions = SparseBooleanArray()
    /**
     * Used as both width and height in Glide's override for list and grid thumbnails.
     */
    private var thumbnailSize = 0

    private var selectionMode = false
    /**
     * Shared by every position, so all rows use the same layout at any one time.
     */
    private var itemViewType = 1
    /**
     * -1 means no custom colour, and names then use R.color.item_text.
     */
    private var textColorRes = -1
    private var listListener: MediaActionListener? = null
    private var gridListener: MediaListener? = null

    override fun getItemCount() = items.size // getItemCount返回类型不能为空类型

    override fun getItemViewType(position: Int) = itemViewType

    /**
     * Empties checkedPositions and the items' isChecked flags, then rebinds so checkboxes and
     * overlays reset.
     */
    fun clearSelection() {
        checkedPositions.clear()
        items.forEach {
            it.isChecked = false
        }
        notifyDataSetChanged()
    }

    /**
     * Walks positions 0 until items.size and keeps those marked in checkedPositions, so the result
     * follows item order, not the order in which items were checked.
     */
    val selectedMedias: List<Media> get() {
        val selected = ArrayList<Media>()
        for (i in 0 until items.size) {
            if (checkedPositions.get(i)) selected.add(items[i])
        }
        return selected
    }

    val selectedCount get() = checkedPositions.size()

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> {
                holder.gridContent.visibility = View.GONE
                holder.listContent.visibility = View.VISIBLE
                // The position is stored on the checkbox tag so the change listener, which
                // outlives this bind, reads the position the box was last bound to.
                holder.listCheckBox.tag = position

                val media = items[position]
                if (ContextChecker.isContextAlive(holder.listThumbnail.context))
                    // Loading is skipped when the view's context is no longer alive;
                    // thumbnail(0.5f) first loads a half-size version.
                    glide.load(File(media.path)).apply(RequestOptions.centerCropTransform().override(thumbnailSize, thumbnailSize).placeholder(R.drawable.photo_thumbnail_placeholder)).thumbnail(0.5f).into(holder.listThumbnail)

                // 长按
                holder.itemView.setOnLongClickListener { handleListLongPress(holder, media) }
                // In selection mode a tap flips the checkbox, which fires its change listener
                // below and updates the selection; the click is reported to listListener either
                // way.
                holder.itemView.setOnClickListener { if (ClickThrottle.isClickAllowed()) { if (selectionMode) holder.listCheckBox.isChecked = !holder.listCheckBox.isChecked; listListener?.onListItemClick(media) } }

                holder.listName.text = media.name

                if (textColorRes != -1)
                    holder.listName.setTextColor(ContextCompat.getColor(context, textColorRes))
                else
                    holder.listName.setTextColor(ContextCompat.getColor(context, R.color.item_text))

                // Duration is divided by 1000 before formatting, so 65000 is passed as 65.
                holder.listTime.text = DateUtils.formatDuration(media.duration / 1000)
                holder.listMoreButton.setOnClickListener { if (ClickThrottle.isClickAllowed()) listListener?.onListMenuClick(media) }

                // Detaching the old listener first stops the isChecked writes below, made while
                // restoring a recycled holder, from firing the previous item's listener and
                // changing its selection.
                holder.listCheckBox.setOnCheckedChangeListener(null)
                holder.listCheckBox.visibility = View.GONE

                if (selectionMode) {
                    holder.listCheckBox.visibility = View.VISIBLE
                    holder.listMoreButton.visibility = View.INVISIBLE
                    holder.listCheckBox.isChecked = checkedPositions.get(position, false)
                } else {
                    holder.listCheckBox.visibility = View.GONE
                    holder.listMoreButton.visibility = View.VISIBLE
                    holder.listCheckBox.isChecked = false
                    // Outside selection mode every bind empties checkedPositions, so all checked
                    // positions are dropped as soon as any row is rebound.
                    checkedPositions.clear()
                }

                holder.listTransparentBg.visibility = if (holder.listCheckBox.isChecked) View.VISIBLE else View.GONE

                // Attached only after the state is restored, so it reacts to user toggles and to
                // the tap and long-press paths. Each change updates toggleSelection, the overlay,
                // checkedPositions and PathSelector together, then notifies selectionListener.
                holder.listCheckBox.setOnCheckedChangeListener { button, b ->
                    toggleSelection(media)
                    holder.listTransparentBg.visibility = if (b) View.VISIBLE else View.GONE
                    val pos = button.tag as Int
                    if (b) {
                        checkedPositions.put(pos, true)
                        PathSelector.addPath(media.path)
                    } else {
                        checkedPositions.delete(pos)
                        PathSelector.removePath(media.path)
                    }
                    selectionListener?.onDataChanged()
                }
            }

            else -> {
                // Grid branch: the same steps as the list branch, applied to the grid views and
                // reported through gridListener.
                holder.gridContent.visibility = View.VISIBLE
                holder.listContent.visibility = View.GONE
                holder.gridCheckBox.tag = position

                val media = items[position]
                if (ContextChecker.isContextAlive(holder.gridThumbnail.context))
                    glide.load(File(media.path)).apply(RequestOptions.centerCropTransform().override(thumbnailSize, thumbnailSize).placeholder(R.drawable.photo_thumbnail_placeholder)).thumbnail(0.5f).into(holder.gridThumbnail)

                holder.gridName.text = media.name

                if (textColorRes != -1)
                    holder.gridName.setTextColor(ContextCompat.getColor(context, textColorRes))
                else
                    holder.gridName.setTextColor(ContextCompat.getColor(context, R.color.item_text))

                holder.gridTime.text = DateUtils.formatDuration(media.duration / 1000)
                holder.gridMoreButton.setOnClickListener { if (ClickThrottle.isClickAllowed()) gridListener?.onGridMenuClick(media) }

                // 长按
                holder.itemView.setOnLongClickListener { handleGridLongPress(holder, media) }

                holder.itemView.setOnClickListener { if (ClickThrottle.isClickAllowed()) { if (selectionMode) holder.gridCheckBox.isChecked = !holder.gridCheckBox.isChecked; gridListener?.onGridItemClick(media) } }

                holder.gridCheckBox.setOnCheckedChangeListener(null)
                holder.gridCheckBox.visibility = View.GONE

                // 选中
                if (selectionMode) {
                    holder.gridCheckBox.visibility = View.VISIBLE
                    // The list branch keeps the more button's space with INVISIBLE, while the grid
                    // branch removes it with GONE.
                    holder.gridMoreButton.visibility = View.GONE
                    holder.gridCheckBox.isChecked = checkedPositions.get(position, false)
                } else {
                    holder.gridCheckBox.visibility = View.GONE
                    holder.gridMoreButton.visibility = View.VISIBLE
                    holder.gridCheckBox.isChecked = false
                    checkedPositions.clear()
                }

                holder.gridTransparentBg.visibility = if (holder.gridCheckBox.isChecked) View.VISIBLE else View.GONE

                holder.gridCheckBox.setOnCheckedChangeListener { button, b ->
                    toggleSelection(media)
                    holder.gridTransparentBg.visibility = if (b) View.VISIBLE else View.GONE
                    val pos = button.tag as Int
                    if (b) {
                        checkedPositions.put(pos, true)
                        PathSelector.addPath(media.path)
                    } else {
                        checkedPositions.delete(pos)
                        PathSelector.removePath(media.path)
                    }
                    selectionListener?.onDataChanged()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false)
        return PhotoViewHolder(view)
    }

    /**
     * Refills checkedPositions for 0 until items.size, sets each item's isChecked, and rebinds
     * every row.
     */
    fun selectAll() {
        checkedPositions.clear()
        for (i in 0 until items.size) {
            checkedPositions.put(i, true)
            items[i].isChecked = true
        }
        notifyDataSetChanged()
    }

    fun setGridListener(gridListener: MediaListener) { this.gridListener = gridListener }

    fun setItemViewType(itemViewType: Int) { this.itemViewType = itemViewType }

    /**
     * The setter does not refresh the list; rows switch when they are next bound. The same holds
     * for setItemViewType.
     */
    fun setSelectionMode(selectionMode: Boolean) { this.selectionMode = selectionMode }

    fun setListListener(listListener: MediaActionListener) { this.listListener = listListener }

    /**
     * With a max count of 1, the path is added directly and the checkbox is left alone. Otherwise
     * the box flips when it is being unchecked, or when it is being checked and
     * PathSelector.hasRoom() is true, so a full selection ignores long presses on unchecked rows.
     * The flip goes through the checkbox listener. Returns the grid listener's answer, or false
     * when there is none.
     */
    private fun handleGridLongPress(holder: PhotoViewHolder, media: Media): Boolean {
        when {
            PathSelector.getMaxCount() == 1 -> {
                PathSelector.addPath(media.path)
                selectionListener?.onDataChanged()
            }
            holder.gridCheckBox.isChecked || PathSelector.hasRoom() -> holder.gridCheckBox.isChecked = !holder.gridCheckBox.isChecked
        }
        return gridListener?.onGridItemLongClick(media) ?: false
    }

    /**
     * Same rules as handleGridLongPress, using the list checkbox and listListener.
     */
    private fun handleListLongPress(holder: PhotoViewHolder, media: Media): Boolean {
        when {
            PathSelector.getMaxCount() == 1 -> {
                PathSelector.addPath(media.path)
                selectionListener?.onDataChanged()
            }
            holder.listCheckBox.isChecked || PathSelector.hasRoom() -> holder.listCheckBox.isChecked = !holder.listCheckBox.isChecked
        }
        return listListener?.onListItemLongClick(media) ?: false
    }

    /**
     * Holds both the list views and the grid views of item_photo; onBindViewHolder shows one set
     * and hides the other.
     */
    class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The list checkbox is found by the appcompat library's checkbox id, not by an id defined
         * in this app.
         */
        val listCheckBox: AppCompatCheckBox = itemView.findViewById(androidx.appcompat.R.id.checkbox)
        val listThumbnail: ImageView = itemView.findViewById(R.id.image_thumbnail_iv)
        val listMoreButton: ImageView = itemView.findViewById(R.id.more_btn)
        val listTransparentBg: View = itemView.findViewById(R.id.transparent_bg)
        val listName: TextView = itemView.findViewById(R.id.image_name_tv)
        val listTime: TextView = itemView.findViewById(R.id.image_time_tv)

        val gridCheckBox: AppCompatCheckBox = itemView.findViewById(R.id.grid_checkbox)
        val gridThumbnail: ImageView = itemView.findViewById(R.id.image_grid_thumbnail)
        val gridMoreButton: ImageView = itemView.findViewById(R.id.grid_more_btn)
        val gridName: TextView = itemView.findViewById(R.id.tv_video_grid_name)
        val gridTime: TextView = itemView.findViewById(R.id.tv_video_grid_time)
        val gridTransparentBg: View = itemView.findViewById(R.id.grid_transparent_bg)

        val listContent: RelativeLayout = itemView.findViewById(R.id.rl_list_content)
        val gridContent: RelativeLayout = itemView.findViewById(R.id.rl_grid_content)
    }
}
