/*
 * Dialog callback that deletes videos through the fragment's adapter. It refreshes the list on
 * success or shows a failure toast, then leaves selection mode.
 */
package com.dralalix.twittadownloader.ui.fragments

import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.dralalix.twittadownloader.R
import com.dralalix.twittadownloader.fileops.MediaFileOps

class ConfirmDeleteAllAction(private val fragment: VideoFragment) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        val ctx = fragment.activity
        if (ctx != null) {
            val videoAdapter = fragment.adapter
            if (videoAdapter != null) {
                MediaFileOps.deleteVideos(ctx, videoAdapter, {
                    // success
                    fragment.refreshMedia()
                }, {
                    Toast.makeText(ctx, fragment.getString(R.string.toast_delete_fail), Toast.LENGTH_SHORT).show()
                })
            }
        }
        // This runs even when the activity or adapter is null and deletion never starts, so the
        // normal menu is restored either way.
        fragment.isSelectionMode = false
        fragment.showNormalMenu()
    }
}
