// Stand-in for the Cast framework (play-services-cast-framework), whose implementation is a module of the Google Play
// services app that these machines lack (README, Cast). The shared context reads the options provider that the
// manifest names, selects the routes of its receiver application and, where Play services would find cast devices,
// publishes the stand-in device (standin.CastDeviceStandIn) to the MediaRouter.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastMediaControlIntent;

import standin.CastDeviceStandIn;

public class CastContext {
    static final String OPTIONS_PROVIDER_CLASS_NAME = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";
    private static CastContext sharedInstance;

    private final MediaRouteSelector mergedSelector;
    private final SessionManager sessionManager;

    private CastContext(Context context) {
        CastOptions options = optionsProvider(context).getCastOptions(context);
        String category = CastMediaControlIntent.categoryForCast(options.getReceiverApplicationId());
        mergedSelector = new MediaRouteSelector.Builder().addControlCategory(category).build();
        MediaRouter router = MediaRouter.getInstance(context);
        router.addProvider(new CastDeviceStandIn(context, category));
        sessionManager = new SessionManager(router, mergedSelector);
    }

    /** The app's one context, made at the first call (on the main thread, as MediaRouter requires). */
    public static synchronized CastContext getSharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new CastContext(context.getApplicationContext());
        }
        return sharedInstance;
    }

    private static OptionsProvider optionsProvider(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String name = metaData == null ? null : metaData.getString(OPTIONS_PROVIDER_CLASS_NAME);
            if (name == null) {
                throw new IllegalStateException("The manifest names no " + OPTIONS_PROVIDER_CLASS_NAME);
            }
            return (OptionsProvider) Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to initialize CastContext.", e);
        }
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    /** The routes of the options' receiver application. */
    public MediaRouteSelector getMergedSelector() {
        return mergedSelector;
    }
}
