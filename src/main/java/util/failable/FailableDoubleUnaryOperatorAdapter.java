/*
 * Implements FailableDoubleUnaryOperator by passing the double to the static
 * FailableDoubleUnaryOperator.d and returning its double; the int-taking constructor ignores its
 * argument.
 */
package util.failable;

import org.apache.commons.lang3.function.FailableDoubleUnaryOperator;

public final class FailableDoubleUnaryOperatorAdapter
        implements FailableDoubleUnaryOperator {

    public FailableDoubleUnaryOperatorAdapter() {}

    @Override
    public final double applyAsDouble(double t) {
        return FailableDoubleUnaryOperator.d(t);
    }

    public FailableDoubleUnaryOperatorAdapter(int i) {}
}
