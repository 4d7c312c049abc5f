/*
 * Holds five values set once in the constructor and read through getters; nothing changes them
 * afterwards.
 */
package common.base.app.event.popularity;

/** The viewer's own line under a popularity ranking: rank, avatar, text, rules page and membership. */
public class AppConfig {
    /**
     * The rank is kept as text, so callers show it exactly as given.
     */
    private final String num;
    private final String avatar;
    private final String content;
    private final String url;
    private final int vipStatus;

    public AppConfig(String num, String avatar, String content, String url, int vipStatus) {
        this.num = num;
        this.avatar = avatar;
        this.content = content;
        this.url = url;
        this.vipStatus = vipStatus;
    }

    public String getNum() {
        return num;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public int getVipStatus() {
        return vipStatus;
    }
}
