/*
 * Adapts the acquisition manager's attribution callback to a static logging call, passing each
 * reported acquisition type on unchanged.
 */
package com.zensatec.mytuber;

import com.zensatec.mytuber.util.UserAcquisitionManager;

/** Forwards the attribution result to {@link MyApplicationKT#logAcquisition}. */
public final class AttributionForwarder implements UserAcquisitionManager.AttributionCallback {
    public AttributionForwarder() {
    }

    @Override
    public final void onAttribution(final UserAcquisitionManager.AcquisitionType acquisitionType) {
        MyApplicationKT.logAcquisition(acquisitionType);
    }

    /**
     * The argument is ignored, so this builds the same stateless forwarder as the no-arg
     * constructor.
     */
    public AttributionForwarder(int i) {
    }
}
