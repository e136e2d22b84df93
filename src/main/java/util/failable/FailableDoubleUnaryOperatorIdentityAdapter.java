/*
 * Implements FailableDoubleUnaryOperator by handing the double to the static
 * FailableDoubleUnaryOperator.a and returning its double as is; the int-taking constructor ignores
 * its argument.
 */
package util.failable;

import org.apache.commons.lang3.function.FailableDoubleUnaryOperator;

public final class FailableDoubleUnaryOperatorIdentityAdapter
        implements FailableDoubleUnaryOperator {

    public FailableDoubleUnaryOperatorIdentityAdapter() {}

    @Override
    public final double applyAsDouble(double t) {
        return FailableDoubleUnaryOperator.a(t);
    }

    public FailableDoubleUnaryOperatorIdentityAdapter(int i) {}
}
