// Stand-in for the Cast framework (play-services-cast-framework), whose implementation is a module of the Google Play
// services app (README, Cast): the app's options provider, named by the manifest, that CastContext reads.
package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.List;

public interface OptionsProvider {
    CastOptions getCastOptions(Context context);

    List<SessionProvider> getAdditionalSessionProviders(Context context);
}
