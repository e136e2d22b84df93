// Stand-in for libVLC's ILibVLCFactory (renamed com.obnoza.liblxaq; a renderer, not rebuilt: README "Stand-ins").
package com.obnoza.liblxaq.interfaces;

import android.content.Context;

import java.util.List;

public interface ILibVLCFactory {
    String factoryId = ILibVLCFactory.class.getName();

    ILibVLC getFromOptions(Context context, List<String> options);
}
