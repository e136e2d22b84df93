/*
 * Implements FailableLongToIntFunction by passing the long to the static
 * FailableLongToIntFunction.a and returning its int; the int-taking constructor ignores its
 * argument.
 */
package util.failable;

import org.apache.commons.lang3.function.FailableLongToIntFunction;

public final class FailableLongToIntFunctionAdapter
        implements FailableLongToIntFunction {

    public FailableLongToIntFunctionAdapter() {}

    @Override
    public final int applyAsInt(long t) {
        return FailableLongToIntFunction.a(t);
    }

    public FailableLongToIntFunctionAdapter(int i) {}
}
