/*
 * Implements FailableToDoubleFunction by passing the argument to the static
 * FailableToDoubleFunction.a and returning its double; the int-taking constructor leaves its
 * argument unused.
 */
package util.failable;

import org.apache.commons.lang3.function.FailableToDoubleFunction;

public final class FailableToDoubleFunctionAdapter
        implements FailableToDoubleFunction {

    public FailableToDoubleFunctionAdapter() {}

    @Override
    public final double applyAsDouble(Object t) {
        return FailableToDoubleFunction.a(t);
    }

    public FailableToDoubleFunctionAdapter(int i) {}
}
