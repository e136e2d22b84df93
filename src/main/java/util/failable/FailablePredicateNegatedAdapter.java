/*
 * Implements FailablePredicate by handing the argument to the static FailablePredicate.a and
 * returning its boolean as is; the int constructor ignores its argument.
 */
package util.failable;

import org.apache.commons.lang3.function.FailablePredicate;

public final class FailablePredicateNegatedAdapter
        implements FailablePredicate {

    public FailablePredicateNegatedAdapter() {}

    @Override
    public final boolean test(Object t) {
        return FailablePredicate.a(t);
    }

    public FailablePredicateNegatedAdapter(int i) {}
}
