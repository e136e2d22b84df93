/*
 * Provides a Kotlin no-argument function that does nothing and returns Unit. The int constructor
 * argument is ignored.
 */
package com.zensatec.mytuber.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitSupplierD implements Function0 {
    public UnitSupplierD() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public UnitSupplierD(int i) {
    }
}
