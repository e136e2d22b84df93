/*
 * Implements FailableIntToLongFunction by passing the int to the static
 * FailableIntToLongFunction.a and returning its long; the int-taking constructor ignores its
 * argument.
 */
package util.failable;

import org.apache.commons.lang3.function.FailableIntToLongFunction;

public final class FailableIntToLongFunctionAdapter
        implements FailableIntToLongFunction {

    public FailableIntToLongFunctionAdapter() {}

    @Override
    public final long applyAsLong(int t) {
        return FailableIntToLongFunction.a(t);
    }

    public FailableIntToLongFunctionAdapter(int i) {}
}
