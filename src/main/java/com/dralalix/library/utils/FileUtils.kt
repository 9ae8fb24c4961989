/*
 * Stateless helpers for recursive deletion, string handling of paths and extensions, and image and
 * video rename or delete calls that act on the device MediaStore. The rename methods first move
 * the file on disk, then rewrite the matching MediaStore row, so a caller gets true only when both
 * steps succeed. Rename failures are reported to the user with a toast posted to the main looper.
 * The path helpers work on plain strings split at '/' and '.' and never touch the disk.
 */
package com.dralalix.library.utils

import android.content.ContentValues
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.widget.Toast
import com.dralalix.library.R
import com.dralalix.library.app.AppGlobals
import java.io.File

object FileUtils {

    /**
     * The result is only the outcome of deleting f itself. Children's results are ignored, and a
     * missing or read-only plain file falls through to false.
     */
    fun deleteRecursively(f: File): Boolean {
        // Simple case -- file to delete
        if (f.exists() && f.isFile && f.canWrite()) {
            return f.delete()
        }

        // Directory to delete optimization
        if (f.isDirectory && f.list() != null && f.list().isEmpty()) {
            return f.delete()
        }

        // More complex case
        // Directory recursion -- remove all files
        if (f.isDirectory) {

            val removeThese = f.list()
            if (removeThese != null) {
                for (aRemoveThis in removeThese) {
                    // The child path is joined with "/" rather than File.separator.
                    val anRemoveOne = File(f.absolutePath + "/" + aRemoveThis)
                    if (anRemoveOne.isFile) {
                        anRemoveOne.delete()
                    } else {
                        // The recursive call tries to delete the subdirectory itself, so this
                        // second delete usually finds nothing left; its result is ignored either
                        // way.
                        deleteRecursively(anRemoveOne)
                        anRemoveOne.delete()
                    }
                }
            }

            // If only the parent dir is left, delete it too.
            if (f.exists()) {
                return f.delete()
            }

        }
        return false
    }

    /**
     * Returns the text after the last dot, e.g. "a.tar.gz" gives "gz". Null, empty, dotless or
     * trailing-dot input such as "a." is returned unchanged.
     */
    fun getExtension(s: String?): String? {
        var s = s
        if (s != null && !s.isEmpty()) {
            val i = s.lastIndexOf('.')
            if (i > -1 && i < s.length - 1) {
                s = s.substring(i + 1)
            }
        }
        return s
    }

    /**
     * Cuts at the last dot: "a.tar.gz" gives "a.tar", "a." gives "a", ".nomedia" gives "". The i <
     * length check always holds once a dot is found.
     */
    fun removeExtension(s: String?): String? {
        var s = s
        if (s != null && !s.isEmpty()) {
            val i = s.lastIndexOf('.')
            if (i > -1 && i < s.length) {
                s = s.substring(0, i)
            }
        }
        return s
    }

    // Given the filepath, extract the last portion of the filepath as the filename.
    fun getFileName(path: String): String {
        // With no slash, lastIndexOf gives -1 and the whole string is returned. A trailing slash
        // gives "".
        return path.substring(path.lastIndexOf("/") + 1)
    }

    // Given the filepath, return the parent dir.
    fun getParentDir(filepath: String): String {
        var retval = ""
        // "/sdcard/a.jpg" gives "/sdcard". Both "a.jpg" and "/a.jpg" give "".
        val i = filepath.lastIndexOf('/')
        if (i != -1) {
            retval = filepath.substring(0, i)
        }
        return retval
    }

    // Convert the full download URL including file name to just filename.
    fun extractStatusName(url: String): String {

        val name: String
        if (url.contains("?")) {
            // The text starts at "status", or at index 0 when it is absent. For
            // "h/status/123?x=1", retval is "status/123?x=1", start is 7 and stop is 10, giving
            // "123".
            val retval = url.substring(url.indexOf("status").coerceAtLeast(0))
            val start = retval.indexOf("/") + 1
            val stop = retval.indexOf("?")
            // A "?" before the first "/" would make stop smaller than start, so the rest of the
            // string is taken instead.
            name = if (stop < start) retval.substring(start) else retval.substring(start, stop)
        } else {
            val retval = url.substring(url.indexOf("status").coerceAtLeast(0))
            val start = retval.indexOf("/") + 1
            name = retval.substring(start)
        }
        return name
    }

