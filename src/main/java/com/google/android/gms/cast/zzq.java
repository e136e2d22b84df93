/*
 * Declares a Task-based cast interface that also exposes an API key through HasApiKey. Several
 * signatures take the same inputs as zzm's methods: C takes an application id and LaunchOptions
 * like o, D a level like m, G a flag like c, and H a namespace and callback like u.
 */
package com.google.android.gms.cast;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.HasApiKey;
import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.tasks.Task;

@ShowFirstParty
public interface zzq extends HasApiKey {
    boolean A1();

    Task B(String value);

    Task C(String applicationId, LaunchOptions launchOptions);

    double C1();

    Task D(double level);

    Task E(String value);

    int E1();

    void F(zzp listener);

    Task G(boolean enabled);

    int G1();

    Task H(String namespace, Cast.MessageReceivedCallback messageReceivedCallback);

    @Nullable
    ApplicationMetadata H1();

    @Nullable
    String K1();

    Task a(String first, String second);

    boolean zza();

    Task zzc();

    Task zzd();

    Task zze();
}
