/*
 * Keeps a process-wide, duplicate-free list of selected paths with an optional limit, where a
 * maxCount of -1 means no limit. setMaxCount clears the list before setting the limit, so it must
 * come before adding paths.
 */
package com.dralalix.library.selection

import com.dralalix.library.R
import com.dralalix.library.app.AppGlobals

/**
 * Maintain a list of selected paths
 */
object PathSelector {

    private val application = AppGlobals.getApplication()
    private val FOLDER_NAME = application.applicationContext.getString(R.string.app_name)

    private val paths: MutableList<String>
    private var maxCount = -1

    init {
        paths = ArrayList()
    }

    private fun pathCount(): Int {
        return paths.size
    }

    /**
     * Nulls, duplicates and paths that arrive once the limit is reached are dropped without
     * notice; for example, with maxCount 2 and two paths held, a third is ignored.
     */
    fun addPath(path: String?) {
        if (path != null && hasRoom()) {
            if (!paths.contains(path)) {
                paths.add(path)
            }
        }
    }

    fun getMaxCount(): Int {
        return maxCount
    }

    /**
     * Returns the backing list itself, so callers see later additions and removals.
     */
    fun getPaths(): List<String> {
        return paths
    }

    fun removePath(path: String) {
        if (paths.contains(path)) {
            paths.remove(path)
        }
    }

    fun clearPaths() {
        paths.clear()
        maxCount = -1
    }

    fun setMaxCount(max: Int) {
        // Clear out any existing information
        clearPaths()
        maxCount = max
    }

    fun hasRoom(): Boolean {
        return ((maxCount == -1) || (pathCount() < maxCount))
    }
}
