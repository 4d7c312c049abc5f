package com.pelmevex.app27848.entity.my;

/**
 * Basic profile info carried by a UserDataEvent.
 */
public class BasicInfoEntity {
    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
