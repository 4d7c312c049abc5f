package com.pelmevex.app27848.entity.pai;

/** Reply to liking or passing a user. */
public class PaiFriendChooseEntity {

    public static class PaiFriendChooseData {
        private int is_friend;

        public int getIs_friend() {
            return is_friend;
        }

        public void setIs_friend(int is_friend) {
            this.is_friend = is_friend;
        }
    }
}
