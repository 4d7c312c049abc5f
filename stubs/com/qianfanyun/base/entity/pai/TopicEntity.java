// Stand-in for the maker's base-library TopicEntity: a topic tag of a post (name and link).
package com.qianfanyun.base.entity.pai;

import java.io.Serializable;

public class TopicEntity implements Serializable {

    public static class DataEntity implements Serializable {
        private int id;
        private String name;
        private String direct;
        private int join_num;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getDirect() { return direct; }
        public void setDirect(String direct) { this.direct = direct; }
        public int getJoin_num() { return join_num; }
        public void setJoin_num(int join_num) { this.join_num = join_num; }
    }
}
