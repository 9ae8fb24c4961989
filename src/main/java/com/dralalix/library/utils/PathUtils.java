/*
 * Extracts the name of a path's parent directory, and reads a whole stream into a UTF-8 string.
 */
package com.dralalix.library.utils;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PathUtils {

    public static String getParentFolderName(String filePath) {
        if (TextUtils.isEmpty(filePath)) return "";
        // Example: /a/b/c.txt gives /a/b and returns b; a path without a slash gives an empty
        // string, since max(0, -1) yields an empty substring.
        String parentPath = filePath.substring(0, Math.max(0, filePath.lastIndexOf("/")));
        return parentPath.substring(parentPath.lastIndexOf("/") + 1);
    }

    public static String readStreamToString(InputStream in) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int count;
        // Reads in 1024-byte chunks until end of stream; in itself is left open.
        while ((count = in.read(buffer)) != -1) {
            byteArrayOutputStream.write(buffer, 0, count);
        }
        byteArrayOutputStream.close();
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return new String(byteArray, "UTF-8");
    }
}
