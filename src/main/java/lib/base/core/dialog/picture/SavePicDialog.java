/*
 * Offers a one-item list dialog. Tapping the item starts DialogUtils' downloader for the url. The
 * target path is built from the save folder, an encoding of the url and a .png suffix. The success
 * and failure callbacks show a toast on the UI thread.
 */
package lib.base.core.dialog.picture;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Toast;

import lib.media.common.download.picture.DialogUtils;
import lib.media.common.download.picture.DownloadListener;
import lib.utils.PathConfig;
import lib.utils.tools.encode.AppConfig;

/** Asks whether to save a picture, then downloads it into the save folder. */
public class SavePicDialog {
    private final Activity activity;

    public SavePicDialog(Activity activity) {
        this.activity = activity;
    }

    public void download(final String url) {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"保存图片"}, (dialog, which) -> DialogUtils.downloader.download(url,
                        PathConfig.saveDir + AppConfig.encode(url) + ".png", new DownloadListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(String path) {
                                // runOnUiThread posts the toast to the UI thread, whatever thread
                                // the downloader calls back on.
                                activity.runOnUiThread(() -> Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show());
                            }

                            @Override
                            public void onFailure(String message) {
                                activity.runOnUiThread(() -> Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show());
                            }

                            @Override
                            public void onProgress(int percent) {
                            }
                        }))
                .show();
    }
}
