package com.pelmevex.app27848.classify.entity;

import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/**
 * One page of a classified list: its extra data and its feed of post modules.
 */
public class ClassifyListEntity {

    public static class DataEntity {
        private ClassifyExtEntity ext;
        private List<ModuleItemEntity> feed;

        public ClassifyExtEntity getExt() {
            return ext;
        }

        public void setExt(ClassifyExtEntity ext) {
            this.ext = ext;
        }

        public List<ModuleItemEntity> getFeed() {
            return feed;
        }

        public void setFeed(List<ModuleItemEntity> feed) {
            this.feed = feed;
        }
    }
}
