/*
 * An ArrayList whose add, insert, addAll, clear, contains, remove and removeAll methods run while
 * holding a private lock object, so those calls do not interleave across threads. The same applies
 * to size. Get, set, iteration and the other inherited methods take no lock. Each list receives an
 * id when it is constructed, and equality compares only those ids, never the contents.
 */
package com.soltara.core.bmedia;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicInteger;

public class SyncList<T extends Object> extends ArrayList<T> {

    /**
     * Shared by all instances and incremented once per construction. Adding it to the clock keeps
     * lists made in the same millisecond apart: at time 1000, the first two lists get ids 1001 and
     * 1002.
     */
    public static AtomicInteger idCounter = new AtomicInteger(0);
    private long _mId;
    /**
     * Always true, so every overridden method takes its synchronized branch and the else branches
     * never run.
     */
    private final boolean USE_SYNCED_LOCK = true;

    /**
     * This object is private, so outside code cannot hold it. A sequence such as contains followed
     * by add is therefore not atomic as a whole; only each single call is.
     */
    private final Object syncLock = new Object();

    public SyncList() {
        _mId = System.currentTimeMillis() + idCounter.incrementAndGet();
    }

    @Override
    public boolean add(T toBeAdded) {
        if (USE_SYNCED_LOCK) {
            synchronized (syncLock) {
                return super.add(toBeAdded);
            }
        } else {
            return super.add(toBeAdded);
        }
    }

    @Override
    public void add(int index, T toBeAdded) {
        if (USE_SYNCED_LOCK) {
            synchronized (syncLock) {
                super.add(index, toBeAdded);
            }
        } else {
            super.add(index, toBeAdded);
        }
    }

    @Override
    public boolean addAll(@NonNull Collection<? extends T> collection) {
        if (USE_SYNCED_LOCK) {
            synchronized (syncLock) {
                return super.addAll(collection);
            }
        } else {
            return super.addAll(collection);
        }
    }

    @Override
    public boolean addAll(int index, @NonNull Collection<? extends T> toBeAdded) {
        if (USE_SYNCED_LOCK) {
            synchronized (syncLock) {
                return super.addAll(index, toBeAdded);
            }
        } else {
            return super.addAll(index, toBeAdded);
        }
    }

    @Override
    public void clear() {
        if (USE_SYNCED_LOCK) {
            synchronized (syncLock) {
                super.clear();
            }
        } else {
            super.clear();
        }
    }

    @Override
    public boolean contains(@Nullable Object o) {
        if (USE_SYNCED_LOCK) {
            synchronized (syncLock) {
                return super.contains(o);
            }
        } else {
            return super.contains(o);
        }
    }

    @Override
    public boolean equals(Object o) {
        // Also returns false for null, because instanceof rejects null.
        if (!(o instanceof SyncList)) {
            return false;
        }
        SyncList<?> s = (SyncList<?>) o;
        return _mId == s._mId;
    }

    @Override
    public boolean remove(@Nullable Object o) {
        if (USE_SYNCED_LOCK) {
            synchronized (syncLock) {
                return super.remove(o);
            }
        } else {
            return super.remove(o);
        }
    }

    @Override
    public T remove(int index) {
        if (USE_SYNCED_LOCK) {
            synchronized (syncLock) {
                return super.remove(index);
            }
        } else {
            return super.remove(index);
        }
    }

    @Override
    public boolean removeAll(@NonNull Collection<?> o) {
        if (USE_SYNCED_LOCK) {
            synchronized (syncLock) {
                return super.removeAll(o);
            }
        } else {
            return super.removeAll(o);
        }
    }

    @Override
    public int size() {

        if (USE_SYNCED_LOCK) {
            synchronized (syncLock) {
                return super.size();
            }
        } else {
            return super.size();
        }
    }
}
