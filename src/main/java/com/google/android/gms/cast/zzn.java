/*
 * Failure result for application connection requests. It carries only the Status handed to it, and
 * every other accessor returns false or null, so the outcome can be learned only from getStatus.
 * zzo.createFailedResult creates it with the Status the framework supplies.
 */
package com.google.android.gms.cast;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

import java.util.Objects;

final class zzn implements Cast.ApplicationConnectionResult {
    public final Status a;

    public zzn(zzo baseCastRequest, Status status) {
        this.a = status;
        Objects.requireNonNull(baseCastRequest);
    }

    @Override // com.google.android.gms.cast.Cast.ApplicationConnectionResult
    public final boolean H() {
        return false;
    }

    @Override // com.google.android.gms.cast.Cast.ApplicationConnectionResult
    @Nullable
    public final String K() {
        return null;
    }

    @Override // com.google.android.gms.cast.Cast.ApplicationConnectionResult
    @Nullable
    public final ApplicationMetadata L() {
        return null;
    }

    @Override // com.google.android.gms.cast.Cast.ApplicationConnectionResult
    @Nullable
    public final String getSessionId() {
        return null;
    }

    @Override // com.google.android.gms.common.api.Result
    public final Status getStatus() {
        return this.a;
    }
}
