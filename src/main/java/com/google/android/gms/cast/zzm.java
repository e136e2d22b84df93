/*
 * Implements Cast.CastApi on a GoogleApiClient in two styles. Getters and direct calls look up the
 * zzx client stored under zzal.a and act on it at once. A getter reads one field after
 * checkConnected, and a direct call converts any RemoteException into an IOException. Methods that
 * return a PendingResult instead wrap their arguments in one of zzf through zzl and pass it to
 * googleApiClient.execute. The work then happens inside that request's doExecute and b, and the
 * PendingResult completes when the request sets its result.
 */
package com.google.android.gms.cast;

import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.internal.zzal;
import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ShowFirstParty;

import java.io.IOException;

public final class zzm implements Cast.CastApi {
    public zzm() {
    }

    public zzm(int ignored) {
    }

    @Override // com.google.android.gms.cast.Cast.CastApi
    public final int a(GoogleApiClient googleApiClient) throws IllegalStateException {
        // The cast to zzx matches the client type that zze builds for this API.
        zzx castClientImpl = (zzx) googleApiClient.getClient(zzal.a);
        // checkConnected runs before the field is read, so calling this while disconnected ends in
        // the declared IllegalStateException rather than returning a value. Every getter below
        // follows the same check-then-read steps.
        castClientImpl.checkConnected();
        return castClientImpl.o;
    }

    @Override // com.google.android.gms.cast.Cast.CastApi
    public final PendingResult<Status> b(GoogleApiClient googleApiClient) {
        // Queues zzk, which calls L with an empty string and does no checking of its own.
        return googleApiClient.execute(new zzk(this, googleApiClient));
    }

    @Override // com.google.android.gms.cast.Cast.CastApi
    public final void c(GoogleApiClient googleApiClient, boolean enabled) throws IOException, IllegalStateException {
        try {
            ((zzx) googleApiClient.getClient(zzal.a)).O(enabled);
        } catch (RemoteException e) {
            // The caller sees only an IOException with the text "service error"; the original
            // RemoteException is not attached to it. The other direct calls below convert errors
            // the same way.
            throw new IOException("service error");
        }
    }

    @Override // com.google.android.gms.cast.Cast.CastApi
    public final PendingResult<Status> d(GoogleApiClient googleApiClient) {
        return googleApiClient.execute(new zzj(this, googleApiClient));
    }

    @Override // com.google.android.gms.cast.Cast.CastApi
    @Nullable
    public final String e(GoogleApiClient googleApiClient) throws IllegalStateException {
        zzx castClientImpl = (zzx) googleApiClient.getClient(zzal.a);
        castClientImpl.checkConnected();
        // Field h may be null, as the annotation allows, even on a connected client.
        return castClientImpl.h;
    }

    @Override // com.google.android.gms.cast.Cast.CastApi
    @Nullable
    public final ApplicationMetadata f(GoogleApiClient googleApiClient) throws IllegalStateException {
        zzx castClientImpl = (zzx) googleApiClient.getClient(zzal.a);
        castClientImpl.checkConnected();
        return castClientImpl.a;
    }

    @Override // com.google.android.gms.cast.Cast.CastApi
    public final boolean g(GoogleApiClient googleApiClient) throws IllegalStateException {
        zzx castClientImpl = (zzx) googleApiClient.getClient(zzal.a);
        castClientImpl.checkConnected();
        return castClientImpl.i;
    }

    @Override // com.google.android.gms.cast.Cast.CastApi
    public final PendingResult<Cast.ApplicationConnectionResult> h(GoogleApiClient googleApiClient, String applicationId) {
        // Passes only the application id; the session id and the last argument stay null.
        return v(googleApiClient, applicationId, null, null);
    }

    @Override // com.google.android.gms.cast.Cast.CastApi
    public final void i(GoogleApiClient googleApiClient, String namespace) throws IOException, IllegalArgumentException {
        try {
            ((zzx) googleApiClient.getClient(zzal.a)).f(namespace);
        } catch (RemoteException e) {
            throw new IOException("service error");
        }
    }

    @Override // com.google.android.gms.cast.Cast.CastApi
    public final void j(GoogleApiClient googleApiClient) throws IOException, IllegalStateException {
        try {
            ((zzx) googleApiClient.getClient(zzal.a)).M();
        } catch (RemoteException e) {
            throw new IOException("service error");
        }
    }

