/*
 * Receives the files PictureSelectorActivity hands back after a pick.
 */
package lib.base.core.photo.select;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.List;

public interface PhotoSelectCallback {
    void onResult(List<FileEntity> selectFiles);
}
