/*
 * Implements FailableLongPredicate by handing the long to the static FailableLongPredicate.e and
 * returning its boolean as is; the int-taking constructor leaves its argument unused.
 */
package util.failable;

import org.apache.commons.lang3.function.FailableLongPredicate;

public final class FailableLongPredicateNegatedAdapter
        implements FailableLongPredicate {

    public FailableLongPredicateNegatedAdapter() {}

    @Override
    public final boolean test(long value) {
        return FailableLongPredicate.e(value);
    }

    public FailableLongPredicateNegatedAdapter(int i) {}
}
