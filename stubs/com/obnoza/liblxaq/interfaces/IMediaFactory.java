// Stand-in for libVLC's IMediaFactory (renamed com.obnoza.liblxaq; a renderer, not rebuilt: README "Stand-ins").
package com.obnoza.liblxaq.interfaces;

import java.io.FileDescriptor;

public interface IMediaFactory {
    String factoryId = IMediaFactory.class.getName();

    IMedia getFromFileDescriptor(ILibVLC libVLC, FileDescriptor fd);
}
