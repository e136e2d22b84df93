/*
 * Maps an IModel to the result of its getPath; other input throws ClassCastException. The int
 * constructor ignores its value.
 */
package com.zensatec.mytuber.ui.main.fragment;

import com.soltara.core.bmedia.model.IModel;

import java.util.function.Function;

public final class ModelPathFunction implements Function {
    public ModelPathFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((IModel) obj).getPath();
    }

    public ModelPathFunction(int i) {
    }
}
