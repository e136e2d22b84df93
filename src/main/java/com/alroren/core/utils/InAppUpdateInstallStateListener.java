/*
 * Play Core install-state listener that passes every in-app update install-state change unchanged
 * to the static InAppUpdate.onInstallStateUpdated.
 */
package com.alroren.core.utils;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class InAppUpdateInstallStateListener implements InstallStateUpdatedListener {
    public InAppUpdateInstallStateListener() {
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        InAppUpdate.onInstallStateUpdated(state);
    }

    public InAppUpdateInstallStateListener(int i) {
    }
}