    fun joinPath(path1: String, path2: String): String {
        // Avoids a doubled separator when path1 already ends with one. A leading separator on
        // path2 is kept, so "a" and "/b" give "a//b".
        return if (path1.endsWith(File.separator)) {
            path1 + path2
        } else {
            path1 + File.separator + path2
        }
    }

    /**
     * If the file moves but no MediaStore row matches oldPath, this returns false even though the
     * file is now at newPath.
     */
    fun renameVideo(context: Context, oldPath: String, newPath: String): Boolean {
        try {
            val oldFile = File(oldPath)
            val newFile = File(newPath)
            if (newFile.exists()) {
                val application = AppGlobals.getApplication()
                // Posting to the main looper lets this method run on a background thread.
                Handler(Looper.getMainLooper()).post { Toast.makeText(application.applicationContext, R.string.str_repeat_name, Toast.LENGTH_SHORT).show() }
                return false
            }
            if (!oldFile.renameTo(newFile)) {
                val application = AppGlobals.getApplication()
                Handler(Looper.getMainLooper()).post { Toast.makeText(application.applicationContext, R.string.str_dialog_rename_fail, Toast.LENGTH_SHORT).show() }
                return false
            }
        } catch (e: Exception) {
            val application = AppGlobals.getApplication()
            Handler(Looper.getMainLooper()).post { Toast.makeText(application.applicationContext, R.string.str_dialog_rename_fail, Toast.LENGTH_SHORT).show() }
            return false
        }

        return try {
            // Update the path in the media store as well
            val values = ContentValues()
            values.put(MediaStore.Video.Media.DATA, newPath)
            val cr = context.contentResolver
            // Rows are matched on the exact old path string in the DATA column.
            val count = cr.update(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    values,
                    MediaStore.Video.Media.DATA + "=?",
                    arrayOf(oldPath))
            count > 0
        } catch (e: Exception) {
            false
        }

    }

    /**
     * This is the same two-step flow as renameVideo, applied to the Images table.
     */
    fun renameImage(context: Context, oldPath: String, newPath: String): Boolean {
        try {
            val oldFile = File(oldPath)
            val newFile = File(newPath)
            if (newFile.exists()) {
                val application = AppGlobals.getApplication()
                Handler(Looper.getMainLooper()).post { Toast.makeText(application.applicationContext, R.string.str_repeat_name, Toast.LENGTH_SHORT).show() }
                return false
            }
            if (!oldFile.renameTo(newFile)) {
                val application = AppGlobals.getApplication()
                Handler(Looper.getMainLooper()).post { Toast.makeText(application.applicationContext, R.string.str_dialog_rename_fail, Toast.LENGTH_SHORT).show() }
                return false
            }
        } catch (e: Exception) {
            val application = AppGlobals.getApplication()
            Handler(Looper.getMainLooper()).post { Toast.makeText(application.applicationContext, R.string.str_dialog_rename_fail, Toast.LENGTH_SHORT).show() }
            return false
        }

        return try {
            // Update the path in the media store as well
            val values = ContentValues()
            values.put(MediaStore.Images.ImageColumns.DATA, newPath)
            val cr = context.contentResolver
            val count = cr.update(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values,
                    MediaStore.Images.ImageColumns.DATA + "=?",
                    arrayOf(oldPath))
            count > 0
        } catch (e: Exception) {
            false
        }

    }

    /**
     * This only deletes MediaStore rows whose DATA equals path. There is no try/catch, so resolver
     * exceptions reach the caller.
     */
    fun deleteImage(context: Context, path: String): Boolean {
        val count = context.contentResolver.delete(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Images.ImageColumns.DATA + "=?",
                arrayOf(path))
        return count > 0
    }

    /**
     * Same as deleteImage, applied to the Video table.
     */
    fun deleteVideo(context: Context, path: String): Boolean {
        val count = context.contentResolver.delete(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Video.Media.DATA + "=?",
                arrayOf(path))
        return count > 0
    }
}
