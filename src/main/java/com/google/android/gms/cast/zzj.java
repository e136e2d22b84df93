/*
 * Status-returning request with no arguments of its own. Once the framework executes it on the zzx
 * client, b passes only this request object to the client's K method.
 */
package com.google.android.gms.cast;

import android.os.RemoteException;

import com.google.android.gms.cast.internal.zzae;
import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Objects;

final class zzj extends zzae {
    public zzj(zzm castApiImpl, GoogleApiClient googleApiClient) {
        super(googleApiClient, 0);
        Objects.requireNonNull(castApiImpl);
    }

    @Override
    public final void b(zzx castClientImpl) throws RemoteException {
        try {
            // An IllegalStateException is turned into a(2001), while a RemoteException still
            // propagates.
            castClientImpl.K(this);
        } catch (IllegalStateException e) {
            a(2001);
        }
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        b((zzx) anyClient);
    }
}
