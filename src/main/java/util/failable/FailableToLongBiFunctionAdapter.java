/*
 * Implements FailableToLongBiFunction by passing both arguments, in order, to the static
 * FailableToLongBiFunction.a and returning its long; the int-taking constructor ignores its
 * argument.
 */
package util.failable;

import org.apache.commons.lang3.function.FailableToLongBiFunction;

public final class FailableToLongBiFunctionAdapter
        implements FailableToLongBiFunction {

    public FailableToLongBiFunctionAdapter() {}

    @Override
    public final long applyAsLong(Object t, Object u) {
        return FailableToLongBiFunction.a(t, u);
    }

    public FailableToLongBiFunctionAdapter(int i) {}
}
