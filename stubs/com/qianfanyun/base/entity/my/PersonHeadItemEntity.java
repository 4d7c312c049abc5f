/* Stand-in for the maker's base-library PersonHeadItemEntity: the head block of a person's home page. */
package com.qianfanyun.base.entity.my;

public class PersonHeadItemEntity {
    private UserBean user;
    private String fans;
    private String follows;

    public UserBean getUser() { return user; }
    public void setUser(UserBean user) { this.user = user; }
    public String getFans() { return fans; }
    public void setFans(String fans) { this.fans = fans; }
    public String getFollows() { return follows; }
    public void setFollows(String follows) { this.follows = follows; }

    public static class UserBean {
        private int uid;
        private String username;
        private String avatar;
        private int gender;
        private int is_followed;

        public int getUid() { return uid; }
        public void setUid(int uid) { this.uid = uid; }
        public String getUsername() { return username; }
        public void setUsername(String username) { this.username = username; }
        public String getAvatar() { return avatar; }
        public void setAvatar(String avatar) { this.avatar = avatar; }
        public int getGender() { return gender; }
        public void setGender(int gender) { this.gender = gender; }
        public int getIs_followed() { return is_followed; }
        public void setIs_followed(int is_followed) { this.is_followed = is_followed; }
    }
}
