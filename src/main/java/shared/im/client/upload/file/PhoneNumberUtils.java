package shared.im.client.upload.file;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/** Upload client for a message's file: here the local file is its own address. */
public class PhoneNumberUtils {
    public static final PhoneNumberUtils INSTANCE = new PhoneNumberUtils();

    public void upload(QfMessage message, UploadCallback callback) {
        callback.onStart();
        callback.onProgress(100);
        callback.onSuccess(message.getContent());
    }
}
