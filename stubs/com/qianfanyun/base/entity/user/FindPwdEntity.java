/* Stand-in for the maker's FindPwdEntity (com.qianfanyun.base): the log-in tip text of the sign-up screens. */
package com.qianfanyun.base.entity.user;

public class FindPwdEntity {
    private String login_tip;

    public String getLogin_tip() {
        return login_tip;
    }

    public void setLogin_tip(String login_tip) {
        this.login_tip = login_tip;
    }
}
