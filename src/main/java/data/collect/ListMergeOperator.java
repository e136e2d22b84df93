/*
 * Merges two lists by casting both operands to List and passing them, in the same order, to
 * Streams.ArrayCollector.a, which supplies the result.
 */
package data.collect;

import java.util.List;
import java.util.function.BinaryOperator;

import org.apache.commons.lang3.stream.Streams;

public final class ListMergeOperator
implements BinaryOperator {
    public ListMergeOperator() {}

    @Override
    public final Object apply(Object object, Object object2) {
        return Streams.ArrayCollector.a((List)object, (List)object2);
    }

    public ListMergeOperator(int i) {}
}
