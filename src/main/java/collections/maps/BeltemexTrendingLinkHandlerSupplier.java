/*
 * Stateless Supplier whose every get call returns whatever the static
 * PeertubeTrendingLinkHandlerFactory.b returns, typed only as Object.
 */
package collections.maps;

import java.util.function.Supplier;

import org.schabi.newpipe.extractor.services.peertube.linkHandler.PeertubeTrendingLinkHandlerFactory;

public final class BeltemexTrendingLinkHandlerSupplier implements Supplier {
	public BeltemexTrendingLinkHandlerSupplier() {
	}

	@Override
	public final Object get() {
		return PeertubeTrendingLinkHandlerFactory.b();
	}

	public BeltemexTrendingLinkHandlerSupplier(int i) {
	}
}
