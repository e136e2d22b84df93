/*
 * Implements FailableIntUnaryOperator by handing the int to the static FailableIntUnaryOperator.b
 * and returning its int unchanged; the int-taking constructor leaves its argument unused.
 */
package util.failable;

import org.apache.commons.lang3.function.FailableIntUnaryOperator;

public final class FailableIntUnaryOperatorNegatedAdapter
        implements FailableIntUnaryOperator {

    public FailableIntUnaryOperatorNegatedAdapter() {}

    @Override
    public final int applyAsInt(final int t) {
        return FailableIntUnaryOperator.b(t);
    }

    public FailableIntUnaryOperatorNegatedAdapter(int i) {}
}
