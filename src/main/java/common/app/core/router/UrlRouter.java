package common.app.core.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the app's own links: app27848://&lt;page&gt;?key=value (query values become string extras) for the
 * pages below, http(s) links in the app's web screen. A page that isn't declared in the manifest is skipped.
 */
public class UrlRouter {

    public static final String SCHEME = "app27848";
    private static final String PACKAGE = "com.pelmevex.app27848";
    private static final Map<String, String> PAGES = new HashMap<>();

    static {
        PAGES.put("forum/plate", PACKAGE + ".activity.Forum.ForumPlateActivity");
        PAGES.put("forum/detail", PACKAGE + ".activity.Forum.ForumDetailActivity");
        PAGES.put("forum/thread", PACKAGE + ".activity.Forum.SystemPostActivity");
        PAGES.put("login", PACKAGE + ".activity.LoginActivity");
        PAGES.put("web", PACKAGE + ".webviewlibrary.SystemWebviewActivity");
    }

    public static void openUrl(Context context, String url, boolean needLogin) {
        openUrl(context, url, (Bundle) null);
    }

    public static void openUrl(Context context, String url, Bundle extras) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url.trim());
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        Intent intent = new Intent();
        String page;
        if (SCHEME.equals(scheme)) {
            page = PAGES.get(uri.getHost() + (uri.getPath() == null ? "" : uri.getPath()).replaceAll("/+$", ""));
            for (String key : uri.getQueryParameterNames()) {
                intent.putExtra(key, uri.getQueryParameter(key));
            }
        } else if ("http".equals(scheme) || "https".equals(scheme)) {
            page = PAGES.get("web");
            intent.putExtra("url", url);
        } else {
            return;
        }
        if (page == null) {
            return;
        }
        intent.setClassName(context, page);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static String getChannel() {
        return "default";
    }
}
