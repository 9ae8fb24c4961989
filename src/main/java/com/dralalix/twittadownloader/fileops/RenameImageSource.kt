/*
 * Image version of MoveFileSource: on subscribe it calls FileUtils.renameImage with oldPath and
 * newPath, emits that Boolean once and completes. A disposed emitter receives nothing.
 */
package com.dralalix.twittadownloader.fileops

import androidx.fragment.app.FragmentActivity
import com.dralalix.library.utils.FileUtils
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal class RenameImageSource(private val activity: FragmentActivity,
                                 private val oldPath: String, private val newPath: String) : ObservableOnSubscribe<Boolean> {

    override fun subscribe(observableEmitter: ObservableEmitter<Boolean>) {
        if (!observableEmitter.isDisposed) {
            val renamed = FileUtils.renameImage(activity, oldPath, newPath)
            observableEmitter.onNext(renamed)
            observableEmitter.onComplete()
        }
    }
}
