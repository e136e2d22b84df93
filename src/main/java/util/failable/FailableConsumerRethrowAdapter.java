/*
 * Implements FailableConsumer by casting the accepted object to Throwable and handing it to
 * Failable.rethrow; the int-taking constructor ignores its argument.
 */
package util.failable;

import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableConsumer;

public final class FailableConsumerRethrowAdapter
        implements FailableConsumer {

    public FailableConsumerRethrowAdapter() {}

    @Override
    public final void accept(Object t) {
        // A non-null value that is not a Throwable fails this cast with ClassCastException.
        Failable.rethrow((Throwable) t);
    }

    public FailableConsumerRethrowAdapter(int i) {}
}
