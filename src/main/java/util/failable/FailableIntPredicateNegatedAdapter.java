/*
 * Implements FailableIntPredicate by handing the int to the static FailableIntPredicate.c and
 * returning its boolean as is; the int-taking constructor ignores its argument.
 */
package util.failable;

import org.apache.commons.lang3.function.FailableIntPredicate;

public final class FailableIntPredicateNegatedAdapter
        implements FailableIntPredicate {

    public FailableIntPredicateNegatedAdapter() {}

    @Override
    public final boolean test(int t) {
        return FailableIntPredicate.c(t);
    }

    public FailableIntPredicateNegatedAdapter(int i) {}
}
