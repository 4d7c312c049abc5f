/*
 * Turns a url into a cache file name: the MD5 digest of its UTF-8 bytes, written as 32 lowercase
 * hex digits.
 */
package lib.utils.tools.encode;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Names cache files after their url: the url's MD5 in hex. */
public class AppConfig {
    public static String encode(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // "%02x" on a byte prints it unsigned with two digits, so byte -1 gives "ff" and
                // byte 5 gives "05".
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return Integer.toHexString(url.hashCode());
        }
    }
}
