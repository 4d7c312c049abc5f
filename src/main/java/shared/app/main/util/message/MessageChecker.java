package shared.app.main.util.message;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/** Messages this version cannot show carry the text to show instead under "limitedStr". */
public class MessageChecker {
    public static boolean isLimited(QfMessage message) {
        return message.containsKey("limitedStr");
    }

    public static boolean showsAsText(QfMessage message) {
        return isLimited(message);
    }
}
