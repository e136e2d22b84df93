/*
 * Implements FailableDoubleFunction by passing the double to the static FailableDoubleFunction.a
 * and returning its object result; the int constructor ignores its argument.
 */
package util.failable;

import org.apache.commons.lang3.function.FailableDoubleFunction;

public final class FailableDoubleFunctionAdapter
        implements FailableDoubleFunction {

    public FailableDoubleFunctionAdapter() {}

    @Override
    public final Object apply(double t) {
        return FailableDoubleFunction.a(t);
    }

    public FailableDoubleFunctionAdapter(int i) {}
}
