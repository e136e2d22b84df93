// Stand-in for the Cast framework (README, Cast): the type of an options provider's extra session providers, which
// the app leaves empty.
package com.google.android.gms.cast.framework;

public abstract class SessionProvider {
}
