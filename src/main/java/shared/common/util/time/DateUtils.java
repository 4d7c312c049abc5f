package shared.common.util.time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** value: seconds (10 digits) or milliseconds since the epoch, as text; returned unchanged if it is no number. */
    public static String formatDate(String value, String pattern) {
        try {
            long time = Long.parseLong(value.trim());
            return formatDate(value.trim().length() <= 10 ? time * 1000 : time, pattern);
        } catch (Exception e) {
            return value;
        }
    }
}
