package shared.app.base.event;

import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleDataEntity;

/** The 24-hour active list of a tab was reloaded elsewhere: its new data, or a failure. */
public class ActiveEvent {

    private final boolean success;
    private final int tabId;
    private final ModuleDataEntity.DataEntity data;

    public ActiveEvent(boolean success, int tabId, ModuleDataEntity.DataEntity data) {
        this.success = success;
        this.tabId = tabId;
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getTabId() {
        return tabId;
    }

    public ModuleDataEntity.DataEntity getData() {
        return data;
    }
}
