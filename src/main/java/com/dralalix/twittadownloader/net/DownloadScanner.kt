/*
 * Lists the image files in a folder as Media records and offers two ways to run a scan.
 * observeScan wraps scanFolder through ScanSource in an Observable bound to the activity
 * lifecycle. startScan instead launches MediaScannerTask, which collects video files and reports
 * them through a ListCallback.
 */
package com.dralalix.twittadownloader.net

import android.content.Context
import android.os.AsyncTask
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.dralalix.library.e.RxLifecycleHelper
import com.dralalix.library.e.RxSchedulers
import com.dralalix.library.utils.FileTypeUtils
import com.dralalix.twittadownloader.model.Media
import com.dralalix.twittadownloader.net.callback.ListCallback
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.io.File

object DownloadScanner {

    /**
     * Returns null only for a null or empty path. A missing or unreadable folder makes listFiles()
     * return null, which gives an empty list. Files that are not images are skipped, and addTime
     * reuses lastModified.
     */
    fun scanFolder(path: String?): List<Media>? {
        if (!TextUtils.isEmpty(path)) {
            val medias = ArrayList<Media>()

            val folder = File(path!!)
            val files = folder.listFiles()
            if (files != null) {
                for (file in files) {
                    val filePath = file.absolutePath
                    if (FileTypeUtils.isImageFile(filePath)) {
                        val media = Media()
                        media.path = filePath
                        media.name = file.name
                        media.size = file.length()
                        media.modifyTime = file.lastModified()
                        media.addTime = file.lastModified()
                        medias.add(media)
                    }
                }
            }
            return medias
        }
        return null
    }

    fun startScan(context: Context?, resultCallback: ListCallback<Media>) {
        val scanTask = MediaScannerTask(context, resultCallback)
        // Runs on the shared thread pool executor, so several scans may run at once instead of
        // queuing.
        scanTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    fun observeScan(activity: FragmentActivity, consumer: Consumer<List<Media>>, errorConsumer: Consumer<Throwable>): Disposable {
        return Observable.create(ScanSource)
            .compose(RxSchedulers.applySchedulers())
            .compose(RxLifecycleHelper.bindToLifecycle(activity))
            .subscribe(consumer, errorConsumer)
    }
}
