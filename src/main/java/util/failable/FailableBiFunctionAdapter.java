/*
 * Implements FailableBiFunction by passing both arguments to the static FailableBiFunction.a and
 * returning its result; the int constructor ignores its argument.
 */
package util.failable;

import org.apache.commons.lang3.function.FailableBiFunction;

public final class FailableBiFunctionAdapter
        implements FailableBiFunction {

    public FailableBiFunctionAdapter() {}

    @Override
    public final Object apply(Object t, Object u) {
        return FailableBiFunction.a(t, u);
    }

    public FailableBiFunctionAdapter(int i) {}
}
