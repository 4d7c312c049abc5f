/*
 * Turns a link into an explicit Intent that names its screen by class-name string, so none of the
 * target classes is referenced directly. The scheme is compared with the app_name_pinyin string,
 * and the host decides which screen opens and which extras it gets. The caller's extras are added
 * last. The package manager must resolve the intent before it is started, and a context that is
 * not an Activity gets the new-task flag.
 */
package common.app.core.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelmevex.app27848.R;

/**
 * Opens the app's own links, &lt;app_name_pinyin&gt;://host?key=value: thread?tid=, forum?fid= (board),
 * forumlist?fid= (board's thread list), login, classify?category_id= (classified list), tribe?tid= (party branch,
 * the link itself);
 * http(s) links in the app's web screen. A link whose screen isn't declared in the manifest does nothing.
 */
public class UrlRouter {

    private static final String PACKAGE = "com.pelmevex.app27848";

    public static void openUrl(Context context, String url, boolean needLogin) {
        openUrl(context, url, (Bundle) null);
    }

    public static void openUrl(Context context, String url, Bundle extras) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        // Trimming before parsing keeps surrounding spaces out of the scheme and the query values.
        Uri uri = Uri.parse(url.trim());
        // Scheme and host are lower-cased, so THREAD and thread reach the same case; a missing
        // part becomes "" and leads to no screen.
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        String host = uri.getHost() == null ? "" : uri.getHost().toLowerCase();
        Intent intent = new Intent();
        String page = null;
        if (scheme.equals(context.getString(R.string.app_name_pinyin))) {
            switch (host) {
                case "thread":
                    page = PACKAGE + ".activity.Forum.SystemPostActivity";
                    // tid is sent as an int, and a missing or non-numeric value becomes 0 through
                    // toInt.
                    intent.putExtra("tid", toInt(uri.getQueryParameter("tid")));
                    break;
                case "forum":
                    page = PACKAGE + ".activity.Forum.ForumPlateActivity";
                    // fid stays a String extra, unlike tid and category_id.
                    intent.putExtra("fid", uri.getQueryParameter("fid"));
                    break;
                case "forumlist":
                    // the board screen reads its fid from the VIEW link itself
                    page = PACKAGE + ".activity.Forum.ForumListActivity";
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    break;
                case "login":
                    page = PACKAGE + ".activity.LoginActivity";
                    break;
                case "classify":
                    page = PACKAGE + ".classify.activity.ClassifyListActivity";
                    intent.putExtra("category_id", toInt(uri.getQueryParameter("category_id")));
                    break;
                case "tribe":
                    page = PACKAGE + ".fragment.circle.DangZhiBuActivity";
                    // Only the link is set, with no ACTION_VIEW, so this screen reads its values
                    // from the intent's data.
                    intent.setData(uri);
                    break;
                default:
                    break;
            }
        } else if ("http".equals(scheme) || "https".equals(scheme)) {
            page = PACKAGE + ".webviewlibrary.SystemWebviewActivity";
            intent.putExtra("url", url);
        }
        if (page == null) {
            return;
        }
        // setClassName with a context uses that context's package name, so only screens inside
        // this package are named.
        intent.setClassName(context, page);
        if (extras != null) {
            // The caller's extras are added after the link's own, so a caller key with the same
            // name replaces the link's value.
            intent.putExtras(extras);
        }
        // A class that cannot be resolved returns null here, and the link is dropped instead of
        // failing at startActivity.
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            return;
        }
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * For example, " 12 " gives 12, while "abc" and null both give 0.
     */
    private static int toInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String getChannel() {
        return "default";
    }
}
