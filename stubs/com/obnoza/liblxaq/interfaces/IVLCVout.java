// Stand-in for libVLC's IVLCVout (renamed com.obnoza.liblxaq; a renderer, not rebuilt: README "Stand-ins").
package com.obnoza.liblxaq.interfaces;

public interface IVLCVout {
    boolean areViewsAttached();

    void addCallback(Callback callback);

    void removeCallback(Callback callback);

    interface Callback {
        void onSurfacesCreated(IVLCVout vlcVout);

        void onSurfacesDestroyed(IVLCVout vlcVout);
    }
}
