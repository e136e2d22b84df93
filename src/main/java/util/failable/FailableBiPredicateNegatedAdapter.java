/*
 * Implements FailableBiPredicate by handing both arguments to the static FailableBiPredicate.b and
 * returning its boolean as is; the int constructor ignores its argument.
 */
package util.failable;

import org.apache.commons.lang3.function.FailableBiPredicate;

public final class FailableBiPredicateNegatedAdapter
        implements FailableBiPredicate {

    public FailableBiPredicateNegatedAdapter() {}

    @Override
    public final boolean test(Object t, Object u) {
        return FailableBiPredicate.b(t, u);
    }

    public FailableBiPredicateNegatedAdapter(int i) {}
}
