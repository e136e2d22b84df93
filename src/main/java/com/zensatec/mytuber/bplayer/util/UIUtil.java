/*
 * Adjusts a BottomNavigationView: it hides or shows a numbered badge on one item and replaces item
 * icons with those BResource maps to each item id.
 */
package com.zensatec.mytuber.bplayer.util;

import android.view.MenuItem;

import com.soltara.core.bmedia.ui.custom.BResource;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class UIUtil {

    public static void hideBadge(BottomNavigationView bottomNavigationView, int id) {
        // getOrCreateBadge creates a badge when none exists, so hiding one on an item that had no
        // badge still leaves an invisible badge attached to it.
        BadgeDrawable drawable = bottomNavigationView.getOrCreateBadge(id);
        drawable.setVisible(false);
        // Removes the old number so a hidden badge carries no count; showBadge always sets a new
        // one.
        drawable.clearNumber();
    }

    public static void showBadge(BottomNavigationView bottomNavigationView, int id, int number) {
        BadgeDrawable drawable = bottomNavigationView.getOrCreateBadge(id);
        drawable.setVisible(true);
        drawable.setNumber(number);
    }

    /**
     * Icons come from BResource per item id. A result of -1 means no mapping, and the item keeps
     * its current icon.
     */
    public static void applyMenuIcons(BottomNavigationView bottomNavigationView) {
        // Every menu item is checked, in menu order.
        int navigationSize = bottomNavigationView.getMenu().size();
        for (int i = 0; i < navigationSize; i++) {
            MenuItem menuItem = bottomNavigationView.getMenu().getItem(i);
            int itemId = menuItem.getItemId();
            int iconId = BResource.getInstance().getStateResource(itemId);
            if (iconId != -1) {
                menuItem.setIcon(iconId);
            }
        }
    }

}
