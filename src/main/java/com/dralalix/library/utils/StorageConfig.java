/*
 * Static download settings, computed at class load: a folder under the external storage root and
 * the Downloads directory type.
 */
package com.dralalix.library.utils;

import android.os.Environment;

import java.io.File;

public final class StorageConfig {
    public static String downloadPath =
            Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "twitta_video_downloader";
    public static String downloadDirectoryType =
            Environment.DIRECTORY_DOWNLOADS;

}
