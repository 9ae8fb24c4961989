/*
 * Turns each file operation into an Observable built from a source class in this package and
 * subscribes it at once. All five methods use the same chain: create the Observable, compose
 * RxSchedulers.applySchedulers(), bind it to the activity's lifecycle with RxLifecycleHelper, then
 * subscribe the success and error consumers. The caller keeps the returned Disposable and can
 * cancel early. A source that finds its emitter already disposed emits nothing.
 */
package com.dralalix.twittadownloader.fileops

import androidx.fragment.app.FragmentActivity
import com.dralalix.library.e.RxLifecycleHelper
import com.dralalix.library.e.RxSchedulers
import com.dralalix.twittadownloader.model.Media
import com.dralalix.twittadownloader.ui.adapters.PhotoListAdapter
import com.dralalix.twittadownloader.ui.adapters.VideoListAdapter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

object MediaFileOps {

    /**
     * The adapter is passed to PhotoDeleteSource unchanged, and that class decides what to read
     * from it.
     */
    fun deletePhotos(activity: FragmentActivity,
                     adapter: PhotoListAdapter,
                     consumer: Consumer<Boolean>,
                     errorConsumer: Consumer<Throwable>): Disposable {
        return Observable.create(PhotoDeleteSource(adapter, activity))
                .compose(RxSchedulers.applySchedulers())
                .compose(RxLifecycleHelper.bindToLifecycle(activity))
                .subscribe(consumer, errorConsumer)
    }

    fun deleteVideos(activity: FragmentActivity,
                     adapter: VideoListAdapter,
                     consumer: Consumer<Boolean>,
                     errorConsumer: Consumer<Throwable>): Disposable {
        return Observable.create(VideoDeleteSource(adapter, activity))
                .compose(RxSchedulers.applySchedulers())
                .compose(RxLifecycleHelper.bindToLifecycle(activity))
                .subscribe(consumer, errorConsumer)
    }

    /**
     * Pairs file deletion with FileUtils.deleteVideo, so it suits video items.
     * removeMediaFromStore is the image version and uses deleteImage.
     */
    fun deleteMedia(activity: FragmentActivity,
                    media: Media,
                    consumer: Consumer<Boolean>,
                    errorConsumer: Consumer<Throwable>): Disposable {
        // MediaDeleteSource sends one value and then completes, or sends nothing if the subscriber
        // has already disposed.
        return Observable.create(MediaDeleteSource(media, activity))
                .compose(RxSchedulers.applySchedulers())
                .compose(RxLifecycleHelper.bindToLifecycle(activity))
                .subscribe(consumer, errorConsumer)
    }

    fun removeMediaFromStore(activity: FragmentActivity,
                    media: Media,
                    consumer: Consumer<Boolean>,
                    errorConsumer: Consumer<Throwable>): Disposable {
        return Observable.create(MediaRemoveSource(media, activity))
            .compose(RxSchedulers.applySchedulers())
            .compose(RxLifecycleHelper.bindToLifecycle(activity))
            .subscribe(consumer, errorConsumer)
    }

    /**
     * Routes through MoveFileSource, which calls FileUtils.renameVideo. Use renameImage for image
     * files.
     */
    fun renameFile(activity: FragmentActivity,
                   oldPath: String,
                   newPath: String,
                   consumer: Consumer<Boolean>,
                   errorConsumer: Consumer<Throwable>): Disposable {
        return Observable.create(MoveFileSource(activity, oldPath, newPath))
                .compose(RxSchedulers.applySchedulers())
                .compose(RxLifecycleHelper.bindToLifecycle(activity))
                .subscribe(consumer, errorConsumer)
    }

    fun renameImage(activity: FragmentActivity,
                    oldPath: String,
                    newPath: String,
                    consumer: Consumer<Boolean>,
                    errorConsumer: Consumer<Throwable>): Disposable {
        return Observable.create(RenameImageSource(activity, oldPath, newPath))
                .compose(RxSchedulers.applySchedulers())
                .compose(RxLifecycleHelper.bindToLifecycle(activity))
                .subscribe(consumer, errorConsumer)
    }

}
