/*
 * Builds a hierarchical URL string with Android's Uri.Builder, which encodes each query value as
 * it appends it.
 */
package common.kit.util.url;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class UrlHelper {

    /**
     * scheme://host?key=value&... with the values encoded.
     */
    public static String buildUrl(String scheme, String host, HashMap<String, String> params) {
        Uri.Builder builder = new Uri.Builder().scheme(scheme).authority(host);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // The params map is a HashMap, so the order of the key=value pairs follows its
                // iteration order and may differ from insertion order.
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.build().toString();
    }
}
