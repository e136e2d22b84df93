/*
 * Implements FailableFunction by passing the argument to the static FailableFunction.a and
 * returning its result; the int constructor ignores its argument.
 */
package util.failable;

import org.apache.commons.lang3.function.FailableFunction;

public final class FailableFunctionAdapter
        implements FailableFunction {

    public FailableFunctionAdapter() {}

    @Override
    public final Object apply(Object t) {
        return FailableFunction.a(t);
    }

    public FailableFunctionAdapter(int i) {}
}
