/*
 * Stores search history as a JSON array in KeyValueStore, under one key per search origin.
 * addHistory reads the whole list with getHistory, edits it in memory and writes it back whole.
 */
package e.framework.app.db;

import com.alibaba.fastjson.JSON;
import com.wangjing.dbhelper.model.ClassifySearchHistoryEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import common.kit.util.store.KeyValueStore;

/**
 * Classified-search history, one list per search origin (0: home, else a category id), newest first,
 * without repeats, at most MAX entries.
 */
public class SearchHistoryHelper {

    private static final int MAX = 10;

    public static List<ClassifySearchHistoryEntity> getHistory(int searchFrom) {
        String json = KeyValueStore.getInstance().getString(key(searchFrom), "");
        // A missing or empty value gives an empty mutable list, so addHistory can insert into it.
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        return JSON.parseArray(json, ClassifySearchHistoryEntity.class);
    }

    public static void addHistory(int searchFrom, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return;
        }
        List<ClassifySearchHistoryEntity> history = getHistory(searchFrom);
        Iterator<ClassifySearchHistoryEntity> iterator = history.iterator();
        // Every entry with the same keyword is removed. The match is exact, case-sensitive and
        // untrimmed, so " a" and "a" are both kept.
        while (iterator.hasNext()) {
            if (keyword.equals(iterator.next().getKeyword())) {
                iterator.remove();
            }
        }
        ClassifySearchHistoryEntity entity = new ClassifySearchHistoryEntity();
        entity.setSearchFrom(searchFrom);
        entity.setKeyword(keyword);
        entity.setTime(System.currentTimeMillis());
        // The new keyword goes first, with the current time, so a repeated search moves to the
        // top.
        history.add(0, entity);
        // Trims from the oldest end. For example, 10 stored entries plus a new one make 11, and
        // the last is dropped.
        while (history.size() > MAX) {
            history.remove(history.size() - 1);
        }
        KeyValueStore.getInstance().putString(key(searchFrom), JSON.toJSONString(history));
    }

    private static String key(int searchFrom) {
        return "classify_search_history_" + searchFrom;
    }
}
