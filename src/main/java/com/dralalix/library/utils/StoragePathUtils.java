/*
 * Resolves the download directory. When StorageUtils says to, a fixed subfolder of the public
 * directory is used. Otherwise it is the stored download_path setting or StorageConfig's default,
 * falling back to the public directory type when that path can't be created.
 */
package com.dralalix.library.utils;

import android.os.Environment;

import java.io.File;

public class StoragePathUtils {
     
    public static String getDownloadPath() {
        if (StorageUtils.usePublicDirectory()) {
            return createPublicDirectory(StorageConfig.downloadDirectoryType + "/twitta_video_downloader");
        } else {
            String path = SettingsManager.getInstance().getString("download_path", StorageConfig.downloadPath);
            File file = new File(path);
            if (!file.exists()) {
                // Only a failed mkdirs falls back; an existing or newly created custom path is
                // returned exactly as stored.
                if (!file.mkdirs()) {
                    return createPublicDirectory(StorageConfig.downloadDirectoryType);
                }
            }
            return path;
        }
    }
 
    private static String createPublicDirectory(String directory) {
        File file = new File(Environment.getExternalStoragePublicDirectory(directory).getPath());

        if (!file.exists()) {
            file.mkdirs();
        }

        return file.getAbsolutePath();
    }

}
