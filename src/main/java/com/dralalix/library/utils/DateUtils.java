/*
 * Formats epoch milliseconds as a yyyy-MM-dd date, and formats a duration in seconds as a clock
 * string.
 */
package com.dralalix.library.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils {

    public static String formatDate(long time) {
        // The pattern uses the device's default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(time);
    }

    /**
     * Takes seconds: 75 gives 01:15, and 3725 gives 01:02:05 (3725/3600=1, 125/60=2, remainder 5);
     * hours are not wrapped at 24.
     */
    public static String formatDuration(long duration) {
        if (duration <= 0) {
            return "00:00"; // 如果时间为0或负数，显示默认值
        } else if (duration < 60) {
            // 小于1分钟，按秒格式化
            return String.format(Locale.getDefault(), "00:%02d", duration % 60);
        } else if (duration < 3600) {
            // 小于1小时，按分:秒格式化
            return String.format(Locale.getDefault(), "%02d:%02d", duration / 60, duration % 60);
        } else {
            // 大于1小时，按时:分:秒格式化
            return String.format(Locale.getDefault(), "%02d:%02d:%02d",
                    duration / 3600,
                    (duration % 3600) / 60,
                    duration % 60);
        }
    }
}
