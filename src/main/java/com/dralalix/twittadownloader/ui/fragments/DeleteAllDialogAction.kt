/*
 * Dialog callback that deletes every photo held by the fragment's adapter. On success it reloads
 * the media, and on failure it shows a toast.
 */
package com.dralalix.twittadownloader.ui.fragments

import com.afollestad.materialdialogs.MaterialDialog
import com.dralalix.twittadownloader.fileops.MediaFileOps

internal class DeleteAllDialogAction(val fragment: PhotoFragment) : (MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        // If there is no activity or adapter, nothing is deleted, but edit mode still ends.
        fragment.activity?.let { activity ->
            fragment.getAdapter()?.let {
                MediaFileOps.deletePhotos(activity, it,
                    RefreshAfterDeleteAll(activity, this),
                    ToastAfterDeleteAllError(activity, this))
            }
        }

        // These run right after the delete is started, without waiting for its result.
        fragment.setEditMode(false)
        fragment.showNormalMenu()
    }
}
