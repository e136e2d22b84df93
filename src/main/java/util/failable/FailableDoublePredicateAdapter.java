/*
 * Implements FailableDoublePredicate by passing the double to the static FailableDoublePredicate.c
 * and returning its boolean; the int-taking constructor ignores its argument.
 */
package util.failable;

import org.apache.commons.lang3.function.FailableDoublePredicate;

public final class FailableDoublePredicateAdapter
        implements FailableDoublePredicate {

    public FailableDoublePredicateAdapter() {}

    @Override
    public final boolean test(double t) {
        return FailableDoublePredicate.c(t);
    }

    public FailableDoublePredicateAdapter(int i) {}
}
