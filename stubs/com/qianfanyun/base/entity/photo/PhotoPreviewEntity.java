/* Stand-in for the maker's base library: one picture in the chat photo previewer. */
package com.qianfanyun.base.entity.photo;

import java.io.Serializable;

public class PhotoPreviewEntity implements Serializable {
    public String src;
    public String big_src;
    public int state;
    public String progress;

    /** The original when there is one, else the shown picture. */
    public String getDownLoadPic() {
        return big_src != null && !big_src.isEmpty() ? big_src : src;
    }
}
