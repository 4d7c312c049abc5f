package lib.base.core.photo.select;

import android.content.Intent;

import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.qianfan.qfim.qiniu.uploadtoken.Position;
import com.qianfanyun.base.entity.common.FileResponse;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.File;

import common.kit.http.HttpClient;
import lib.base.core.api.ForumService;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;

/**
 * Picks photos or videos from the device; setCallback opens the picker and the picked files come back to the
 * callback. With an upload position the files are uploaded first and come back with their keys (setUpload(false):
 * the caller uploads them itself).
 */
public class PictureSelector {
    private static PictureSelector mInstance;

    Position position = Position.FORUM;
    int maxCount = 9;
    boolean video = false;
    boolean upload = true;
    PhotoSelectCallback callback;

    public static synchronized PictureSelector getInstance() {
        if (mInstance == null) {
            mInstance = new PictureSelector();
        }
        return mInstance;
    }

    public PictureSelector setPosition(Position position) {
        this.position = position;
        this.video = false;
        this.upload = true;
        return this;
    }

    public PictureSelector setUpload(boolean upload) {
        this.upload = upload;
        return this;
    }

    public PictureSelector setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public PictureSelector setVideo(boolean video) {
        this.video = video;
        return this;
    }

    public PictureSelector setCallback(PhotoSelectCallback callback) {
        this.callback = callback;
        if (maxCount > 0) {
            Intent intent = new Intent(MyApplication.getInstance(), PictureSelectorActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.getInstance().startActivity(intent);
        }
        return this;
    }

    /** Uploads a picked file to the upload host; on success its key and address are set on it. */
    public static boolean upload(FileEntity file) {
        try {
            File local = new File(file.getPath());
            String key = System.currentTimeMillis() + "_" + local.getName();
            Response<BaseEntity<FileResponse>> response = HttpClient.getInstance().create(ForumService.class).uploadFile(
                    RequestBody.create(MediaType.parse("text/plain"), key),
                    MultipartBody.Part.createFormData("file", local.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), local))).execute();
            if (response.body() == null || response.body().getRet() != 0) {
                return false;
            }
            FileResponse data = response.body().getData();
            file.setUrlKey(data.name);
            file.setOrigin_url((data.host == null ? "" : data.host) + data.name);
            file.setUploadState(2);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
