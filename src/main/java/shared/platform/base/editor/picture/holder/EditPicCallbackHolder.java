package shared.platform.base.editor.picture.holder;

import lib.base.common.callback.data.DataCallback;

/** Where the screen that opens the picture editor leaves the callback that receives the edited picture's path. */
public class EditPicCallbackHolder {

    private static DataCallback<String> callback;

    public static DataCallback<String> getCallback() {
        return callback;
    }

    public static void setCallback(DataCallback<String> dataCallback) {
        callback = dataCallback;
    }
}
