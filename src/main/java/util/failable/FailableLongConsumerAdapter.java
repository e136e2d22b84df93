/*
 * Implements FailableLongConsumer by passing each long unchanged to the static
 * FailableLongConsumer.b; the int-taking constructor leaves its argument unused.
 */
package util.failable;

import org.apache.commons.lang3.function.FailableLongConsumer;

public final class FailableLongConsumerAdapter
        implements FailableLongConsumer {

    public FailableLongConsumerAdapter() {}

    @Override
    public final void accept(long t) {
        FailableLongConsumer.b(t);
    }

    public FailableLongConsumerAdapter(int i) {}
}
