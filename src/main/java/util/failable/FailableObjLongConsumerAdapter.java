/*
 * Implements FailableObjLongConsumer by passing the object and the long, in that order, to the
 * static FailableObjLongConsumer.a; the int-taking constructor ignores its argument.
 */
package util.failable;

import org.apache.commons.lang3.function.FailableObjLongConsumer;

public final class FailableObjLongConsumerAdapter
        implements FailableObjLongConsumer {

    public FailableObjLongConsumerAdapter() {}

    @Override
    public final void accept(Object value, long x) {
        FailableObjLongConsumer
                .a(value, x);
    }

    public FailableObjLongConsumerAdapter(int i) {}
}
