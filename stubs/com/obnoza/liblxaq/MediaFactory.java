// Stand-in for libVLC's MediaFactory (renamed com.obnoza.liblxaq; README "Stand-ins").
package com.obnoza.liblxaq;

import com.obnoza.liblxaq.interfaces.ILibVLC;
import com.obnoza.liblxaq.interfaces.IMedia;
import com.obnoza.liblxaq.interfaces.IMediaFactory;

import java.io.FileDescriptor;

public class MediaFactory implements IMediaFactory {
    @Override
    public IMedia getFromFileDescriptor(ILibVLC libVLC, FileDescriptor fd) {
        return new Media(libVLC, fd);
    }
}
