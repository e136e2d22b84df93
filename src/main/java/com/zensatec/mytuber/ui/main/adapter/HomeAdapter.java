/*
 * Supplies the home ViewPager2 with one fragment per entry of WHomeActivity.bottomNavIds, picking
 * the fragment type from the resource id stored at each position. For the tab matched by R.id.G2,
 * it resolves a country code against the group keys of the shared top-song container and saves
 * that code back through PrefUtil. It then logs the list sizes to Firebase and passes the
 * country's list plus the cached items to the fragment. The other tabs read their data from the
 * same BMediaHolder singleton, or get only the bundle that carries the position under "FRAG_POS".
 */
package com.zensatec.mytuber.ui.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.soltara.core.bmedia.BMediaHolder;
import com.soltara.core.bmedia.MediaContainer;
import com.soltara.core.bmedia.model.IModel;
import com.alroren.core.utils.FirebaseHelper;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.WHomeActivity;
import com.zensatec.mytuber.bplayer.util.PrefUtil;
import com.zensatec.mytuber.ui.main.fragment.ArtistScreenFragment;
import com.zensatec.mytuber.ui.main.fragment.HistoryFragment;
import com.zensatec.mytuber.ui.main.fragment.LMusicScreenFragment;
import com.zensatec.mytuber.ui.main.fragment.LVideoScreenFragment;
import com.zensatec.mytuber.ui.main.fragment.TopSongScreenFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HomeAdapter extends FragmentStateAdapter {

    /**
     * Read from bottomNavIds once, when the class initialises; getItemCount reads the array length
     * again on every call.
     */
    public static final int tabCount = WHomeActivity.bottomNavIds.length;
    public final Context appContext;

    public HomeAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        // The application context is what createFragment uses for every PrefUtil read and write.
        appContext = fragmentActivity.getApplicationContext();
    }

    @SuppressLint("NonConstantResourceId")
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment f;
        // The position indexes bottomNavIds directly, so it has to stay below getItemCount, which
        // reads the length of the same array.
        int tabResId = WHomeActivity.bottomNavIds[position];
        Bundle bundle = new Bundle();
        bundle.putInt("FRAG_POS", position);
        if (tabResId == R.id.G2) {
            MediaContainer mediaContainer = BMediaHolder.getInstance().getTopSongContainer();
            // Falls back step by step: saved code, then PrefUtil's default, then the first group
            // key. For example, with keys [A, B] and neither the saved nor the default code among
            // them, A is used; with no keys at all, the default code is kept.
            String countryCode = PrefUtil.getCountryCode(appContext);
            // Saved country is not supported
            if (!mediaContainer.getGroupKeys().contains(countryCode)) {
                // Check for default supported countryCode
                countryCode = PrefUtil.getCountryCodeOrDefault(appContext);
                // Default country is not supported either
                if (!mediaContainer.getGroupKeys().contains(countryCode)) {
                    // Use first item in the supported list
                    if (!mediaContainer.getGroupKeys().isEmpty()) {
                        countryCode = mediaContainer.getGroupKeys().get(0);
                    }
                }
            }
            // Written back even when unchanged, so the next read starts from a code that already
            // matched a group.
            PrefUtil.setCountryCode(appContext, countryCode);
            List<IModel> recentList = mediaContainer.getCachedItems();
            // This is null when no group has the resolved code (for instance when the keys are
            // empty); it is replaced by an empty list below, so the fragment never gets null.
            List<IModel> contentList = mediaContainer.getGroupMap().get(countryCode);
            bundle.putString("key.country", countryCode);
            if (contentList == null) {
                contentList = new ArrayList<>();
            }
            if (recentList == null) {
                recentList = new ArrayList<>();
            }
            if (contentList.isEmpty()) {
                FirebaseHelper.logEvent("empty_list_top_song");
            }
            Bundle b = new Bundle();
            b.putString("size_content", "" + contentList.size());
            b.putString("size_recent", "" + recentList.size());
            // Locale.US keeps the event name independent of the device locale; for example, code
            // US gives screen_home_top_US, with the two sizes as string parameters.
            FirebaseHelper.logEventWithParams(String.format(Locale.US, "screen_home_top_%s", countryCode), b);
            f = TopSongScreenFragment.newInstance(bundle, contentList, recentList);
        } else if (tabResId == R.id.z2) {
            f = ArtistScreenFragment.newInstance(bundle);
        } else if (tabResId == R.id.H2) {
            MediaContainer mediaContainer = BMediaHolder.getInstance().getVideoContainer();
            List<IModel> recentList = mediaContainer.getCachedItems();
            // Only the cached list is replaced by an empty list when null; getItems() is passed on
            // as returned.
            f = LVideoScreenFragment.newInstance(bundle, mediaContainer.getItems(), recentList != null ? recentList : new ArrayList<>());
        } else if (tabResId == R.id.D2) {
            f = LMusicScreenFragment.newInstance(bundle);
        } else if (tabResId == R.id.C2) {
            f = HistoryFragment.newInstance(bundle,
                    BMediaHolder.getInstance().getHistoryList(),
                    BMediaHolder.getInstance().getFavourites(),
                    BMediaHolder.getInstance().getPlaylists());
        } else {
            // An id that matches no branch still yields a blank Fragment, so createFragment never
            // returns null.
            f = new Fragment();
        }
        return f;
    }

    @Override
    public int getItemCount() {
        // This uses the same array that createFragment indexes, so the item count and the tab
        // positions stay aligned.
        return WHomeActivity.bottomNavIds.length;
    }
}
