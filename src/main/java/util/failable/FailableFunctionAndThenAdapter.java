/*
 * Implements FailableFunction by passing the argument to the static FailableFunction.b and
 * returning its result unchanged; the int constructor ignores its argument.
 */
package util.failable;

import org.apache.commons.lang3.function.FailableFunction;

public final class FailableFunctionAndThenAdapter
        implements FailableFunction {

    public FailableFunctionAndThenAdapter() {}

    @Override
    public final Object apply(Object t) {
        return FailableFunction.b(t);
    }

    public FailableFunctionAndThenAdapter(int i) {}
}
