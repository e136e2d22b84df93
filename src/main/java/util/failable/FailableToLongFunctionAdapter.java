/*
 * Implements FailableToLongFunction by passing the argument to the static FailableToLongFunction.a
 * and returning its long; the int-taking constructor ignores its argument.
 */
package util.failable;

import org.apache.commons.lang3.function.FailableToLongFunction;

public final class FailableToLongFunctionAdapter
        implements FailableToLongFunction {

    public FailableToLongFunctionAdapter() {}

    @Override
    public final long applyAsLong(Object t) {
        return FailableToLongFunction.a(t);
    }

    public FailableToLongFunctionAdapter(int i) {}
}
