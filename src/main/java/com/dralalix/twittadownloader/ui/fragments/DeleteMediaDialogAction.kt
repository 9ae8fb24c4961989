/*
 * Dialog callback that removes one media item from the store. On success it reloads the fragment's
 * media, and on error it shows a toast.
 */
package com.dralalix.twittadownloader.ui.fragments

import com.afollestad.materialdialogs.MaterialDialog
import com.dralalix.twittadownloader.fileops.MediaFileOps
import com.dralalix.twittadownloader.model.Media

internal class DeleteMediaDialogAction(val fragment: PhotoFragment, val media: Media) :
    (MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        // Nothing happens when the fragment is not attached to an activity.
        fragment.activity?.let {
            MediaFileOps.removeMediaFromStore(it, media,
                RefreshOnSuccess(this),
                ToastOnError(it, this))
        }
    }
}
