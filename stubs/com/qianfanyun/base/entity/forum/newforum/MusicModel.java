// Stand-in for the qianfanyun base library's background music of a post.
package com.qianfanyun.base.entity.forum.newforum;

import java.io.Serializable;

public class MusicModel implements Serializable {
    public String url;
    public String name;
}
