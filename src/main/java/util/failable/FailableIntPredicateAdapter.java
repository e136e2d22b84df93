/*
 * Implements FailableIntPredicate by passing the int to the static FailableIntPredicate.e and
 * returning its boolean; the int-taking constructor ignores its argument.
 */
package util.failable;

import org.apache.commons.lang3.function.FailableIntPredicate;

public final class FailableIntPredicateAdapter
        implements FailableIntPredicate {

    public FailableIntPredicateAdapter() {}

    @Override
    public final boolean test(int t) {
        return FailableIntPredicate.e(t);
    }

    public FailableIntPredicateAdapter(int i) {}
}
