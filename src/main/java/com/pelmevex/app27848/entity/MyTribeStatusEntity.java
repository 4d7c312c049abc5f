/*
 * Holds a tribe_id and an alert_obj, which carries a message and a list of buttons, each with text
 * and direct. All fields are public and there are no methods.
 */
package com.pelmevex.app27848.entity;

import java.util.List;

public class MyTribeStatusEntity {

    public int tribe_id;
    public AlertObjBean alert_obj;

    public static class AlertObjBean {

        public String message;
        public List<ButtonsBean> buttons;

        public static class ButtonsBean {

            public String text;
            public String direct;
        }
    }
}
