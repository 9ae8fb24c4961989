/*
 * Dialog callback that renames a media file to the text typed into the dialog's input field,
 * keeping the old folder and extension. On success it has PhotoFragment reload its media. On
 * failure it shows a short toast. Nothing happens once the fragment has no activity.
 */
package com.dralalix.twittadownloader.ui.fragments

import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.getInputField
import com.dralalix.library.utils.FileUtils
import com.dralalix.twittadownloader.R
import com.dralalix.twittadownloader.fileops.MediaFileOps
import io.reactivex.functions.Consumer

internal class RenameMediaDialogAction(
    private val dialog: MaterialDialog,
    private val fragment: PhotoFragment,
    nameWithoutExtension: String,
    private val fileName: String,
    private val filePath: String
) : (MaterialDialog) -> Unit {

    override fun invoke(it: MaterialDialog) {
        // The extension comes from the old name and is joined with a dot. The typed text is used
        // as is, so empty input gives a name made of only the dot and the extension.
        val newFileName = dialog.getInputField().text.toString() + "." + FileUtils.getExtension(fileName)
        val newFilePath = FileUtils.joinPath(FileUtils.getParentDir(filePath), newFileName)

        fragment.activity?.let {
            MediaFileOps.renameImage(it, filePath, newFilePath, object : Consumer<Boolean> {
                override fun accept(t: Boolean?) {
                    fragment.reloadMedia()
                }
            }, object : Consumer<Throwable> {
                override fun accept(t: Throwable?) {
                    Toast.makeText(fragment.activity, fragment.getString(R.string.failed_to_rename_photo), Toast.LENGTH_SHORT).show()
                }
            })
        }
    }
}
