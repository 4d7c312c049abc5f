package com.pelmevex.app27848.newforum.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The older post model: a list of text-and-images blocks.
 */
public class OldPublishForumPageData implements Serializable {
    public int fid;
    public String title;
    public List<NewAddImgTextEntity> mAddList = new ArrayList<>();
}
