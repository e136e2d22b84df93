/*
 * Walks four nested JSON objects, looking up each key in argument order, and returns the object
 * reached at the last key.
 */
package org.schabi.newpipe.extractor.services.youtube;

import com.grack.nanojson.JsonObject;

public final class q_2 {
    public static JsonObject a(JsonObject jsonObject, String string, String string2, String string3, String string4) {
        return jsonObject.getObject(string).getObject(string2).getObject(string3).getObject(string4);
    }
}
