/*
 * Implements FailableObjDoubleConsumer by passing the object and the double, in that order, to the
 * static FailableObjDoubleConsumer.a; the int-taking constructor ignores its argument.
 */
package util.failable;

import org.apache.commons.lang3.function.FailableObjDoubleConsumer;

public final class FailableObjDoubleConsumerAdapter
        implements FailableObjDoubleConsumer {

    public FailableObjDoubleConsumerAdapter() {}

    @Override
    public final void accept(Object value, double x) {
        FailableObjDoubleConsumer
                .a(value, x);
    }

    public FailableObjDoubleConsumerAdapter(int i) {}
}
