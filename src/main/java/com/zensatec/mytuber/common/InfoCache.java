/*
 * Caches extractor Info objects for the whole process, keyed by service id, URL and info type,
 * with at most 60 entries in least-recently-used order. Each entry stores an absolute expiry time,
 * taken from ServiceHelper's per-service duration when it is put. Expired entries are dropped
 * lazily on get, or in bulk on trim. The instance methods lock on the static CACHE and call the
 * static helpers inside that lock; the helpers take no lock of their own.
 */
package com.zensatec.mytuber.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LruCache;

import java.util.Map;

import org.schabi.newpipe.extractor.Info;
import org.schabi.newpipe.extractor.InfoItem;

public final class InfoCache {
    public final String TAG = InfoCache.class.getSimpleName();
    public static final InfoCache INSTANCE = new InfoCache();
    public static final boolean DEBUG_ENABLED = false;
    public static final int MAX_SIZE = 60;
    public static final int TRIM_TARGET_SIZE = MAX_SIZE / 2;
    /**
     * LruCache counts one unit per entry here, so the capacity is 60 entries.
     */
    public static final LruCache<String, CacheData> CACHE = new LruCache<>(MAX_SIZE);


    public InfoCache() { }

    public static InfoCache getInstance() {
        return INSTANCE;
    }

    public void clearCache() {
        synchronized (CACHE) {
            // Trimming to -1 evicts until the size is 0, emptying the cache.
            CACHE.trimToSize(-1);
        }
    }

    public void trimCache() {
        synchronized (CACHE) {
            // Expired entries go first, so the trim down to 30 evicts live entries only as far as
            // still needed.
            removeExpiredEntries();
            CACHE.trimToSize(TRIM_TARGET_SIZE);
        }
    }

    @Nullable
    public Info getInfo(final int serviceId, @NonNull final String url,
                        @NonNull final InfoItem.InfoType infoType) {
        final Info info;

        synchronized (CACHE) {
            final String key = buildCacheKey(serviceId, url, infoType);
            info = getCachedInfo(key);
        }

        return info;
    }

    public long getCacheSize() {
        synchronized (CACHE) {
            return CACHE.size();
        }
    }

    public void putInfo(final int serviceId, @NonNull final String url, @NonNull final Info info,
                        @NonNull final InfoItem.InfoType infoType) {
        // The duration is looked up by the Info's own service id, while the key uses the serviceId
        // argument.
        final long expirationMillis = ServiceHelper.getCacheDuration(info.getServiceId());

        synchronized (CACHE) {
            final CacheData data = new CacheData(info, expirationMillis);
            final String key = buildCacheKey(serviceId, url, infoType);
            CACHE.put(key, data);
        }
    }

    public void removeInfo(final int serviceId, @NonNull final String url,
                           @NonNull final InfoItem.InfoType infoType) {
        synchronized (CACHE) {
            CACHE.remove(buildCacheKey(serviceId, url, infoType));
        }
    }

    public static void removeExpiredEntries() {
        // Iterating a snapshot copy allows entries to be removed from CACHE inside the loop.
        for (final Map.Entry<String, CacheData> entry : CACHE.snapshot().entrySet()) {
            final CacheData data = entry.getValue();
            if (data != null && data.isExpired()) {
                CACHE.remove(entry.getKey());
            }
        }
    }

    @NonNull
    public static String buildCacheKey(final int serviceId, @NonNull final String url,
                                       @NonNull final InfoItem.InfoType infoType) {
        return serviceId + url + infoType.toString();
    }

    @Nullable
    public static Info getCachedInfo(@NonNull final String key) {
        // A hit also marks the entry as recently used; an expired hit is removed and reported as a
        // miss.
        final CacheData data = CACHE.get(key);

        if (data == null) {
            return null;
        } else if (data.isExpired()) {
            CACHE.remove(key);
            return null;
        } else {
            return data.info;
        }
    }

    public static final class CacheData {
        public final Info info;
        public final long expiryMillis;

        public CacheData(@NonNull final Info info, final long cacheTimeoutMillis) {
            // Stored as an absolute deadline; isExpired is true only strictly after it.
            this.expiryMillis = System.currentTimeMillis() + cacheTimeoutMillis;
            this.info = info;
        }

        public final boolean isExpired() {
            return System.currentTimeMillis() > expiryMillis;
        }
    }
}
