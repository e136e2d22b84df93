package com.zensatec.mytuber.ui.main.rv.reoder;

/**
 * A row that is told when a drag or swipe picks it up and when it is let go.
 */
public interface ItemTouchHelperViewHolder {

    void onItemSelected();

    void onItemClear();
}
