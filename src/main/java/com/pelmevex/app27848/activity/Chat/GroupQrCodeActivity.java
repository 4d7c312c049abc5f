/*
 * Shows a group's avatar, name, description and QR code image, all passed in as intent extras, and
 * lets the user save that card as an image or share it through the system chooser. init reads the
 * four extras, and initView then loads the images and wires the save and share buttons to onClick.
 * Both actions wait for qrReady, which only Glide's success callback sets. Each renders the card
 * layout to a file through saveQrCodeToFile and hands the file to ImageSaver.save, whose success
 * callback stores the result in savedPath. After that, sharing reuses the stored file instead of
 * rendering again, and finish deletes the cache directory that sharing writes into.
 */
package com.pelmevex.app27848.activity.Chat;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.snackbar.Snackbar;

import libs.app.core.helper.AgreementOpener;
import lib.utils.PathConfig;
import core.forum.base.util.ImageSaver;
import com.pelmevex.app27848.base.ImageLoader;
import common.kit.util.StringUtils;
import libs.tools.util.file.FileUtils;

import java.io.File;

public class GroupQrCodeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.imv_finish)
    public ImageView imvFinish;
    @BindView(R.id.iv_group)
    public ImageView ivGroup;
    /**
     * These hold the intent extras read in init; when a URL is null, its image is simply not
     * loaded.
     */
    private String groupAvatarUrl, qrCodeUrl;
    private String groupName, groupDesc;
    @BindView(R.id.tv_group_name)
    public TextView tvGroupName;
    @BindView(R.id.tv_group_desc)
    public TextView tvGroupDesc;
    @BindView(R.id.rl_button)
    public RelativeLayout rlButton;
    @BindView(R.id.tv_hello)
    public TextView tvHello;
    private ImageView qrCodeView;
    private RelativeLayout qrCodeLayout;
    /**
     * This is set only when Glide delivers the QR drawable. It gates both save and share, so a
     * failed load keeps both actions showing the loading snackbar.
     */
    private boolean qrReady = false;
    @BindView(R.id.tv_save)
    public TextView tvSave;
    @BindView(R.id.tv_share)
    public TextView tvShare;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tool_bar)
    public Toolbar toolBar;
    /**
     * This holds the path from the last successful ImageSaver.save by either button and is empty
     * until then. A non-empty value makes share skip rendering and reuse that file.
     */
    public String savedPath = "";

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // ButterKnife.bind looks up the annotated views in the inflated layout, so it must follow
        // setContentView; initView then relies on both having run.
        setContentView(R.layout.activity_group_qrcode);
        ButterKnife.bind(this);
        setSlideBack();
        ((Toolbar) findViewById(R.id.tool_bar)).setContentInsetsAbsolute(0, 0);
        groupAvatarUrl = getIntent().getStringExtra("group_avatar");
        groupName = getIntent().getStringExtra("group_name");
        groupDesc = getIntent().getStringExtra("group_desc");
        qrCodeUrl = getIntent().getStringExtra("qrcode_url");
        initView();
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void finish() {
        // This removes the directory that share writes its temporary QR file into. It runs on
        // every exit through finish, including back and onBackPressed.
        FileUtils.deleteFile(new File(PathConfig.CACHE_PATH));
        super.finish();
    }

    private void initView() {
        qrCodeView = findViewById(R.id.sdv_qrcode);
        qrCodeLayout = findViewById(R.id.rl_qr_code);
        if (null != groupAvatarUrl)
            ImageLoader.INSTANCE.loadImage(ivGroup, Uri.parse(groupAvatarUrl));
        if (null != qrCodeUrl) {
            // Both listener callbacks return false, so Glide still places the loaded drawable, or
            // the error color, into qrCodeView itself.
            Glide.with(qrCodeView).load(Uri.parse(qrCodeUrl))
                    .placeholder(R.color.color_grey_no_image)
                    .error(R.color.color_grey_no_image)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            qrReady = true;
                            return false;
                        }
                    }).into(qrCodeView);
        }
        tvGroupName.setText(groupName);
        tvGroupDesc.setText(groupDesc);
        tvSave.setOnClickListener(this);
        tvShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share:
                if (qrReady) {
                    // The first share renders a new file under CACHE_PATH, named "QR_CODE" plus
                    // the current millisecond timestamp plus ".jpg". Any later share reuses
                    // savedPath.
                    if (StringUtils.isEmpty(savedPath)) {
                        FileUtils.createDirectory(PathConfig.CACHE_PATH);
                        String fileName = PathConfig.CACHE_PATH + "QR_CODE" + System.currentTimeMillis() + ".jpg";
                        fileName = saveQrCodeToFile(fileName);
                        ImageSaver.save(fileName, new ImageSaver.Callback() {
                            @Override
                            public void onSuccess(String path) {
                                savedPath = path;
                                // The file is exposed as a FileProvider content URI, and
                                // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read it.
                                // The ClipData copy of the URI carries that grant through the
                                // chooser.
                                Uri imageUri = FileProvider.getUriForFile(mContext, "com.pelmevex.app27848.fileprovider", new File(path));
                                Intent shareIntent = new Intent();
                                shareIntent.setAction(Intent.ACTION_SEND);
                                shareIntent.setType("image/*");
                                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                                shareIntent.setClipData(ClipData.newRawUri("", imageUri));
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                // Wrapping the send intent in createChooser makes the user pick a
                                // target app each time.
                                shareIntent = Intent.createChooser(shareIntent, "分享群二维码");
                                startActivity(shareIntent);
                            }

                            @Override
                            public void onError(String err) {
                                showToast(err);
                            }
                        });
                    } else {
                        // This reuses the already saved file and builds the same send intent as
                        // the success callback above.
                        Uri imageUri = FileProvider.getUriForFile(mContext, "com.pelmevex.app27848.fileprovider", new File(savedPath));
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        shareIntent.setClipData(ClipData.newRawUri("", imageUri));
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent = Intent.createChooser(shareIntent, "分享群二维码");
                        startActivity(shareIntent);
                    }
                } else {
                    // This is shown while Glide has not yet delivered the QR image.
                    Snackbar.make(qrCodeLayout, "二维码加载中~", Snackbar.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_save:
                if (qrReady) {
                    // Save writes into PathConfig.saveDir, not CACHE_PATH, so the cleanup in
                    // finish does not target this file.
                    String fileName = PathConfig.saveDir + "QR_CODE" + System.currentTimeMillis() + ".jpg";
                    FileUtils.createDirectory(PathConfig.saveDir);
                    fileName = saveQrCodeToFile(fileName);
                    ImageSaver.save(fileName, new ImageSaver.Callback() {
                        @Override
                        public void onSuccess(final String path) {
                            // The path is recorded so that a later share reuses this file instead
                            // of rendering another.
                            savedPath = path;
                            // The action opens the file that was just written.
                            Snackbar.make(qrCodeLayout, "保存成功", Snackbar.LENGTH_LONG)
                                    .setAction("查看", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            AgreementOpener.openImage(mContext, path);
                                        }
                                    }).show();
                        }

                        @Override
                        public void onError(String err) {
                            showToast(err);
                        }
                    });
                } else {
                    Snackbar.make(qrCodeLayout, "二维码加载中~", Snackbar.LENGTH_SHORT).show();
                }
                break;
        }
    }

    // Captures the QR code card as a JPEG, showing the greeting and hiding the buttons while drawing
    private String saveQrCodeToFile(String fileName) {
        tvHello.setVisibility(View.VISIBLE);
        rlButton.setVisibility(View.INVISIBLE);
        // The drawing cache captures the layout with its current visibility, so it must be built
        // after the two toggles above and before they are restored below.
        qrCodeLayout.buildDrawingCache();
        ImageSaver.saveBitmap(qrCodeLayout.getDrawingCache(), new File(fileName), 100, false);
        tvHello.setVisibility(View.INVISIBLE);
        rlButton.setVisibility(View.VISIBLE);
        // The method returns the same name it was given, so callers pass it straight on to
        // ImageSaver.save.
        return fileName;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This frees the bitmap held by the layout's drawing cache once the screen is destroyed;
        // the null check covers the case where no cache exists.
        if (qrCodeLayout.getDrawingCache() != null) {
            qrCodeLayout.getDrawingCache().recycle();
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses go through finish so that the cache cleanup runs.
        finish();
    }
}
