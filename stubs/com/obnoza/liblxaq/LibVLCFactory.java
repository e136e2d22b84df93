// Stand-in for libVLC's LibVLCFactory (renamed com.obnoza.liblxaq; README "Stand-ins").
package com.obnoza.liblxaq;

import android.content.Context;

import com.obnoza.liblxaq.interfaces.ILibVLC;
import com.obnoza.liblxaq.interfaces.ILibVLCFactory;

import java.util.List;

public class LibVLCFactory implements ILibVLCFactory {
    @Override
    public ILibVLC getFromOptions(Context context, List<String> options) {
        return new LibVLC(context, options);
    }
}
