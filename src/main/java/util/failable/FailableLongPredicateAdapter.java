/*
 * Implements FailableLongPredicate by passing the long to the static FailableLongPredicate.c and
 * returning its boolean; the int-taking constructor leaves its argument unused.
 */
package util.failable;

import org.apache.commons.lang3.function.FailableLongPredicate;

public final class FailableLongPredicateAdapter
        implements FailableLongPredicate {

    public FailableLongPredicateAdapter() {}

    @Override
    public final boolean test(long value) {
        return FailableLongPredicate.c(value);
    }

    public FailableLongPredicateAdapter(int i) {}
}
