package common.base.core.util;

public class NumberUtils {

    /** Digits only, at least one. */
    public static boolean isNumeric(String text) {
        return text != null && text.matches("[0-9]+");
    }
}
