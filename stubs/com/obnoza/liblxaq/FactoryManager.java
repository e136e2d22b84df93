// Stand-in for libVLC's FactoryManager (renamed com.obnoza.liblxaq; README "Stand-ins").
package com.obnoza.liblxaq;

import com.obnoza.liblxaq.interfaces.ILibVLCFactory;
import com.obnoza.liblxaq.interfaces.IMediaFactory;

public final class FactoryManager {
    public static Object getFactory(String factoryId) {
        if (ILibVLCFactory.factoryId.equals(factoryId)) return new LibVLCFactory();
        if (IMediaFactory.factoryId.equals(factoryId)) return new MediaFactory();
        throw new IllegalArgumentException("no factory " + factoryId);
    }
}
