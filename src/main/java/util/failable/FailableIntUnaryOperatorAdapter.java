/*
 * Implements FailableIntUnaryOperator by passing the int to the static FailableIntUnaryOperator.c
 * and returning its int; the int-taking constructor ignores its argument.
 */
package util.failable;

import org.apache.commons.lang3.function.FailableIntUnaryOperator;

public final class FailableIntUnaryOperatorAdapter
        implements FailableIntUnaryOperator {

    public FailableIntUnaryOperatorAdapter() {}

    @Override
    public final int applyAsInt(final int t) {
        return FailableIntUnaryOperator.c(t);
    }

    public FailableIntUnaryOperatorAdapter(int i) {}
}
