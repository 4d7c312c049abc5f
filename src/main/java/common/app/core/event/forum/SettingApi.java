package common.app.core.event.forum;

/**
 * Asks the board's pages to reload the tab with this id.
 */
public class SettingApi {

    private int tabId;

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }
}
