/*
 * Deletes the file at each selected video's path as an RxJava source, then emits a single true and
 * completes, so the deletion runs only when something subscribes.
 */
package com.dralalix.twittadownloader.fileops

import androidx.fragment.app.FragmentActivity
import com.dralalix.library.utils.FileUtils
import com.dralalix.twittadownloader.ui.adapters.VideoListAdapter
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.File

internal class VideoDeleteSource(private val adapter: VideoListAdapter,
                                 private val activity: FragmentActivity) : ObservableOnSubscribe<Boolean> {

    override fun subscribe(observableEmitter: ObservableEmitter<Boolean>) {
        // If the emitter is already disposed, nothing is deleted and nothing is emitted.
        if (!observableEmitter.isDisposed) {
            for (media in adapter.selectedMedia) {
                // indexOf gives the first match, so duplicate entries share the first one's index.
                val index = adapter.selectedMedia.indexOf(media)
                val dst = File(media.path)
                FileUtils.deleteRecursively(dst)
                FileUtils.deleteVideo(activity, media.path)
                adapter.checkedStates.delete(index)
            }
            observableEmitter.onNext(true)
            observableEmitter.onComplete()
        }
    }
}
