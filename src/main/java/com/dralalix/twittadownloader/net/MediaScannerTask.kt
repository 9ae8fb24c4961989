/*
 * Scans the download path in the background for video files and hands them to a ListCallback.
 * doInBackground clears the results list and fills it through collectMedia. onPostExecute then
 * passes a non-null list to the callback.
 */
package com.dralalix.twittadownloader.net

import android.content.Context
import android.os.AsyncTask
import android.text.TextUtils
import com.dralalix.library.utils.FileTypeUtils
import com.dralalix.library.utils.MediaDurationUtils
import com.dralalix.library.utils.StoragePathUtils
import com.dralalix.twittadownloader.model.Media
import com.dralalix.twittadownloader.net.callback.ListCallback
import java.io.File

class MediaScannerTask(context: Context?, private val callback: ListCallback<Media>?) : AsyncTask<Void, Void, List<Media>?>() {
    /**
     * Reused by this instance and cleared first in doInBackground. The list given to the callback
     * is this same object.
     */
    private val results: MutableList<Media> = ArrayList()

    /**
     * Appends the video files found under path to medias and returns that same list. It returns
     * null when path is null or empty, and leaves the list unchanged when the folder cannot be
     * listed. Each item also gets a duration read from its file.
     */
    private fun collectMedia(path: String?, medias: MutableList<Media>?): List<Media>? {
        var mutableMedias = medias
        if (!TextUtils.isEmpty(path)) {
            val folder = File(path!!)
            val files = folder.listFiles()
            if (files != null) {
                for (file in files) {
                    val filePath = file.absolutePath
                    if (FileTypeUtils.isVideoFile(filePath)) {
                        val media = Media()
                        media.path = filePath
                        media.name = file.name
                        media.size = file.length()
                        media.modifyTime = file.lastModified()
                        media.addTime = file.lastModified()
                        media.duration = MediaDurationUtils.getMediaDuration(filePath)
                        if (mutableMedias != null) {
                            mutableMedias.add(media)
                        }
                    }
                }
            }
            mutableMedias = medias
        } else {
            mutableMedias = null
        }
        return mutableMedias
    }

    override fun doInBackground(vararg params: Void?): List<Media>? {

        results.clear()

        val downloadPath = StoragePathUtils.getDownloadPath()
        val medias = collectMedia(downloadPath, results)

        return medias!!
    }

    override fun onPostExecute(medias: List<Media>?) {
        super.onPostExecute(medias)
        if (medias != null) {
            callback?.onResult(medias)
        }
    }
}
