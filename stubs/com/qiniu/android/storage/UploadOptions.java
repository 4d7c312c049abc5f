// Stand-in for the Qiniu Android SDK's per-upload options (callers pass null).
package com.qiniu.android.storage;

public final class UploadOptions {
}
