// Stand-in for libVLC's IVLCObject (renamed com.obnoza.liblxaq; a renderer, not rebuilt: README "Stand-ins").
package com.obnoza.liblxaq.interfaces;

public interface IVLCObject {
    void release();

    boolean isReleased();
}
