/*
 * Request created by zzm.v. It stores an application id and a session id, either of which may be
 * null, and passes both plus a null third argument to the client's J method when executed.
 */
package com.google.android.gms.cast;

import android.os.RemoteException;

import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Objects;

final class zzi extends zzo {
    public final String a;
    public final String b;

    public zzi(zzm castApiImpl, GoogleApiClient googleApiClient, String applicationId, String sessionId, zzbn castSessionParams) {
        super(googleApiClient, 0);
        this.a = applicationId;
        this.b = sessionId;
        Objects.requireNonNull(castApiImpl);
    }

    @Override
    public final void b(zzx castClientImpl) throws RemoteException {
        try {
            // An IllegalStateException from J is turned into a(2001) instead of propagating, while
            // a RemoteException still propagates.
            castClientImpl.J(this.a, this.b, null, this);
        } catch (IllegalStateException e) {
            a(2001);
        }
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        b((zzx) anyClient);
    }
}
