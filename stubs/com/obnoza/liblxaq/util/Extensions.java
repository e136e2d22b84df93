// Stand-in for libVLC's util.Extensions (renamed com.obnoza.liblxaq; README "Stand-ins"): the subtitle file
// extensions the engine opens.
package com.obnoza.liblxaq.util;

import java.util.Set;

public final class Extensions {
    public static final Set<String> SUBTITLES = Set.of(".srt", ".ass", ".ssa", ".sub", ".idx", ".smi", ".vtt",
            ".ttml", ".txt", ".mpl2", ".usf", ".jss");
}
