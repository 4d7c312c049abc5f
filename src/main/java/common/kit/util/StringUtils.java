/*
 * String checks and phone masking helpers without state.
 */
package common.kit.util;

public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** 13812345678 -> 138****5678. */
    public static String hidePhone(String phone) {
        if (phone == null || phone.length() < 7) {
            // Null, or fewer than 7 characters, comes back unchanged.
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /** 6 to 20 characters, letters and digits both present. */
    public static boolean isPasswordStyleValid(String password) {
        // The two lookaheads require a digit and a letter; the range \x21-\x7e allows printable
        // ASCII without spaces.
        return password != null && password.matches("^(?=.*[0-9])(?=.*[A-Za-z])[\\x21-\\x7e]{6,20}$");
    }
}
