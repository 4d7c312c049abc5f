package common.app.core.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Click statistics of ads and list rows, kept in memory for the session as "position:id" records.
 */
public class StatisticsUtils {

    private static final List<String> records = Collections.synchronizedList(new ArrayList<String>());

    public static void recordClick(Context context, int type, String position, String id) {
        records.add(position + ":" + id);
    }

    public static void recordClickTitle(int id, String position, String title) {
        records.add(position + ":" + id + ":" + title);
    }

    public static void recordClick(int moduleIndex, int infoId, int dataIndex, int infoId2) {
        records.add(moduleIndex + "_" + dataIndex + ":" + infoId);
    }
}
