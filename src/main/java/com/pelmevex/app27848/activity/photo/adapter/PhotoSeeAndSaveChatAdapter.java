/*
 * Gives a ViewPager one zoomable page per preview entity. For each page it shows either the
 * thumbnail, a cached original, or the thumbnail plus a tap-to-download panel. The panel text
 * comes from an image-info request and from entity.state, which DownloadClickListener,
 * DownloadCallback and SuccessTask move from 0 to 1 to 2, or back to 0 on failure. The state lives
 * on the entity, not the view, so a page rebuilt mid-download shows the stored progress. Taps on
 * or around the image go to the activity's handler.
 */
package com.pelmevex.app27848.activity.photo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app27848.entity.QiNiuImageInfo;
import com.pelmevex.app27848.photoview.PhotoImageView.PhotoImageView;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;

import lib.base.core.dialog.picture.SavePicDialog;
import lib.base.core.api.ImageInfoApi;
import lib.base.core.photo.listener.OnFileReadyListener;
import lib.base.core.photo.listener.OnTapListener;
import lib.utils.PathConfig;
import common.kit.http.HttpClient;
import common.core.util.ActivityUtils;
import com.wangjing.utilslibrary.Logger;
import common.kit.util.StringUtils;
import lib.utils.tools.encode.AppConfig;
import lib.utils.tools.file.FileSizeUtils;
import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;
import retrofit2.Call;
import retrofit2.Response;

import java.io.File;
import java.util.List;

public class PhotoSeeAndSaveChatAdapter extends PagerAdapter {
    public LayoutInflater inflater;

    private List<PhotoPreviewEntity> entities;

    private Activity activity;
    /**
     * Receives message 1203 when the image or the area around it is tapped.
     */
    private PhotoSeeAndSaveChatActivity.ActivityHandler handler;

    public PhotoSeeAndSaveChatAdapter(Activity activity, List<PhotoPreviewEntity> list, PhotoSeeAndSaveChatActivity.ActivityHandler handler) {
        this.activity = activity;
        this.entities = list;
        this.handler = handler;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Static accessor that SuccessTask uses to check that the activity is not destroyed before it
     * touches views.
     */
    public static Activity getActivity(PhotoSeeAndSaveChatAdapter adapter) {
        return adapter.activity;
    }

    /**
     * Maps an original-image url to a file in the cache directory, named by the encoded url. Urls
     * containing ".gif" or ".GIF" get a .gif suffix and all others get .png, so "a.GIF?x=1" ends
     * in ".gif" and "a.jpg" ends in ".png". Download and the existence check both use this path,
     * so both must go through here.
     */
    public String getCachePath(String url) {
        if (url.contains(".gif") || url.contains(".GIF")) {
            return PathConfig.CACHE_PATH + AppConfig.encode(url) + ".gif";
        }
        return PathConfig.CACHE_PATH + AppConfig.encode(url) + ".png";
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final PhotoPreviewEntity entity = entities.get(position);
        final View imageLayout = inflater.inflate(R.layout.item_big_photo_preview, container, false);
        final PhotoImageView photoView = imageLayout.findViewById(R.id.image);
        final RelativeLayout layout = imageLayout.findViewById(R.id.rl_orignal);
        final TextView stateView = imageLayout.findViewById(R.id.tv_state);

        // The long-press save action is attached only once the image file is ready, so saving is
        // offered only after that.
        photoView.setOnFileReadyListener(new OnFileReadyListener() {
            @Override
            public void onFileReady(File file, String message) {
                Logger.d("onFileReady");
                photoView.setOnImageLongClickListener(new PhotoImageView.OnImageLongClickListener() {
                    @Override
                    public void onImageLongClick() {
                        new SavePicDialog(ActivityUtils.getCurrentActivity()).download(entity.getDownLoadPic());
                    }
                });
            }
        });
        // There is no distinct original (big_src is empty or the same as src), so the thumbnail is
        // shown and the panel hidden, since there is nothing more to download.
        if (StringUtils.isEmpty(entity.big_src) || entity.src.equals(entity.big_src)) {
            layout.setVisibility(View.GONE);
            photoView.setImage(entity.src);
        } else {
            final String cachePath = getCachePath(entity.big_src);
            File file = new File(cachePath);
            // A file at the cache path means an earlier download finished, so the original is
            // shown directly with no panel.
            if (file.exists()) {
                photoView.setImage(cachePath);
                layout.setVisibility(View.GONE);
            } else {
                photoView.setImage(entity.src);
                String imageInfoUrl = entity.big_src;
                // Builds the image-info url: "a.jpg" becomes "a.jpg?imageInfo", while "a.jpg?v=1"
                // already has a query and becomes "a.jpg?v=1|imageInfo".
                if (imageInfoUrl.contains("?")) {
                    imageInfoUrl = imageInfoUrl + "|imageInfo";
                } else {
                    imageInfoUrl = imageInfoUrl + "?imageInfo";
                }
                HttpClient.getInstance().create(ImageInfoApi.class).url(imageInfoUrl).enqueue(new retrofit2.Callback<QiNiuImageInfo>() {
                    @Override
                    public void onResponse(Call<QiNiuImageInfo> call, Response<QiNiuImageInfo> response) {
                        if (response.code() == 200) {
                            layout.setVisibility(View.VISIBLE);
                            QiNiuImageInfo qiNiuImageInfo = response.body();
                            // The label follows entity.state, so a page rebuilt during or after a
                            // download shows its progress or completion instead of the size
                            // prompt.
                            if (entity.state == 0) {
                                stateView.setText("查看原图(" + FileSizeUtils.formatSize(qiNiuImageInfo.size) + ")");
                            } else if (entity.state == 1) {
                                stateView.setText(entity.progress);
                            } else {
                                stateView.setText("已完成");
                            }
                        } else {
                            // Without size info the panel still appears with the plain label, so
                            // the download can still be started.
                            layout.setVisibility(View.VISIBLE);
                            stateView.setText("查看原图");
                        }
                    }

                    @Override
                    public void onFailure(Call<QiNiuImageInfo> call, Throwable t) {
                        layout.setVisibility(View.VISIBLE);
                        stateView.setText("查看原图");
                    }
                });
            }
        }

        layout.setOnClickListener(new DownloadClickListener(this, entity, stateView, layout, photoView));
        photoView.setOnTapListener(new OnTapListener() {
            @Override
            public void onTap() {
                handler.sendEmptyMessage(1203);
            }
        });
        // Taps outside the photo send the same message 1203 as taps on it.
        photoView.setOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
            @Override
            public void onOutsidePhotoTap(ImageView imageView) {
                //点击黑色区域
                handler.sendEmptyMessage(1203);
            }
        });
        // The inflated root is both the added child and the returned key, which matches the
        // identity check in isViewFromObject and the cast in destroyItem.
        container.addView(imageLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageLayout;
    }
}
