/*
 * Implements FailableLongToDoubleFunction by passing the long to the static
 * FailableLongToDoubleFunction.a and returning its double; the int-taking constructor leaves its
 * argument unused.
 */
package util.failable;

import org.apache.commons.lang3.function.FailableLongToDoubleFunction;

public final class FailableLongToDoubleFunctionAdapter
        implements FailableLongToDoubleFunction {

    public FailableLongToDoubleFunctionAdapter() {}

    @Override
    public final double applyAsDouble(long value) {
        return FailableLongToDoubleFunction.a(value);
    }

    public FailableLongToDoubleFunctionAdapter(int i) {}
}
