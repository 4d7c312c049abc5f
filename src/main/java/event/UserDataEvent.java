package event;

import com.pelmevex.app27848.entity.my.BasicInfoEntity;

/**
 * Bus event telling the profile screens a piece of the user's data changed (type 23: the dating nickname).
 */
public class UserDataEvent {
    private int type;
    private BasicInfoEntity basicInfo;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public BasicInfoEntity getBasicInfo() {
        return basicInfo;
    }

    public void setBasicInfo(BasicInfoEntity basicInfo) {
        this.basicInfo = basicInfo;
    }
}
