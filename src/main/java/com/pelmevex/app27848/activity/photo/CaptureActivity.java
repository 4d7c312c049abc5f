package com.pelmevex.app27848.activity.photo;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.coupon.ConfirmCouponActivity;
import com.pelmevex.app27848.base.BaseActivity;

import java.util.EnumMap;
import java.util.Map;

import common.app.core.router.UrlRouter;
import device.camera.ScanCamera;

/**
 * QR scan screen, opened with extra "type" (0 from the discovery tab and the coupon screens). It decodes the
 * camera's preview frames until one holds a QR code: a coupon code ("coupon://...") opens the merchant's confirm
 * screen, any other link opens through UrlRouter; then the scanner closes.
 */
public class CaptureActivity extends BaseActivity implements ScanCamera.PreviewCallback {

    private int type;
    private boolean scanned;

    @Override
    protected void init(Bundle savedInstanceState) {
        setIsShowLoadingView(false);
        type = getIntent().getIntExtra("type", 0);
        FrameLayout root = new FrameLayout(this);
        TextView hint = new TextView(this);
        hint.setText(R.string.scan_hint);
        hint.setTextColor(0xFFFFFFFF);
        root.setBackgroundColor(0xFF000000);
        root.addView(hint, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScanCamera.open(this);
    }

    @Override
    protected void onPause() {
        ScanCamera.close(this);
        super.onPause();
    }

    @Override
    public void onPreviewFrame(int[] argb, int width, int height) {
        if (scanned || isFinishing()) {
            return;
        }
        String text = decode(argb, width, height);
        if (text == null) {
            return;
        }
        scanned = true;
        if (text.startsWith("coupon://")) {
            Intent intent = new Intent(mContext, ConfirmCouponActivity.class);
            intent.putExtra("url", text);
            startActivity(intent);
        } else {
            UrlRouter.openUrl(mContext, text, false);
        }
        finish();
    }

    /** The text of the QR code in the frame, or null when the frame holds none. */
    static String decode(int[] argb, int width, int height) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, argb)));
            return new QRCodeReader().decode(bitmap, hints).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
