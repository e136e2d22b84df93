/*
 * Implements FailableObjIntConsumer by passing the object and the int, in that order, to the
 * static FailableObjIntConsumer.a; the int-taking constructor ignores its argument.
 */
package util.failable;

import org.apache.commons.lang3.function.FailableObjIntConsumer;

public final class FailableObjIntConsumerAdapter
        implements FailableObjIntConsumer {

    public FailableObjIntConsumerAdapter() {}

    @Override
    public final void accept(Object value, int x) {
        FailableObjIntConsumer
                .a(value, x);
    }

    public FailableObjIntConsumerAdapter(int i) {}
}
