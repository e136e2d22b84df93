/*
 * Implements FailableBiConsumer by passing both arguments unchanged to the static
 * FailableBiConsumer.b; the int-taking constructor leaves its argument unused.
 */
package util.failable;

import org.apache.commons.lang3.function.FailableBiConsumer;

public final class FailableBiConsumerAdapter
        implements FailableBiConsumer {

    public FailableBiConsumerAdapter() {}

    @Override
    public final void accept(Object t, Object u) {
        FailableBiConsumer.b(t, u);
    }

    public FailableBiConsumerAdapter(int i) {}
}
