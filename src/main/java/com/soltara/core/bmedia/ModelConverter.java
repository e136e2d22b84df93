/*
 * Adapts the untyped Function interface: each input is cast to IModel and passed to
 * BMediaHolder.mapModel, whose result is returned.
 */
package com.soltara.core.bmedia;

import com.soltara.core.bmedia.model.IModel;

import java.util.function.Function;

public final class ModelConverter implements Function {

    public ModelConverter() {
    }

    @Override
    public final Object apply(Object obj) {
        // Any input that is not an IModel fails here with ClassCastException.
        return BMediaHolder.mapModel((IModel) obj);
    }

    public ModelConverter(int unused) {
    }
}
