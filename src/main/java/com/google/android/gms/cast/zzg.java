/*
 * Requests an application launch by id, with LaunchOptions built here rather than supplied by the
 * caller. Because it extends zzo, a failed run comes back as a zzn carrying the failing Status.
 */
package com.google.android.gms.cast;

import android.os.RemoteException;

import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Objects;

final class zzg extends zzo {
    public final String a;

    public zzg(zzm castApiImpl, GoogleApiClient googleApiClient, String applicationId) {
        super(googleApiClient, 0);
        this.a = applicationId;
        Objects.requireNonNull(castApiImpl);
    }

    @Override
    public final void b(zzx castClientImpl) throws RemoteException {
        try {
            String applicationId = this.a;
            // A fresh LaunchOptions with field a set to false is created on each run, so no
            // caller-owned options are involved.
            LaunchOptions launchOptions = new LaunchOptions();
            launchOptions.a = false;
            castClientImpl.I(applicationId, launchOptions, this);
        } catch (IllegalStateException e) {
            // Only an IllegalStateException is turned into a(2001); a RemoteException propagates
            // to the framework.
            a(2001);
        }
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        b((zzx) anyClient);
    }
}
