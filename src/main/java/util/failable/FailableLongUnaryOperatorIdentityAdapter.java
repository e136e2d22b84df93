/*
 * Implements FailableLongUnaryOperator by handing the long to the static
 * FailableLongUnaryOperator.c and returning its long unchanged; the int-taking constructor leaves
 * its argument unused.
 */
package util.failable;

import org.apache.commons.lang3.function.FailableLongUnaryOperator;

public final class FailableLongUnaryOperatorIdentityAdapter
        implements FailableLongUnaryOperator {

    public FailableLongUnaryOperatorIdentityAdapter() {}

    @Override
    public final long applyAsLong(long value) {
        return FailableLongUnaryOperator.c(value);
    }

    public FailableLongUnaryOperatorIdentityAdapter(int i) {}
}
