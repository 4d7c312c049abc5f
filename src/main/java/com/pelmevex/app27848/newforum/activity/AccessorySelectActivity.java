/*
 * Runs as a screen with no layout of its own. navToActivity stores the block and the callback in
 * static fields and starts the activity, and onCreate opens the system file picker.
 * onActivityResult copies the chosen file into the cache, uploads it on a worker thread, adds the
 * result as an attachment and hands the block to the callback. Results and failures go through
 * deliver, which calls the callback at most once and finishes.
 */
package com.pelmevex.app27848.newforum.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.OpenableColumns;

import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import lib.base.common.callback.data.DataCallback;
import lib.base.core.photo.select.PictureSelector;

/**
 * Attachment block: picks a file with the system picker, uploads it and hands back the block with the file as
 * its attachment (type 4); null when nothing was picked or the upload failed.
 */
public class AccessorySelectActivity extends Activity {
    private static final int REQUEST_PICK = 2002;
    /**
     * Static so the instance started by navToActivity can reach them; they must be set before the
     * activity starts.
     */
    private static DataCallback<ForumItemEntity> mCallBack;
    private static ForumItemEntity mEntity;

    public static void navToActivity(Context context, boolean isEdit, ForumItemEntity entity, DataCallback<ForumItemEntity> callBack) {
        mEntity = entity;
        mCallBack = callBack;
        context.startActivity(new Intent(context, AccessorySelectActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel, another request code or a result without a URI delivers null and closes.
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null || data.getData() == null) {
            deliver(null);
            return;
        }
        // The timestamp in the name keeps copies from separate picks apart.
        final File file = new File(getCacheDir(), "attach_" + System.currentTimeMillis());
        try (InputStream in = getContentResolver().openInputStream(data.getData()); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks until read returns -1 or 0.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (Exception e) {
            // Any failure opening or copying removes the partial file before delivering null.
            file.delete();
            deliver(null);
            return;
        }
        // Falls back to the URI's last path segment when the provider gives no display name.
        String shown = data.getData().getLastPathSegment();
        try (Cursor cursor = getContentResolver().query(data.getData(), null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME) >= 0) {
                shown = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            }
        }
        final String name = shown;
        // PictureSelector.upload returns its result directly, so it runs off the main thread, and
        // the cache copy is deleted whether or not the upload succeeded.
        new Thread(() -> {
            FileEntity entity = new FileEntity();
            entity.setPath(file.getAbsolutePath());
            boolean uploaded = PictureSelector.upload(entity);
            file.delete();
            // Building the attachment and calling the callback both happen on the main thread.
            runOnUiThread(() -> {
                if (!uploaded) {
                    deliver(null);
                    return;
                }
                CommonAttachEntity attach = new CommonAttachEntity();
                attach.setUrl(entity.getOrigin_url());
                attach.setOrigin_url(entity.getOrigin_url());
                attach.setName(name);
                attach.setType(4);
                mEntity.attaches.add(attach);
                deliver(mEntity);
            });
        }).start();
    }

    /**
     * Clearing mCallBack makes the callback fire at most once, and finish runs on every call.
     */
    private void deliver(ForumItemEntity entity) {
        if (mCallBack != null) {
            mCallBack.getData(entity);
            mCallBack = null;
        }
        finish();
    }
}
