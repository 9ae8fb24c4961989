/*
 * Dialog callback that deletes one media item, then refreshes the fragment's list on success or
 * shows a short failure toast.
 */
package com.dralalix.twittadownloader.ui.fragments

import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.dralalix.twittadownloader.R
import com.dralalix.twittadownloader.fileops.MediaFileOps
import com.dralalix.twittadownloader.model.Media

class ConfirmDeleteAction(private val fragment: VideoFragment, private val media: Media) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        // Returns without deleting if the fragment has no activity, since the delete call needs a
        // context.
        val ctx = fragment.activity ?: return
        MediaFileOps.deleteMedia(ctx, media, {
            fragment.refreshMedia()
        }, {
            Toast.makeText(fragment.activity, ctx.getString(R.string.toast_delete_fail), Toast.LENGTH_SHORT).show()
        })
    }
}
