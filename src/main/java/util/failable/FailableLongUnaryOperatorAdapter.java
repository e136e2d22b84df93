/*
 * Implements FailableLongUnaryOperator by passing the long to the static
 * FailableLongUnaryOperator.d and returning its long; the int-taking constructor leaves its
 * argument unused.
 */
package util.failable;

import org.apache.commons.lang3.function.FailableLongUnaryOperator;

public final class FailableLongUnaryOperatorAdapter
        implements FailableLongUnaryOperator {

    public FailableLongUnaryOperatorAdapter() {}

    @Override
    public final long applyAsLong(long value) {
        return FailableLongUnaryOperator.d(value);
    }

    public FailableLongUnaryOperatorAdapter(int i) {}
}
