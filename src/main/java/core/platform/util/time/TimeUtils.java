/*
 * Formats a Date as minutes, compares two millisecond timestamps, and formats a length in seconds
 * as mm:ss.
 */
package core.platform.util.time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
    }

    public static boolean isSameMinute(long first, long second) {
        // Compares the gap, not the clock minute. For example, 10:00:59 and 10:01:10 count as the
        // same minute.
        return Math.abs(first - second) < 60_000L;
    }

    public static String formatDuration(int seconds) {
        // 125 gives "02:05". Minutes are not wrapped into hours, so 3725 gives "62:05".
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
