/*
 * Implements FailableLongFunction by passing the long to the static FailableLongFunction.a and
 * returning its object result; the int constructor ignores its argument.
 */
package util.failable;

import org.apache.commons.lang3.function.FailableLongFunction;

public final class FailableLongFunctionAdapter
        implements FailableLongFunction {

    public FailableLongFunctionAdapter() {}

    @Override
    public final Object apply(long t) {
        return FailableLongFunction.a(t);
    }

    public FailableLongFunctionAdapter(int i) {}
}
