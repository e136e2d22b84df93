/*
 * Queues a namespace and message pair as a Status-returning request. When the framework runs it,
 * doExecute casts the client to zzx and calls b, which passes both strings and this request object
 * to the client's H method.
 */
package com.google.android.gms.cast;

import android.os.RemoteException;

import com.google.android.gms.cast.internal.zzae;
import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Objects;

final class zzf extends zzae {
    public final String a;
    public final String b;

    public zzf(zzm castApiImpl, GoogleApiClient googleApiClient, String namespace, String message) {
        super(googleApiClient, 0);
        this.a = namespace;
        this.b = message;
        Objects.requireNonNull(castApiImpl);
    }

    @Override
    public final void b(zzx castClientImpl) throws RemoteException {
        try {
            // Both IllegalArgumentException and IllegalStateException are turned into a(2001)
            // here, while a RemoteException still propagates. The other requests in this package
            // catch only IllegalStateException.
            castClientImpl.H(this.a, this.b, this);
        } catch (IllegalArgumentException | IllegalStateException e) {
            a(2001);
        }
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        b((zzx) anyClient);
    }
}
