/*
 * Implements FailableToIntFunction by passing the argument to the static FailableToIntFunction.a
 * and returning its int; the int constructor ignores its argument.
 */
package util.failable;

import org.apache.commons.lang3.function.FailableToIntFunction;

public final class FailableToIntFunctionAdapter
        implements FailableToIntFunction {

    public FailableToIntFunctionAdapter() {}

    @Override
    public final int applyAsInt(Object t) {
        return FailableToIntFunction.a(t);
    }

    public FailableToIntFunctionAdapter(int i) {}
}
