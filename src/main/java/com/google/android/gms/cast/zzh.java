package com.google.android.gms.cast;

import android.os.RemoteException;

import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Objects;

final class zzh extends zzo {
    public final String a;
    public final LaunchOptions b;

    public zzh(zzm castApiImpl, GoogleApiClient googleApiClient, String applicationId, LaunchOptions launchOptions) {
        super(googleApiClient, 0);
        this.a = applicationId;
        this.b = launchOptions;
        Objects.requireNonNull(castApiImpl);
    }

    @Override
    public final void b(zzx castClientImpl) throws RemoteException {
        try {
            // The options are read from the field when b runs, not when the request is created.
            // Only an IllegalStateException is turned into a(2001).
            castClientImpl.I(this.a, this.b, this);
        } catch (IllegalStateException e) {
            a(2001);
        }
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        b((zzx) anyClient);
    }
}
