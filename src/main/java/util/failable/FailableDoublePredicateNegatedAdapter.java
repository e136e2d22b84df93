/*
 * Implements FailableDoublePredicate by handing the double to the static FailableDoublePredicate.b
 * and returning its boolean as is; the int-taking constructor ignores its argument.
 */
package util.failable;

import org.apache.commons.lang3.function.FailableDoublePredicate;

public final class FailableDoublePredicateNegatedAdapter
        implements FailableDoublePredicate {

    public FailableDoublePredicateNegatedAdapter() {}

    @Override
    public final boolean test(double t) {
        return FailableDoublePredicate.b(t);
    }

    public FailableDoublePredicateNegatedAdapter(int i) {}
}
