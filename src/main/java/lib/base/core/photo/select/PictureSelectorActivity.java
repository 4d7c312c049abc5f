/*
 * Launches the system content picker with the shared PictureSelector's settings, then turns each
 * returned Uri into a FileEntity. Content Uris are copied into the cache directory under their
 * display name, and file Uris are used in place. With upload on, the files are uploaded on a
 * background thread and only the successful ones reach the callback on the UI thread; otherwise
 * the picked list goes straight to the callback. Each outcome of the pick ends in finish().
 */
package lib.base.core.photo.select;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the system picker for PictureSelector and hands the picked files (copied to the app's cache) to its
 * callback.
 */
public class PictureSelectorActivity extends Activity {
    private static final int REQUEST_PICK = 2001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PictureSelector selector = PictureSelector.getInstance();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(selector.video ? "video/*" : "image/*");
        // Multi-select is requested only when more than one file is allowed, so maxCount 1 gives a
        // single pick.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selector.maxCount > 1);
        startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PictureSelector selector = PictureSelector.getInstance();
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null) {
            List<Uri> uris = new ArrayList<>();
            // Multi-select results arrive in ClipData, while a single pick may come only through
            // getData, so both are checked.
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            List<FileEntity> files = new ArrayList<>();
            for (Uri uri : uris) {
                // The picker can return more items than allowed; with 12 picks and maxCount 9 the
                // loop keeps the first 9 that convert, since failed conversions are not counted.
                if (files.size() >= selector.maxCount) break;
                // Type 2 marks a video and 0 an image; toFile reads image bounds only for 0.
                FileEntity entity = toFile(uri, selector.video ? 2 : 0);
                if (entity != null) files.add(entity);
            }
            if (selector.callback != null && files.size() > 0) {
                if (selector.upload) {
                    // The callback is captured now because a later setCallback may replace the
                    // singleton's field before the upload thread ends.
                    final PhotoSelectCallback callback = selector.callback;
                    new Thread(() -> {
                        final List<FileEntity> uploaded = new ArrayList<>();
                        for (FileEntity file : files) {
                            // Uploads run one after another, and a failed file is left out instead
                            // of failing the batch.
                            if (PictureSelector.upload(file)) uploaded.add(file);
                        }
                        runOnUiThread(() -> {
                            // If every upload fails, the callback is not called at all.
                            if (uploaded.size() > 0) callback.onResult(uploaded);
                            finish();
                        });
                    }).start();
                    // Returning here leaves finish() to the UI-thread block, so the activity stays
                    // open while uploading.
                    return;
                }
                selector.callback.onResult(files);
            }
        }
        finish();
    }

    private FileEntity toFile(Uri uri, int type) {
        try {
            File file;
            if ("file".equals(uri.getScheme())) {
                file = new File(uri.getPath());
            } else {
                String name = "pick_" + System.currentTimeMillis();
                try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME) >= 0) {
                        String displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                        // getName keeps only the last path segment, and the checks below reject
                        // empty, "." and "..", so the copy lands directly inside the cache
                        // directory.
                        if (displayName != null) displayName = new File(displayName).getName();
                        if (displayName != null && !displayName.isEmpty() && !".".equals(displayName) && !"..".equals(displayName)) {
                            name = displayName;
                        }
                    }
                }
                // A later pick with the same display name overwrites the earlier cached copy.
                file = new File(getCacheDir(), name);
                try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
            }
            FileEntity entity = new FileEntity();
            entity.setPath(file.getAbsolutePath());
            entity.setFileName(file.getName());
            entity.setSize(file.length());
            entity.setType(type);
            if (type == 0) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Only the header is decoded, so width and height come without loading the bitmap;
                // a file that cannot be decoded leaves both at -1.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                entity.setWidth(options.outWidth);
                entity.setHeight(options.outHeight);
            }
            return entity;
        } catch (Exception e) {
            // Any failure to read or copy drops this Uri; the caller skips null entries.
            e.printStackTrace();
            return null;
        }
    }
}
