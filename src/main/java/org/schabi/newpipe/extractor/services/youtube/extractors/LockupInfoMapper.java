/*
 * Function that casts its argument to JsonObject and returns
 * YoutubeStreamInfoItemLockupExtractor.l of it. Other types fail at the cast.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

public final class LockupInfoMapper/* com.grack.nanojson.JsonObject */ implements Function {
	public LockupInfoMapper() {
	}

	@Override
	public final Object apply(Object object) {
		return YoutubeStreamInfoItemLockupExtractor.l((JsonObject) object);
	}

	public LockupInfoMapper(int i) {
	}
}
