/*
 * Returns a media file's duration in milliseconds, or 0 when the path is empty, reading fails or
 * the value isn't positive.
 */
package com.dralalix.library.utils;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

public class MediaDurationUtils {

    public static long getMediaDuration(String path) {
        if (TextUtils.isEmpty(path)) return 0;
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(path);
            // Null metadata makes parseLong throw, caught below as 0.
            long duration = Long.parseLong(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            if (duration > 0) {
                return duration;
            } else {
                return 0;
            }
        } catch (Exception e) {
            return 0;
        } finally {
            // Released on every exit; a release error is swallowed.
            try { mediaMetadataRetriever.release(); } catch (java.io.IOException ignored) { }
        }
    }

}
