/*
 * Holds one shared store of model lists, grouped first by a numeric type and then by a string key.
 * Types are stored under their decimal string, so TYPE_SECOND lives under "1"; callers fetch or
 * create a type's map with getOrCreateTypeMap and fill its lists, and clearAll empties everything.
 */
package com.soltara.core.bmedia;

import androidx.annotation.NonNull;

import com.soltara.core.bmedia.model.IModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotVideoDataHolder {

    public static volatile HotVideoDataHolder instance;

    public static final int TYPE_FIRST = 0;
    public static final int TYPE_SECOND = 1;
    public static final int TYPE_THIRD = 2;

    // Map type → danh sách theo key
    public final Map<String, Map<String, List<IModel>>> dataByType = new HashMap<>();

    /**
     * The instance is created inside the class lock, so concurrent first calls still get one
     * instance.
     */
    public static HotVideoDataHolder getInstance() {
        synchronized (HotVideoDataHolder.class) {
            if(instance == null) {
                instance = new HotVideoDataHolder();
            }

            return instance;
        }
    }

    /**
     * Each list is emptied before the maps are dropped, so a caller still holding a list sees it
     * empty too.
     */
    public void clearAll() {
        for (String type : dataByType.keySet()) {
            Map<String, List<IModel>> byKey = dataByType.get(type);
            if (byKey != null) {
                for (String key : byKey.keySet()) {
                    List<IModel> list = byKey.get(key);
                    if (list != null) {
                        list.clear(); // giải phóng dữ liệu trong list
                    }
                }
            }
        }
        dataByType.clear(); // giải phóng dữ liệu trong Map
    }
    // Lấy hoặc tạo map theo type
    public @NonNull Map<String, List<IModel>> getOrCreateTypeMap(int type) {
        String typeKey = String.valueOf(type);
        Map<String, List<IModel>> typeMap = dataByType.get(typeKey);
        if (typeMap == null) {
            typeMap = new HashMap<>();
            dataByType.put(typeKey, typeMap);
        }
        return typeMap;
    }

    /**
     * This creates the TYPE_FIRST map if it is absent, so on a fresh holder size() becomes 1. Keys
     * sort as strings, so "10" comes before "9".
     */
    public List<String> getSortedKeys() {
        List<String> keys = new ArrayList<>(getOrCreateTypeMap(TYPE_FIRST).keySet());
        Collections.sort(keys);
        return keys;
    }

    /**
     * This counts types, not items: a type whose map is empty still counts.
     */
    public boolean isEmpty() {
        return dataByType.isEmpty();
    }

    public int size() {
        return dataByType.size();
    }
}
