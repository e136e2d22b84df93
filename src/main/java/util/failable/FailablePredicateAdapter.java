/*
 * Implements FailablePredicate by passing the argument to the static FailablePredicate.e and
 * returning its boolean; the int constructor ignores its argument.
 */
package util.failable;

import org.apache.commons.lang3.function.FailablePredicate;

public final class FailablePredicateAdapter
        implements FailablePredicate {

    public FailablePredicateAdapter() {}

    @Override
    public final boolean test(Object t) {
        return FailablePredicate.e(t);
    }

    public FailablePredicateAdapter(int i) {}
}
