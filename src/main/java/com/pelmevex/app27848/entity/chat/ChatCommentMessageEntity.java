/*
 * Models a response made of a list of ChatCommentMessageData records, an int ret and a text
 * message. Each record holds text fields, a created_at string, the int flags is_read and
 * show_type, a CommonUserEntity user and a PostAttacheEntity in post_attach. A PostAttacheEntity
 * carries width, height, length, type and aid ints plus three URL strings. All three types are
 * plain holders: getters return the stored references, and setters replace them without validation
 * or copying, so lists and nested objects are shared with whoever set them.
 */
package com.pelmevex.app27848.entity.chat;

import com.qianfanyun.base.entity.common.CommonUserEntity;

import java.util.List;

public class ChatCommentMessageEntity {

    /**
     * Stays null until setData is called, and getData returns it unchanged, so code that iterates
     * it has to handle null.
     */
    private List<ChatCommentMessageData> data;
    /**
     * As an int, ret reads 0 when the response never set it.
     */
    private int                          ret;
    private String                       text;

    public List<ChatCommentMessageData> getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(List<ChatCommentMessageData> data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Declared static, so records can be created and filled without an outer
     * ChatCommentMessageEntity instance.
     */
    public static class ChatCommentMessageData {

        private String       content;
        /**
         * Kept as a String; no date parsing or formatting happens in this class.
         */
        private String       created_at;
        private String       desc;
        private String       direct;
        private int          id;
        /**
         * is_read and show_type are ints rather than booleans or enums; any value is stored as
         * given, and each reads 0 when unset.
         */
        private int          is_read;
        private String       post_title;
        private int          show_type;
        /**
         * Holds whatever CommonUserEntity was set, or null; the getter does no defaulting.
         */
        private CommonUserEntity user;
        private PostAttacheEntity      post_attach;//发帖附带的图片或视频
        /**
         * Stored and returned unchanged; it is null when never set.
         */
        private String       quote_content;

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getDesc() {
            return desc;
        }

        public String getDirect() {
            return direct;
        }

        public int getId() {
            return id;
        }

        public int getIs_read() {
            return is_read;
        }

        public PostAttacheEntity getPost_attach() {
            return post_attach;
        }

        public String getPost_title() {
            return post_title;
        }

        public String getQuote_content() {
            return quote_content;
        }

        public int getShow_type() {
            return show_type;
        }

        public CommonUserEntity getUser() {
            return user;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public void setPost_attach(PostAttacheEntity post_attach) {
            this.post_attach = post_attach;
        }

        public void setPost_title(String post_title) {
            this.post_title = post_title;
        }

        public void setQuote_content(String quote_content) {
            this.quote_content = quote_content;
        }

        public void setShow_type(int show_type) {
            this.show_type = show_type;
        }

        public void setUser(CommonUserEntity user) {
            this.user = user;
        }
    }


    /**
     * Public static nested holder that post_attach points to; it can be built on its own without
     * either outer type.
     */
    public static class PostAttacheEntity {

        /**
         * width and height are plain ints that read 0 when unset; nothing here checks that they
         * are positive.
         */
        private int width;
        private int aid;
        private String thumb_url;
        /**
         * A bare int with no named constants in this class; any value is kept, and it reads 0 when
         * unset.
         */
        private int type;
        private String origin_url;
        private int height;
        private String play_url;
        /**
         * Stored as an int with no unit conversion; it reads 0 when unset.
         */
        private int length;

        public int getAid() {
            return aid;
        }

        public int getHeight() {
            return height;
        }

        public int getLength() {
            return length;
        }

        public String getOrigin_url() {
            return origin_url;
        }

        public String getPlay_url() {
            return play_url;
        }

        public String getThumb_url() {
            return thumb_url;
        }

        public int getType() {
            return type;
        }

        public int getWidth() {
            return width;
        }

        public void setAid(int aid) {
            this.aid = aid;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public void setOrigin_url(String origin_url) {
            this.origin_url = origin_url;
        }

        public void setPlay_url(String play_url) {
            this.play_url = play_url;
        }

        public void setThumb_url(String thumb_url) {
            this.thumb_url = thumb_url;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
