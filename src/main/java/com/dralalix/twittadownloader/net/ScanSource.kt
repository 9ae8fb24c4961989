/*
 * Singleton source that scans the download path for images with DownloadScanner.scanFolder, emits
 * the list when one is returned and then completes.
 */
package com.dralalix.twittadownloader.net

import com.dralalix.library.utils.StoragePathUtils
import com.dralalix.twittadownloader.model.Media
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

object ScanSource : ObservableOnSubscribe<List<Media>> {
    override fun subscribe(observableEmitter: ObservableEmitter<List<Media>>) {
        if (!observableEmitter.isDisposed) {
            val media = DownloadScanner.scanFolder(StoragePathUtils.getDownloadPath())
            // A null result, from an empty download path, gives completion with no items.
            if (media != null) {
                observableEmitter.onNext(media)
            }
            observableEmitter.onComplete()
        }
    }
}
