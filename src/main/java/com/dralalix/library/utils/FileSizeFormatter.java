package com.dralalix.library.utils;

import java.text.DecimalFormat;

public class FileSizeFormatter {

    /**
     * Converts a file size in bytes to a human-readable string with appropriate units (B, KB, MB, GB).
     *
     * @param size    The file size in bytes.
     * @param pattern The DecimalFormat pattern to use for formatting the size (e.g., "#0.0" for decimal places).
     * @return A string representation of the file size with units.
     */
    public static String formatSize(long size, String pattern) {
        String unit = null;
        float fileSize = size;

        if (size >= 1024) {
            fileSize = (float) (size / 1024.0);
            if (fileSize >= 1024) {
                fileSize /= 1024;
                unit = "MB";
            } else {
                unit = "KB";
            }
            if (fileSize >= 1024) {
                fileSize /= 1024;
                unit = "GB";
            }
        }

        DecimalFormat format = new DecimalFormat(pattern);
        StringBuilder result = new StringBuilder(format.format(fileSize));

        if (unit != null) {
            result.append(unit);
        } else {
            result.append("B");
        }
        return result.toString();
    }

    public static String formatSizeDefault(long size) {
        return formatSize(size, "#0.0");
    }

}
