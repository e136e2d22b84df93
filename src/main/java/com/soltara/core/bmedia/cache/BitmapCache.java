package com.soltara.core.bmedia.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Memory cache of decoded art by key (a media path or another key). Putting null records that the
 * key could not be decoded, so callers don't try again.
 */
public class BitmapCache {

    private static BitmapCache instance;

    private final LruCache<String, Bitmap> cache;
    private final Set<String> failed = Collections.synchronizedSet(new HashSet<>());

    private BitmapCache() {
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        cache = new LruCache<String, Bitmap>(maxKb) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    public static synchronized BitmapCache getInstance() {
        if (instance == null) instance = new BitmapCache();
        return instance;
    }

    public Bitmap get(String key) {
        return key == null ? null : cache.get(key);
    }

    public Bitmap getBitmap(String key) {
        return get(key);
    }

    public void put(String key, Bitmap bitmap) {
        if (key == null) return;
        if (bitmap == null) {
            failed.add(key);
        } else {
            failed.remove(key);
            cache.put(key, bitmap);
        }
    }

    public boolean isDecodeFailed(String key) {
        return failed.contains(key);
    }
}
