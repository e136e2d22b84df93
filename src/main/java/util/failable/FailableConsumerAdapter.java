/*
 * Implements FailableConsumer by passing each accepted value to the static FailableConsumer.a; the
 * int-taking constructor ignores its argument.
 */
package util.failable;

import org.apache.commons.lang3.function.FailableConsumer;

public final class FailableConsumerAdapter
        implements FailableConsumer {

    public FailableConsumerAdapter() {}

    @Override
    public final void accept(Object t) {
        FailableConsumer.a(t);
    }

    public FailableConsumerAdapter(int i) {}
}
