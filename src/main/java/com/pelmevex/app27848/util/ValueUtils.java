package com.pelmevex.app27848.util;

/**
 * Value the column requests carry with them (sign).
 */
public class ValueUtils {

    public static final Signer signer = new Signer();

    public static class Signer {

        public String sign() {
            return String.valueOf(System.currentTimeMillis() / 1000);
        }
    }
}
