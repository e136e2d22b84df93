/*
 * Implements FailableIntConsumer by passing each int unchanged to the static
 * FailableIntConsumer.a; the int-taking constructor leaves its argument unused.
 */
package util.failable;

import org.apache.commons.lang3.function.FailableIntConsumer;

public final class FailableIntConsumerAdapter
        implements FailableIntConsumer {

    public FailableIntConsumerAdapter() {}

    @Override
    public final void accept(int value) {
        FailableIntConsumer.a(value);
    }

    public FailableIntConsumerAdapter(int i) {}
}
