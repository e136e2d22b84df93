/*
 * IntUnaryOperator that forwards each int to the static SoundcloudSearchExtractor.a and returns
 * its result; it keeps no state, so one instance can be shared.
 */
package soundcloud.helpers;

import java.util.function.IntUnaryOperator;

import org.schabi.newpipe.extractor.services.soundcloud.extractors.SoundcloudSearchExtractor;

public final class SoundcloudSearchIntOperatorA implements IntUnaryOperator {
	public SoundcloudSearchIntOperatorA() {
	}

	@Override
	public final int applyAsInt(int i) {
		return SoundcloudSearchExtractor.a(i);
	}

	public SoundcloudSearchIntOperatorA(int i, boolean unused) {
	}
}
