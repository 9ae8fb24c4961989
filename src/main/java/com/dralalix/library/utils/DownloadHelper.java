/*
 * Starts a single file download through the system DownloadManager as soon as it is constructed,
 * then reports the outcome. The constructor registers a completion receiver, stores the context,
 * and enqueues the request. The receiver ignores broadcasts for other ids, unregisters itself and
 * checks the row's status. Success with a resolvable file posts a "download_finish" EventBus
 * message; failure shows a toast.
 */
package com.dralalix.library.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;

import com.dralalix.library.R;
import com.dralalix.library.a.EventMessage;

import java.io.File;
import java.net.URLDecoder;

public class DownloadHelper {
 
    /**
     * Fetched lazily in startDownload; checkDownloadStatus relies on it having been set by then.
     */
    private DownloadManager downloadManager;
    /**
     * Id returned by enqueue; the receiver compares each incoming broadcast against it to pick out
     * this download.
     */
    private long downloadId;
    private Context context;
 
    public DownloadHelper(Context context, String fileUrl) {
        // The receiver checks the status once this download completes, then unregisters
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The -1 default covers broadcasts without an id, which then never match a real
                // enqueue id.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) return;
                // Unregistering on the first matching broadcast keeps the receiver from outliving
                // this one download.
                DownloadHelper.this.context.unregisterReceiver(this);
                checkDownloadStatus();
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        this.context = context;
        startDownload(fileUrl);
    }
 
    private void checkDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        // An empty cursor, such as when the download row has been removed, goes straight to close
        // with no toast or event.
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            // Statuses other than failed and successful produce no feedback.
            switch (status) {
                case DownloadManager.STATUS_FAILED:
                    ToastUtils.showShortToast(context.getString(R.string.str_toast_download_fail));
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    Uri fileUri = downloadManager.getUriForDownloadedFile(downloadId);
                    if (fileUri != null) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage("download_finish"));
                    } else {
                        ToastUtils.showShortToast(context.getString(R.string.str_toast_download_fail));
                    }
                    break;
            }
        }
        cursor.close();
    }
 
    private void startDownload(String fileUrl) {
        try {
            ToastUtils.showShortToast(context.getString(R.string.str_toast_start_download));
            // The URL is percent-decoded before parsing, and the decoded form also feeds the title
            // and the file name.
            fileUrl = URLDecoder.decode(fileUrl);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(fileUrl));
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            request.setAllowedOverRoaming(false);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setTitle(FileUtils.INSTANCE.removeExtension(fileUrl));
            request.setVisibleInDownloadsUi(true);
            request.allowScanningByMediaScanner();
            // The directory is created up front because the destination points at a concrete file
            // inside it.
            File downloadDir = new File(StoragePathUtils.getDownloadPath());
            if (!downloadDir.exists()) {
                downloadDir.mkdirs();
            }
 
            request.setDestinationUri(Uri.fromFile(new File(StoragePathUtils.getDownloadPath(),
                    FileUtils.INSTANCE.getFileName(fileUrl))));
 
            if (downloadManager == null) {
                downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            }
 
            if (downloadManager != null) {
                downloadId = downloadManager.enqueue(request);
            }
        } catch (Exception e) {
            ToastUtils.showShortToast(context.getString(R.string.str_toast_download_fail));
        }
    }
}
