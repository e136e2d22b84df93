// Stand-in for libVLC's LibVLC (renamed com.obnoza.liblxaq; a renderer, not rebuilt: README "Stand-ins"). It
// keeps the context and options; no native library is loaded.
package com.obnoza.liblxaq;

import android.content.Context;

import com.obnoza.liblxaq.interfaces.ILibVLC;

import java.util.ArrayList;
import java.util.List;

public class LibVLC implements ILibVLC {
    public final Context appContext;
    public final List<String> options;
    public boolean released;

    public LibVLC(Context context, List<String> options) {
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.options = options == null ? new ArrayList<>() : new ArrayList<>(options);
    }

    @Override
    public Context getAppContext() {
        return appContext;
    }

    @Override
    public void release() {
        released = true;
    }

    @Override
    public boolean isReleased() {
        return released;
    }
}
