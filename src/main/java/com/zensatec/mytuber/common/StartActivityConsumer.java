/*
 * Wraps a fixed Intent as a java.util.function.Consumer that starts the Intent from whatever
 * Activity it receives. An argument that is not an Activity throws ClassCastException.
 */
package com.zensatec.mytuber.common;

import android.app.Activity;
import android.content.Intent;

import java.util.function.Consumer;

public final class StartActivityConsumer implements Consumer {
    public final Intent intent;

    public StartActivityConsumer(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final void accept(Object obj) {
        ((Activity) obj).startActivity(intent);
    }
}
