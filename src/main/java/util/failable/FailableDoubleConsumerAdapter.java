/*
 * Implements FailableDoubleConsumer by passing each double unchanged to the static
 * FailableDoubleConsumer.a; the int-taking constructor ignores its argument.
 */
package util.failable;

import org.apache.commons.lang3.function.FailableDoubleConsumer;

public final class FailableDoubleConsumerAdapter
        implements FailableDoubleConsumer {

    public FailableDoubleConsumerAdapter() {}

    @Override
    public final void accept(double t) {
        FailableDoubleConsumer.a(t);
    }

    public FailableDoubleConsumerAdapter(int i) {}
}
