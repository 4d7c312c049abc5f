/*
 * Encodes text into a black-on-white QR code bitmap with the zxing writer and returns null for bad
 * input or an encoding error.
 */
package com.pelmevex.app27848.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR code images (zxing core).
 */
public class QrCodeUtils {

    /** A black-on-white QR code of content, widthPx by heightPx; null if it cannot be encoded. */
    public static Bitmap createQrCodeBitmap(String content, int widthPx, int heightPx) {
        // Null text and zero or negative sizes are rejected before zxing is called.
        if (content == null || widthPx <= 0 || heightPx <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // UTF-8 lets non-ASCII text encode. The margin keeps only a one-module quiet zone around
        // the code.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPx, heightPx, hints);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
        // Reads exactly widthPx by heightPx cells, row by row, into index y*widthPx+x. For 200 by
        // 200 that is 40000 ints.
        int[] pixels = new int[widthPx * heightPx];
        for (int y = 0; y < heightPx; y++) {
            for (int x = 0; x < widthPx; x++) {
                pixels[y * widthPx + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, widthPx, 0, 0, widthPx, heightPx);
        return bitmap;
    }
}
