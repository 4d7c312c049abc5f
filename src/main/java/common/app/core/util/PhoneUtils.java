/*
 * Checks phone numbers against a country prefix; a null prefix, an empty one and "86", with or
 * without "+", all follow the same 11-digit rule.
 */
package common.app.core.util;

/** Phone number rules by country prefix ("+86", "86"). */
public class PhoneUtils {
    public static String defaultPrefix = "+86";

    /**
     * "+86", "86", null and "" give 11; any other prefix gives 15.
     */
    public static int getPhoneLength(String prefix) {
        String code = prefix == null ? "" : prefix.replace("+", "").trim();
        if (code.isEmpty() || "86".equals(code)) {
            return 11;
        }
        return 15;
    }

    public static boolean isValidPhone(String prefix, String phone) {
        if (phone == null || !phone.trim().matches("[0-9]+")) {
            return false;
        }
        String number = phone.trim();
        String code = prefix == null ? "" : prefix.replace("+", "").trim();
        if (code.isEmpty() || "86".equals(code)) {
            return number.length() == 11 && number.startsWith("1");
        }
        // Other prefixes take 5 up to 15 digits: for prefix "+1", a 7-digit number passes and a
        // 4-digit one fails.
        return number.length() >= 5 && number.length() <= getPhoneLength(prefix);
    }
}
