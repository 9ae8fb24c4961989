/*
 * Deletes the file at each selected photo's path as an RxJava source, then emits a single true and
 * completes, so the deletion runs only when something subscribes.
 */
package com.dralalix.twittadownloader.fileops

import androidx.fragment.app.FragmentActivity
import com.dralalix.library.utils.FileUtils
import com.dralalix.twittadownloader.ui.adapters.PhotoListAdapter
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.File

internal class PhotoDeleteSource(private val adapter: PhotoListAdapter,
                                 private val activity: FragmentActivity) : ObservableOnSubscribe<Boolean> {

    override fun subscribe(observableEmitter: ObservableEmitter<Boolean>) {
        // If the emitter is already disposed, nothing is deleted and nothing is emitted.
        if (!observableEmitter.isDisposed) {
            for (media in adapter.selectedMedias) {
                // indexOf gives the first match, so duplicate entries share the first one's index.
                val index = adapter.selectedMedias.indexOf(media)
                val dst = File(media.path)
                FileUtils.deleteRecursively(dst)
                FileUtils.deleteImage(activity, media.path)
                adapter.checkedPositions.delete(index)
            }
            observableEmitter.onNext(true)
            observableEmitter.onComplete()
        }
    }
}
