/*
 * Implements FailableDoubleToIntFunction by passing the double to the static
 * FailableDoubleToIntFunction.a and returning its int; the int-taking constructor ignores its
 * argument.
 */
package util.failable;

import org.apache.commons.lang3.function.FailableDoubleToIntFunction;

public final class FailableDoubleToIntFunctionAdapter
        implements FailableDoubleToIntFunction {

    public FailableDoubleToIntFunctionAdapter() {}

    @Override
    public final int applyAsInt(double t) {
        return FailableDoubleToIntFunction.a(t);
    }

    public FailableDoubleToIntFunctionAdapter(int i) {}
}
