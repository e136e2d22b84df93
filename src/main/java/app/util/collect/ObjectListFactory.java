/*
 * Packs six values into a list in argument order.
 */
package app.util.collect;

import java.util.List;

public final class ObjectListFactory {
    public static List listOf(Object timestamp, Object id, Object chunkSize, Object isProvisioned, Object baseDirectory, Object resourceHandle) {
        // List.of throws NullPointerException on any null argument, and the list cannot be
        // modified.
        return List.of(new Object[]{timestamp, id, chunkSize, isProvisioned, baseDirectory, resourceHandle});
    }
}
