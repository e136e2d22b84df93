package beltemex.filters;

import com.grack.nanojson.JsonObject;

import java.util.function.Predicate;

import org.schabi.newpipe.extractor.services.peertube.PeertubeParsingHelper;

/**
 * Raw Predicate over Beltemex JSON; a non-JsonObject element throws ClassCastException.
 */
public final class BeltemexParsingFilter implements Predicate {
	public BeltemexParsingFilter() {
	}

	@Override
	public final boolean test(Object obj) {
		return PeertubeParsingHelper.b(((JsonObject) obj));
	}

	public BeltemexParsingFilter(int i) {
	}
}
