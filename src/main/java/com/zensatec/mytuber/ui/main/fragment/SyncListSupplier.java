/*
 * Supplies a new SyncList on every get call, so no two callers share an instance. The int
 * constructor ignores its value.
 */
package com.zensatec.mytuber.ui.main.fragment;

import com.soltara.core.bmedia.SyncList;

import java.util.function.Supplier;

public final class SyncListSupplier implements Supplier {
    public SyncListSupplier() {
    }

    @Override
    public final Object get() {
        return new SyncList<>();
    }

    public SyncListSupplier(int i) {
    }
}
