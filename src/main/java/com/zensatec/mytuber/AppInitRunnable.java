/*
 * Stateless Runnable whose run calls MyApplication$1.runScheduledTask; both constructors build the
 * same object.
 */
package com.zensatec.mytuber;

public final class AppInitRunnable implements Runnable {
    public AppInitRunnable() {
    }

    @Override
    public final void run() {
        MyApplication$1.runScheduledTask();
    }

    public AppInitRunnable(int i) {
    }
}
