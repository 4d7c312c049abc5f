/*
 * A callback told whether loading the base settings succeeded.
 */
package common.base.core.util.setting;

public interface BaseSettingListener {

    void onBaseSettingReceived(boolean success);
}
