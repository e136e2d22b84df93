/*
 * Implements FailableIntToDoubleFunction by passing the int to the static
 * FailableIntToDoubleFunction.a and returning its double; the int-taking constructor leaves its
 * argument unused.
 */
package util.failable;

import org.apache.commons.lang3.function.FailableIntToDoubleFunction;

public final class FailableIntToDoubleFunctionAdapter
        implements FailableIntToDoubleFunction {

    public FailableIntToDoubleFunctionAdapter() {}

    @Override
    public final double applyAsDouble(int t) {
        return FailableIntToDoubleFunction.a(t);
    }

    public FailableIntToDoubleFunctionAdapter(int i) {}
}
