/*
 * Deletes one media item's file tree and its image store entry on subscribe, then emits one
 * Boolean and completes.
 */
package com.dralalix.twittadownloader.fileops

import androidx.fragment.app.FragmentActivity
import com.dralalix.library.utils.FileUtils
import com.dralalix.twittadownloader.model.Media
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.File

internal class MediaRemoveSource(private val media: Media,
                                 private val activity: FragmentActivity) : ObservableOnSubscribe<Boolean> {

    /**
     * Both results are computed before the AND, so the image store call still runs when the file
     * delete fails. A failure in either call makes the emitted value false.
     */
    override fun subscribe(observableEmitter: ObservableEmitter<Boolean>) {
        if (!observableEmitter.isDisposed) {
            val dst = File(media.path)
            val deleted = FileUtils.deleteRecursively(dst)
            val deletedFromStore = FileUtils.deleteImage(activity, media.path)
            observableEmitter.onNext(deleted && deletedFromStore)
            observableEmitter.onComplete()
        }
    }
}
