/*
 * Models a serializable contacts response: ret and text plus a ContactsDataEntity that holds two
 * lists. One list holds ContactsEntity groups, each pairing a letter with its ContactsDetailEntity
 * list. The other holds FixedEntity entries, each with a nickname, avatar, target type and value,
 * avatar_id and serviceId. Every class here implements Serializable, but serializing an instance
 * also requires the ContactsDetailEntity elements and the list implementations to be serializable.
 * The ContactsDataEntity constructor starts both of its lists empty rather than null.
 */
package com.pelmevex.app27848.entity.chat;

import com.qianfanyun.base.entity.chat.ContactsDetailEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResultContactsEntity implements Serializable {

    /**
     * Fixed version id for Java serialization; changing it makes previously serialized instances
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -102804944027105119L;

    /**
     * Null until setData is called, unlike the lists inside ContactsDataEntity, which start empty.
     */
    private ContactsDataEntity data;
    private int ret;
    private String text;

    public ContactsDataEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(ContactsDataEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class ContactsDataEntity implements Serializable {

        private List<ContactsEntity> list;

        private List<FixedEntity> fixed;

        /**
         * Starting both lists empty lets callers add to or iterate getFixed() and getList() on a
         * fresh instance without a null check; the setters can still replace either list with
         * null.
         */
        public ContactsDataEntity() {
            fixed = new ArrayList<>();
            list = new ArrayList<>();
        }

        public List<FixedEntity> getFixed() {
            return fixed;
        }

        public List<ContactsEntity> getList() {
            return list;
        }

        /**
         * Replaces the list reference outright; the empty list made by the constructor is
         * discarded, not merged.
         */
        public void setFixed(List<FixedEntity> fixed) {
            this.fixed = fixed;
        }

        public void setList(List<ContactsEntity> list) {
            this.list = list;
        }

        /**
         * One letter group pairing a letter with its ContactsDetailEntity list; unlike its
         * parent's lists, this list starts null.
         */
        public static class ContactsEntity implements Serializable {
            private List<ContactsDetailEntity> list;
            /**
             * Stored as given; nothing here checks that it is a single character or matches the
             * entries in the list.
             */
            private String letter;

            public List<ContactsDetailEntity> getList() {
                return list;
            }

            public String getLetter() {
                return letter;
            }

            public void setList(List<ContactsDetailEntity> list) {
                this.list = list;
            }

            public void setLetter(String letter) {
                this.letter = letter;
            }
        }


        public static class FixedEntity implements Serializable {

            /**
             * nickname : xxxxxx //名称
             * avatar : xxxxxx  //头像
             * target_type : 1  //目标类型 1-跳转链接 2-聊天
             * target_val : xxxxxx  //目标值 跳转链接或聊天对象uid
             * avatar_id : 1
             * serviceId : 1
             */

            private String nickname;
            private String avatar;
            /**
             * Stored as a plain int; this class does not check it against the values listed above,
             * so any other number is kept as given.
             */
            private int target_type;
            /**
             * Its meaning depends on target_type, but the two are set independently, so nothing
             * keeps them consistent.
             */
            private String target_val;
            private int avatar_id;
            /**
             * Reads 0 when never set, the same as avatar_id.
             */
            private int serviceId;

            public String getAvatar() {
                return avatar;
            }

            public int getAvatar_id() {
                return avatar_id;
            }

            public String getNickname() {
                return nickname;
            }

            public int getServiceId() {
                return serviceId;
            }

            public int getTarget_type() {
                return target_type;
            }

            public String getTarget_val() {
                return target_val;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setAvatar_id(int avatar_id) {
                this.avatar_id = avatar_id;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setServiceId(int serviceId) {
                this.serviceId = serviceId;
            }

            public void setTarget_type(int target_type) {
                this.target_type = target_type;
            }

            public void setTarget_val(String target_val) {
                this.target_val = target_val;
            }
        }
    }
}
