/*
 * Callback for a rename dialog that builds a new path from the dialog's input text, keeping the
 * old file's parent directory and extension, then asks MediaFileOps to rename the file. On success
 * the fragment reloads its media, and on failure a short toast reports it.
 */
package com.dralalix.twittadownloader.ui.fragments

import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.getInputField
import com.dralalix.library.utils.FileUtils
import com.dralalix.twittadownloader.R
import com.dralalix.twittadownloader.fileops.MediaFileOps

class RenameFileAction(private val dialog: MaterialDialog,
                       private val fragment: VideoFragment,
                       oldName: String,
                       private val fileName: String,
                       private val filePath: String
)
    : (MaterialDialog) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") it: MaterialDialog) {
        // The text comes from the stored dialog, not the argument, and the dot is added here so
        // the extension follows it.
        val targetName = dialog.getInputField().text.toString() + "."
        val newFileName = targetName + FileUtils.getExtension(fileName)
        val newFilePath = FileUtils.joinPath(FileUtils.getParentDir(filePath), newFileName)

        val ctx = fragment.activity
        // Nothing is renamed when the fragment is detached from its activity.
        if (ctx != null) {
            MediaFileOps.renameFile(ctx, filePath, newFilePath, {
                fragment.refreshMedia()
            }, {
                Toast.makeText(fragment.activity, fragment.getString(R.string.action_rename_fail), Toast.LENGTH_SHORT).show()
            })
        }
    }
}
