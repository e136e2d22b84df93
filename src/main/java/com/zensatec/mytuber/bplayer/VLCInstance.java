/*
 * Keeps a single LibVLC for the process behind a lock. getLibVlc creates it on first use from the
 * application context, releaseInstance frees it and clears the instance so that a later call
 * builds a new one, and recreateLib swaps in a fresh library while keeping the same holder.
 */
package com.zensatec.mytuber.bplayer;

import android.content.Context;

import com.obnoza.liblxaq.FactoryManager;
import com.obnoza.liblxaq.interfaces.ILibVLC;
import com.obnoza.liblxaq.interfaces.ILibVLCFactory;
import com.obnoza.liblxaq.interfaces.IMediaFactory;
import com.obnoza.liblxaq.interfaces.IVLCObject;
import com.soltara.core.bmedia.app.BaseApplication;

public class VLCInstance {
    public static final Object lock = new Object();
    public static VLCInstance instance;
    public final Context appContext;
    /**
     * Both factories are looked up from FactoryManager when the holder is built, and
     * getMediaFactory reads the media factory.
     */
    public final ILibVLCFactory libFactory = ((ILibVLCFactory) FactoryManager.getFactory(ILibVLCFactory.factoryId));
    public final IMediaFactory mediaFactory = ((IMediaFactory) FactoryManager.getFactory(IMediaFactory.factoryId));
    public ILibVLC libVlc = null;

    public VLCInstance(Context context) {
        appContext = context;

        try {
            // If creation hits UnsatisfiedLinkError, the native libraries are loaded with
            // c++_shared first and creation is retried once; a second failure propagates to the
            // caller.
            libVlc = libFactory.getFromOptions(appContext, VLCOptions_old.getDefaultOptions());
        } catch (UnsatisfiedLinkError error) {
            System.loadLibrary("c++_shared");
            System.loadLibrary("lxaq");
            System.loadLibrary("lxaqjni");
            libVlc = libFactory.getFromOptions(appContext, VLCOptions_old.getDefaultOptions());
        }
    }

    public ILibVLC getLib() {
        return libVlc;
    }

    /**
     * Release and rebuild happen under the same lock, so getLibVlc cannot hand out the released
     * library in between.
     */
    public void recreateLib() {
        synchronized (lock) {
            libVlc.release();
            libVlc = libFactory.getFromOptions(appContext, VLCOptions_old.getDefaultOptions());
        }
    }

    public static void initialize(Context context) {
        synchronized (lock) {
            if (instance == null) {
                instance = new VLCInstance(context);
            }
        }
    }

    /**
     * The native library is released before the instance is cleared; a holder without a library is
     * simply dropped.
     */
    public static void releaseInstance() {
        synchronized (lock) {
            if (instance != null) {
                IVLCObject libVlc = instance.getLib();
                if (libVlc != null) {
                    libVlc.release();
                }
            }

            instance = null;
        }
    }

    /**
     * Reads the instance without a null check, so a VLCInstance must already exist, for example
     * after getLibVlc or initialize.
     */
    public static IMediaFactory getMediaFactory() {
        return instance.mediaFactory;
    }

    public static ILibVLC getLibVlc() {
        synchronized (lock) {
            if (instance == null) {
                // initialize takes the same lock again, which is allowed because Java monitors are
                // reentrant.
                initialize(BaseApplication.getInstance()); // Initialize with application context
            }
            return instance.getLib();
        }
    }
}
