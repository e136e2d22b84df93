/*
 * Implements FailableToIntBiFunction by passing both arguments, in order, to the static
 * FailableToIntBiFunction.a and returning its int; the int-taking constructor ignores its
 * argument.
 */
package util.failable;

import org.apache.commons.lang3.function.FailableToIntBiFunction;

public final class FailableToIntBiFunctionAdapter
        implements FailableToIntBiFunction {

    public FailableToIntBiFunctionAdapter() {}

    @Override
    public final int applyAsInt(Object t, Object u) {
        return FailableToIntBiFunction.a(t, u);
    }

    public FailableToIntBiFunctionAdapter(int i) {}
}
