/* Stand-in for the maker's skin library (com.qianfanyun.skinlibrary): the app's configuration with its defaults. */
package com.qianfanyun.skinlibrary;

import android.content.Context;

import com.qianfanyun.skinlibrary.bean.config.Global_icon;
import com.qianfanyun.skinlibrary.bean.config.Login;
import com.qianfanyun.skinlibrary.bean.config.Module;

public class ConfigProvider {

    public static class BaseSetting {
        private final Login login = new Login();

        public Login getLogin() {
            return login;
        }
    }

    public static class OtherSetting {
        private final Global_icon global_icon = new Global_icon();

        public Global_icon getGlobal_icon() {
            return global_icon;
        }
    }

    public static class Config {
        private final BaseSetting base_setting = new BaseSetting();
        private final OtherSetting other_setting = new OtherSetting();

        public BaseSetting getBase_setting() {
            return base_setting;
        }

        public OtherSetting getOther_setting() {
            return other_setting;
        }
    }

    private static ConfigProvider mInstance;
    private final Config config = new Config();

    public static synchronized ConfigProvider getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ConfigProvider();
        }
        return mInstance;
    }

    public Config getConfig() {
        return config;
    }

    /** The skin of one module ("tribe", ...): the default look for all. */
    public Module getModuleByType(String type) {
        return new Module();
    }
}
