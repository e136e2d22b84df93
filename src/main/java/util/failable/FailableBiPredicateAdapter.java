/*
 * Implements FailableBiPredicate by passing both arguments to the static FailableBiPredicate.a and
 * returning its boolean; the int constructor ignores its argument.
 */
package util.failable;

import org.apache.commons.lang3.function.FailableBiPredicate;

public final class FailableBiPredicateAdapter
        implements FailableBiPredicate {

    public FailableBiPredicateAdapter() {}

    @Override
    public final boolean test(Object t, Object u) {
        return FailableBiPredicate.a(t, u);
    }

    public FailableBiPredicateAdapter(int i) {}
}
