/*
 * Implements FailableIntFunction by passing the int to the static FailableIntFunction.a and
 * returning its object result; the int constructor ignores its argument.
 */
package util.failable;

import org.apache.commons.lang3.function.FailableIntFunction;

public final class FailableIntFunctionAdapter
        implements FailableIntFunction {

    public FailableIntFunctionAdapter() {}

    @Override
    public final Object apply(int i) {
        return FailableIntFunction.a(i);
    }

    public FailableIntFunctionAdapter(int i) {}
}
