/*
 * Sends one FileEntity's bytes as a multipart form with a timestamped key, blocking the calling
 * thread, and writes the resulting URL back onto the entity. progress is a fraction between 0 and
 * 1 that updates while OkHttp reads the body, and each chunk makes the owning PublishTask post a
 * progress event. Every state change of the entity is posted on the bus through
 * PublishTaskManager. cancelUpload sets a flag that the body loop checks and also cancels the call
 * in flight.
 */
package common.app.core.upload;

import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.qianfanyun.base.entity.common.FileResponse;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import common.kit.http.HttpClient;
import lib.base.core.api.ForumService;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Uploads one file to the upload host (the Qiniu form-upload shape: token, key, file) and keeps its progress.
 * Upload states of the FileEntity: 0 waiting, 1 uploading, 2 done, 3 failed.
 */
public class FileUploadTask {
    /**
     * Public and final because PublishForumTask matches tasks to files by this exact instance.
     */
    public final FileEntity fileEntity;
    /**
     * Volatile because the upload thread writes it while other threads read it through
     * getProgress.
     */
    private volatile double progress = 0;
    private volatile boolean cancelled = false;
    private Call<BaseEntity<FileResponse>> call;

    public FileUploadTask(FileEntity fileEntity) {
        this.fileEntity = fileEntity;
        // A file whose state is already done counts as fully uploaded from the start.
        if (fileEntity.getUploadState() == 2) {
            progress = 1;
        }
    }

    public double getProgress() {
        return progress;
    }

    /**
     * Lets PublishTask tell a cancel apart from a failure when upload returns false.
     */
    boolean isCancelled() {
        return cancelled;
    }

    public void cancelUpload() {
        cancelled = true;
        if (call != null) {
            call.cancel();
        }
    }

    boolean upload(final PublishTask task) {
        // A file that is already done is not sent again, so rerunning a task skips the files that
        // succeeded earlier.
        if (fileEntity.getUploadState() == 2) {
            progress = 1;
            return true;
        }
        // Checked before any state change, so a cancelled file keeps its previous state.
        if (cancelled) return false;
        fileEntity.setTaskId(task.getTaskId());
        fileEntity.setUploadState(1);
        PublishTaskManager.post(fileEntity);
        try {
            // A local path is preferred; the stored URI is used only when there is no path.
            String path = fileEntity.getPath() != null ? fileEntity.getPath() : fileEntity.getFileUri();
            final String source = path;
            // A null source or a content: URI gives no File and is read through the content
            // resolver; a file: URI becomes its path, and any other string is treated as a path.
            final File file = path == null || path.startsWith("content:") ? null
                    : path.startsWith("file:") ? new File(android.net.Uri.parse(path).getPath()) : new File(path);
            // Without a File the stored size is used, and Math.max with -1 lifts any value below
            // -1 to -1.
            final long length = file == null ? Math.max(fileEntity.getSize(), -1) : file.length();
            String name = fileEntity.getFileName() != null ? fileEntity.getFileName() : file != null ? file.getName() : "file";
            RequestBody body = new RequestBody() {
                @Override
                public MediaType contentType() {
                    return MediaType.parse("application/octet-stream");
                }

                @Override
                public long contentLength() {
                    // Returning -1 tells OkHttp the length is unknown, so a content stream is sent
                    // without a declared size.
                    return file == null ? -1 : length;
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    long written = 0;
                    try (InputStream in = openStream(source, file)) {
                        Source source = Okio.source(in);
                        long read;
                        // Each pass reads up to 8192 bytes straight into the sink's buffer;
                        // flushing after each chunk keeps progress in step with what has been
                        // handed on.
                        while ((read = source.read(sink.buffer(), 8192)) != -1) {
                            // The exception makes execute throw, the catch in upload marks the
                            // file failed, and PublishTask then sees isCancelled.
                            if (cancelled) throw new IOException("Canceled");
                            sink.flush();
                            written += read;
                            // For example, 4096 of 16384 bytes gives 0.25; when the length is 0 or
                            // unknown, the file shows as complete as soon as any data moves.
                            progress = length <= 0 ? 1 : Math.min(1.0, (double) written / length);
                            task.postProgress();
                        }
                    }
                }
            };
            // The key is the current millisecond count, an underscore and the name, so two uploads
            // with the same name get different keys unless they start in the same millisecond.
            String key = System.currentTimeMillis() + "_" + name;
            call = HttpClient.getInstance().create(ForumService.class).uploadFile(
                    RequestBody.create(MediaType.parse("text/plain"), key),
                    MultipartBody.Part.createFormData("file", name, body));
            // This call is synchronous, so the thread that called upload waits here until the
            // server answers.
            Response<BaseEntity<FileResponse>> response = call.execute();
            // An answer that arrives after a cancel counts as a failure even if the server
            // accepted the file.
            if (cancelled || !response.isSuccessful() || response.body() == null || response.body().getRet() != 0) {
                fail();
                return false;
            }
            FileResponse data = response.body().getData();
            fileEntity.setUrlKey(data.name);
            // The URL is the host and the name joined with nothing between them; when there is no
            // host, only the name is used.
            fileEntity.setOrigin_url((data.host == null ? "" : data.host) + data.name);
            fileEntity.setUploadState(2);
            progress = 1;
            PublishTaskManager.post(fileEntity);
            task.postProgress();
            return true;
        } catch (Exception e) {
            fail();
            return false;
        }
    }

    /**
     * Progress drops back to 0, so a failed file adds nothing to its task's current progress.
     */
    private void fail() {
        fileEntity.setUploadState(3);
        progress = 0;
        PublishTaskManager.post(fileEntity);
    }

    /**
     * A File is opened directly; any other source is opened as a URI through the application's
     * content resolver, and a null stream becomes an IOException.
     */
    private static InputStream openStream(String source, File file) throws IOException {
        if (file != null) return new java.io.FileInputStream(file);
        if (source == null) throw new IOException("no file");
        InputStream in = MyApplication.getInstance().getContentResolver().openInputStream(android.net.Uri.parse(source));
        if (in == null) throw new IOException("no file");
        return in;
    }
}
