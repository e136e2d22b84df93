/*
 * Base for the request types that yield Cast.ApplicationConnectionResult: zzg, zzh and zzi, each
 * of which overrides b. doExecute casts the framework's client to zzx and calls b, and
 * createFailedResult wraps a failure Status in a zzn.
 */
package com.google.android.gms.cast;

import android.os.RemoteException;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.cast.internal.zzc;
import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

@VisibleForTesting
class zzo extends zzc {
    public zzo(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    public zzo(GoogleApiClient googleApiClient, int ignored) {
        super(googleApiClient);
    }

    public void b(zzx castClientImpl) throws RemoteException {
        throw null;
    }

    @Override // com.google.android.gms.common.api.internal.BasePendingResult
    public final Result createFailedResult(Status status) {
        return new zzn(this, status);
    }

    @Override
    public void doExecute(Api.AnyClient anyClient) throws RemoteException {
        b((zzx) anyClient);
    }
}
