package com.zensatec.mytuber.message;

import java.util.List;

/**
 * Bus event: items were removed. list holds their video URLs (TOP) or paths (LOCAL).
 */
public final class UpdateDataRemove {

    public final TypeUpdateProgress type;
    public final List<String> list;

    public UpdateDataRemove(TypeUpdateProgress type, List<String> list) {
        this.type = type;
        this.list = list;
    }
}
