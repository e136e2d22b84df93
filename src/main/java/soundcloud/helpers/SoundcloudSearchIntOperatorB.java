/*
 * IntUnaryOperator that forwards each int to the static SoundcloudSearchExtractor.b and returns
 * its result; it keeps no state, so one instance can be shared.
 */
package soundcloud.helpers;

import java.util.function.IntUnaryOperator;

import org.schabi.newpipe.extractor.services.soundcloud.extractors.SoundcloudSearchExtractor;

public final class SoundcloudSearchIntOperatorB implements IntUnaryOperator {
	public SoundcloudSearchIntOperatorB() {
	}

	@Override
	public final int applyAsInt(int i) {
		return SoundcloudSearchExtractor.b(i);
	}

	public SoundcloudSearchIntOperatorB(int i, boolean unused) {
	}
}
