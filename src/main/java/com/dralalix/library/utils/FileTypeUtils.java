/*
 * Classifies a non-null path as image or video purely by a case-insensitive extension check.
 */
package com.dralalix.library.utils;

public class FileTypeUtils {

    public static boolean isImageFile(String path) {
        return path.toLowerCase().endsWith(".png")
                || path.toLowerCase().endsWith(".jpeg")
                || path.toLowerCase().endsWith(".jpg");
    }

    public static boolean isVideoFile(String path) {
        return path.toLowerCase().endsWith(".mp4");
    }
}
