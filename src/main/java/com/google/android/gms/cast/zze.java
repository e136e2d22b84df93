/*
 * Builds the zzx client object for a GoogleApiClient using the Cast API. It turns the
 * Cast.CastOptions supplied as API options into constructor arguments, alongside the connection
 * callbacks.
 */
package com.google.android.gms.cast;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.Preconditions;

final class zze extends Api.AbstractClientBuilder {
    public zze() {
    }

    public zze(int ignored) {
    }

    @Override // com.google.android.gms.common.api.Api.AbstractClientBuilder
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // Any other options type fails this cast with ClassCastException. A null passes the cast
        // and is then rejected by checkNotNull with the message shown.
        Cast.CastOptions castOptions = (Cast.CastOptions) obj;
        Preconditions.checkNotNull(castOptions, "Setting the API options is required.");
        // The options fields go in the order a, d, b, c and are matched by position to zzx's
        // parameters.
        return new zzx(context, looper, clientSettings, castOptions.a, castOptions.d, castOptions.b, castOptions.c, connectionCallbacks, onConnectionFailedListener);
    }
}
