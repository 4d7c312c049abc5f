package common.sdk.im.account;

import com.pelmevex.app27848.util.UserManager;

/** The IM account of the logged-in user. */
public class ImAccount {
    public static final ImAccount instance = new ImAccount();

    public String getUserId() {
        return String.valueOf(UserManager.getInstance().getUid());
    }
}
