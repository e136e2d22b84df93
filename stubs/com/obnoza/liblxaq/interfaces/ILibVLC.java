// Stand-in for libVLC's ILibVLC (renamed com.obnoza.liblxaq; a renderer, not rebuilt: README "Stand-ins").
package com.obnoza.liblxaq.interfaces;

import android.content.Context;

public interface ILibVLC extends IVLCObject {
    Context getAppContext();
}