    @Override // com.google.android.gms.cast.Cast.CastApi
    public final PendingResult<Cast.ApplicationConnectionResult> k(GoogleApiClient googleApiClient) {
        // With both ids null, the zzi request that v builds passes J two nulls.
        return v(googleApiClient, null, null, null);
    }

    @Override // com.google.android.gms.cast.Cast.CastApi
    public final PendingResult<Status> l(GoogleApiClient googleApiClient, String sessionId) {
        // Null or empty session ids are not rejected here. zzl completes those with status 2001
        // when it runs.
        return googleApiClient.execute(new zzl(this, googleApiClient, sessionId));
    }

    @Override // com.google.android.gms.cast.Cast.CastApi
    public final void m(GoogleApiClient googleApiClient, double level) throws IOException, IllegalArgumentException, IllegalStateException {
        try {
            ((zzx) googleApiClient.getClient(zzal.a)).N(level);
        } catch (RemoteException e) {
            throw new IOException("service error");
        }
    }

    @Override // com.google.android.gms.cast.Cast.CastApi
    public final PendingResult<Cast.ApplicationConnectionResult> n(GoogleApiClient googleApiClient, String applicationId, String sessionId) {
        return v(googleApiClient, applicationId, sessionId, null);
    }

    @Override // com.google.android.gms.cast.Cast.CastApi
    public final PendingResult<Cast.ApplicationConnectionResult> o(GoogleApiClient googleApiClient, String applicationId, LaunchOptions launchOptions) {
        return googleApiClient.execute(new zzh(this, googleApiClient, applicationId, launchOptions));
    }

    @Override // com.google.android.gms.cast.Cast.CastApi
    public final PendingResult<Status> p(GoogleApiClient googleApiClient, String namespace, String message) {
        return googleApiClient.execute(new zzf(this, googleApiClient, namespace, message));
    }

    @Override // com.google.android.gms.cast.Cast.CastApi
    public final double q(GoogleApiClient googleApiClient) throws IllegalStateException {
        zzx castClientImpl = (zzx) googleApiClient.getClient(zzal.a);
        castClientImpl.checkConnected();
        return castClientImpl.m;
    }

    @Override // com.google.android.gms.cast.Cast.CastApi
    public final int r(GoogleApiClient googleApiClient) throws IllegalStateException {
        zzx castClientImpl = (zzx) googleApiClient.getClient(zzal.a);
        castClientImpl.checkConnected();
        return castClientImpl.p;
    }

    @Override // com.google.android.gms.cast.Cast.CastApi
    public final PendingResult<Cast.ApplicationConnectionResult> s(GoogleApiClient googleApiClient, String applicationId) {
        // Unlike o, this method takes no options, because zzg builds its own LaunchOptions with
        // field a set to false.
        return googleApiClient.execute(new zzg(this, googleApiClient, applicationId));
    }

    @Override // com.google.android.gms.cast.Cast.CastApi
    @Deprecated
    public final PendingResult<Cast.ApplicationConnectionResult> t(GoogleApiClient googleApiClient, String applicationId, boolean optionEnabled) {
        // This deprecated boolean form builds its options through LaunchOptions.Builder and then
        // takes the same zzh path as o.
        LaunchOptions.Builder builder = new LaunchOptions.Builder();
        builder.e(optionEnabled);
        LaunchOptions options = builder.a;
        return googleApiClient.execute(new zzh(this, googleApiClient, applicationId, options));
    }

    @Override // com.google.android.gms.cast.Cast.CastApi
    public final void u(GoogleApiClient googleApiClient, String namespace, Cast.MessageReceivedCallback messageReceivedCallback) throws IOException, IllegalStateException {
        try {
            ((zzx) googleApiClient.getClient(zzal.a)).e(namespace, messageReceivedCallback);
        } catch (RemoteException e) {
            throw new IOException("service error");
        }
    }

    @ShowFirstParty
    public final PendingResult v(GoogleApiClient googleApiClient, @Nullable String applicationId, @Nullable String sessionId, @Nullable zzbn castSessionParams) {
        // Shared path for h, k and n, each of which fills in a different mix of application id and
        // session id before a zzi request is queued.
        return googleApiClient.execute(new zzi(this, googleApiClient, applicationId, sessionId, null));
    }
}
