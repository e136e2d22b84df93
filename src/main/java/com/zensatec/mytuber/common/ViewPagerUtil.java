/*
 * Finds the fragment currently held for a pager position by building the pager's fragment tag and
 * looking it up in the activity's support FragmentManager.
 */
package com.zensatec.mytuber.common;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Locale;

public class ViewPagerUtil {
    public static Fragment findFragmentAtPosition(@NonNull FragmentActivity activity, @NonNull ViewGroup viewPager, int position) {
        String fId;
        // For a ViewPager2 the tag is "f" plus the position, for example "f2". Any other ViewGroup
        // gets the android:switcher form built from its view id: id 7 with position 2 gives
        // android:switcher:7:2.
        if (viewPager instanceof ViewPager2) {
            fId = "f" + position;
        } else {
            fId = String.format(Locale.US, "android:switcher:%d:%d", viewPager.getId(), position);
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        // Returns null when no fragment with that tag has been added.
        return fm.findFragmentByTag(fId);
    }
}
