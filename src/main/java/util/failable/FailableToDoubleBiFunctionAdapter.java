/*
 * Implements FailableToDoubleBiFunction by passing both arguments, in order, to the static
 * FailableToDoubleBiFunction.a and returning its double; the int-taking constructor ignores its
 * argument.
 */
package util.failable;

import org.apache.commons.lang3.function.FailableToDoubleBiFunction;

public final class FailableToDoubleBiFunctionAdapter
        implements FailableToDoubleBiFunction {

    public FailableToDoubleBiFunctionAdapter() {}

    @Override
    public final double applyAsDouble(Object t, Object u) {
        return FailableToDoubleBiFunction.a(t, u);
    }

    public FailableToDoubleBiFunctionAdapter(int i) {}
}
