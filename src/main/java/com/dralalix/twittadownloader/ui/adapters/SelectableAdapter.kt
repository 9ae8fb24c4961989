/*
 * Base RecyclerView adapter that tracks which items are selected, marking items whose path matches
 * any of the given paths at construction and letting toggleSelection add or remove one afterwards.
 */
package com.dralalix.twittadownloader.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import com.dralalix.twittadownloader.model.BaseFile

abstract class SelectableAdapter<VH : RecyclerView.ViewHolder, T : BaseFile>(val items: List<T>, selectedPaths: List<String?>) : RecyclerView.Adapter<VH>() {
    private val selectedItems: MutableList<BaseFile> = ArrayList()

    private fun restoreSelection(selectedPaths: List<String?>?) {
        if (selectedPaths == null) return
        for (i in items.indices)
            for (j in selectedPaths.indices) {
                // A path listed twice adds the item twice.
                if (items[i].path == selectedPaths[j])
                    selectedItems.add(items[i])
            }
    }

    open fun toggleSelection(item: BaseFile) { if (selectedItems.contains(item)) selectedItems.remove(item) else selectedItems.add(item) }

    /**
     * Runs after selectedItems is initialized, since it is declared above.
     */
    init {
        restoreSelection(selectedPaths)
    }
}
