/*
 * Stand-in for the device camera the QR scan screen reads from: this host has no camera. A caller (a test) holds
 * a code up to it with show(text): the camera captures the frame a real one would see of that printed QR code
 * (black and white pixels, drawn with zxing's encoder) and hands it to the preview that is open, as a few frames
 * while the hand holding it turns (0, 10, 20 and 30 degrees): zxing's finder misses about one code in a hundred
 * when it stands square, as it would in one frame of a real camera. Decoding the frames is the scan screen's own work.
 */
package device.camera;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

public final class ScanCamera {

    private static final int FRAME_SIZE = 320;

    public interface PreviewCallback {
        void onPreviewFrame(int[] argb, int width, int height);
    }

    private static PreviewCallback preview;

    private ScanCamera() {
    }

    public static synchronized void open(PreviewCallback callback) {
        preview = callback;
    }

    public static synchronized void close(PreviewCallback callback) {
        if (preview == callback) {
            preview = null;
        }
    }

    /** Shows the camera a QR code holding text; false when no preview is open. */
    public static boolean show(String text) {
        final PreviewCallback callback;
        synchronized (ScanCamera.class) {
            callback = preview;
        }
        if (callback == null) {
            return false;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, FRAME_SIZE, FRAME_SIZE, hints);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        Handler main = new Handler(Looper.getMainLooper());
        for (int degrees = 0; degrees <= 30; degrees += 10) {
            final int[] frame = frame(matrix, Math.toRadians(degrees));
            main.post(() -> callback.onPreviewFrame(frame, FRAME_SIZE, FRAME_SIZE));
        }
        return true;
    }

    /** The code turned by the given angle about the frame's centre, on white. */
    private static int[] frame(BitMatrix matrix, double angle) {
        double cos = Math.cos(angle), sin = Math.sin(angle), centre = FRAME_SIZE / 2.0;
        int[] frame = new int[FRAME_SIZE * FRAME_SIZE];
        for (int y = 0; y < FRAME_SIZE; y++) {
            for (int x = 0; x < FRAME_SIZE; x++) {
                int sx = (int) Math.floor(cos * (x - centre) + sin * (y - centre) + centre);
                int sy = (int) Math.floor(-sin * (x - centre) + cos * (y - centre) + centre);
                boolean black = sx >= 0 && sy >= 0 && sx < FRAME_SIZE && sy < FRAME_SIZE && matrix.get(sx, sy);
                frame[y * FRAME_SIZE + x] = black ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return frame;
    }
}
