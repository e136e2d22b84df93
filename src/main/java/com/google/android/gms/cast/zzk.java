/*
 * Status-returning request that calls the client's L with an empty string and this request, with
 * no argument check. zzl reaches the same L method with a caller's session id.
 */
package com.google.android.gms.cast;

import android.os.RemoteException;

import com.google.android.gms.cast.internal.zzae;
import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Objects;

final class zzk extends zzae {
    public zzk(zzm castApiImpl, GoogleApiClient googleApiClient) {
        super(googleApiClient, 0);
        Objects.requireNonNull(castApiImpl);
    }

    @Override
    public final void b(zzx castClientImpl) throws RemoteException {
        try {
            // Unlike zzl, nothing is checked before the call. An IllegalStateException from L is
            // turned into a(2001).
            castClientImpl.L("", this);
        } catch (IllegalStateException e) {
            a(2001);
        }
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        b((zzx) anyClient);
    }
}
