/*
 * Implements FailableDoubleToLongFunction by passing the double to the static
 * FailableDoubleToLongFunction.a and returning its long; the int-taking constructor ignores its
 * argument.
 */
package util.failable;

import org.apache.commons.lang3.function.FailableDoubleToLongFunction;

public final class FailableDoubleToLongFunctionAdapter
        implements FailableDoubleToLongFunction {

    public FailableDoubleToLongFunctionAdapter() {}

    @Override
    public final long applyAsLong(double t) {
        return FailableDoubleToLongFunction.a(t);
    }

    public FailableDoubleToLongFunctionAdapter(int i) {}
}
