/*
 * Status-returning request that forwards a caller's session id to the client's L method. The id is
 * checked first, so a null or empty id never reaches the client.
 */
package com.google.android.gms.cast;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.cast.internal.zzae;
import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import java.util.Objects;

final class zzl extends zzae {
    public final String a;

    public zzl(zzm castApiImpl, GoogleApiClient googleApiClient, String sessionId) {
        super(googleApiClient, 0);
        this.a = sessionId;
        Objects.requireNonNull(castApiImpl);
    }

    @Override
    public final void b(zzx castClientImpl) throws RemoteException {
        String sessionId = this.a;
        // TextUtils.isEmpty is true for both null and "". Either one completes the request at once
        // with status code 2001 and the message shown, and the client call is skipped.
        if (TextUtils.isEmpty(sessionId)) {
            setResult(new Status(2001, "IllegalArgument: sessionId cannot be null or empty", null));
            return;
        }
        try {
            // Only an id that passes the check gets here. An IllegalStateException from L is
            // turned into a(2001).
            castClientImpl.L(sessionId, this);
        } catch (IllegalStateException e) {
            a(2001);
        }
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        b((zzx) anyClient);
    }
}
