/*
 * Maps an IModel to the result of its getVideoUrl; other input throws ClassCastException. The int
 * constructor ignores its value.
 */
package com.zensatec.mytuber.ui.main.fragment;

import com.soltara.core.bmedia.model.IModel;

import java.util.function.Function;

public final class ModelVideoUrlFunction implements Function {
    public ModelVideoUrlFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((IModel) obj).getVideoUrl();
    }

    public ModelVideoUrlFunction(int i) {
    }
}
