package app.util.collect;

import androidx.core.graphics.z_2;

import java.util.List;

public final class ObjectListFactory {
    public static List listOf(Object timestamp, Object id, Object chunkSize, Object isProvisioned, Object baseDirectory, Object resourceHandle) {
        // Elements keep parameter order, timestamp first and resourceHandle sixth.
        return z_2.a(new Object[]{timestamp, id, chunkSize, isProvisioned, baseDirectory, resourceHandle});
    }
}
