/*
 * Models a response carrying a user's gold and level summary: ret and text beside a
 * GoldLevelEntity holding names, URLs, string values and int flags. Most getters return their
 * field as stored, but five give defaults. getBalance and getGold_name return "" only when the
 * field is null. getReward_txt and getU_level_name return "" for null or empty, and getU_level_num
 * returns "1" for null or empty. Code that reads the public fields directly skips these defaults
 * and can see raw nulls.
 */
package com.pelmevex.app27848.entity.gold;

import android.text.TextUtils;

public class ResultGoldLevelEntity {

    /**
     * Null until set; getData gives no default here, even though several getters inside
     * GoldLevelEntity do.
     */
    public GoldLevelEntity data;
    public int ret;
    public String text;

    public GoldLevelEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(GoldLevelEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Static nested class, so it can be created without an outer ResultGoldLevelEntity.
     */
    public static class GoldLevelEntity {

        public String assign_name;
        public String assign_str;
        public String assign_url;
        public String gold_name;
        public String gold_url;
        public String level_name;
        public String level_url;
        public String uid;
        public String username;
        public String balance;
        public String reward_txt;
        public String gold_num;
        /**
         * is_assign and is_join are ints with no initializer, so each reads 0 until set.
         */
        public int is_assign;
        /**
         * A true boolean, unlike the int flags beside it; its getter uses the is-prefix form,
         * isHas_new_envelope.
         */
        public boolean has_new_envelope;
        public String u_level;
        public String u_level_name;
        public String u_level_num;
        public int is_join;

        public int getIs_join() {
            return is_join;
        }

        public void setIs_join(int is_join) {
            this.is_join = is_join;
        }

        public String getAssign_name() {
            return assign_name;
        }

        public void setAssign_name(String assign_name) {
            this.assign_name = assign_name;
        }

        public String getAssign_str() {
            return assign_str;
        }

        public void setAssign_str(String assign_str) {
            this.assign_str = assign_str;
        }

        public String getAssign_url() {
            return assign_url;
        }

        public void setAssign_url(String assign_url) {
            this.assign_url = assign_url;
        }

        /**
         * Checks only for null: a null field gives "" and any other value, including "", comes
         * back unchanged, so the result is never null.
         */
        public String getBalance() {
            if (balance != null){
                return balance;
            }
            return "";
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        /**
         * Same null-only check as getBalance: a null gold_name gives "", and anything else is
         * returned as stored.
         */
        public String getGold_name() {
            if (gold_name != null){
                return gold_name;
            }
            return "";
        }

        public void setGold_name(String gold_name) {
            this.gold_name = gold_name;
        }

        public String getGold_num() {
            return gold_num;
        }

        public void setGold_num(String gold_num) {
            this.gold_num = gold_num;
        }

        public String getGold_url() {
            return gold_url;
        }

        public void setGold_url(String gold_url) {
            this.gold_url = gold_url;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public String getLevel_url() {
            return level_url;
        }

        public void setLevel_url(String level_url) {
            this.level_url = level_url;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getIs_assign() {
            return is_assign;
        }

        public void setIs_assign(int is_assign) {
            this.is_assign = is_assign;
        }

        /**
         * TextUtils.isEmpty is true for both null and a zero-length string, so both give ""; any
         * other value is returned unchanged, so the result is never null.
         */
        public String getReward_txt() {
            if (TextUtils.isEmpty(reward_txt)){
                return "";
            }
            return reward_txt;
        }

        public void setReward_txt(String reward_txt) {
            this.reward_txt = reward_txt;
        }

        public boolean isHas_new_envelope() {
            return has_new_envelope;
        }

        public void setHas_new_envelope(boolean has_new_envelope) {
            this.has_new_envelope = has_new_envelope;
        }

        public String getU_level() {
            return u_level;
        }

        public void setU_level(String u_level) {
            this.u_level = u_level;
        }

        /**
         * Same rule as getReward_txt: null or "" gives "", and any other value is returned as
         * stored.
         */
        public String getU_level_name() {
            if (TextUtils.isEmpty(u_level_name)){
                return "";
            }
            return u_level_name;
        }

        public void setU_level_name(String u_level_name) {
            this.u_level_name = u_level_name;
        }

        /**
         * Unlike getU_level, which returns its field as is, this getter never returns null or an
         * empty string: for example, a null or "" field gives "1", and "5" gives "5".
         */
        public String getU_level_num() {
            // Level defaults to "1" when none is set
            if (!TextUtils.isEmpty(u_level_num)){
                return u_level_num;
            }
            return "1";
        }

        public void setU_level_num(String u_level_num) {
            this.u_level_num = u_level_num;
        }
    }
}
