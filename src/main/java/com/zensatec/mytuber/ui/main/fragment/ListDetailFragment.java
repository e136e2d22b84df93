/*
 * Base for detail screens that show a list of media. On each resume it compares the premium state
 * with the value last seen and calls the onPremiumEnabled hook only when it turns on. It also
 * opens a single playlist dialog for the given models, using the activity's fragment manager and
 * the inherited listener.
 */
package com.zensatec.mytuber.ui.main.fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.soltara.core.bmedia.model.IModel;
import com.zensatec.mytuber.MyApplication;
import com.zensatec.mytuber.base.BaseFragment;
import com.zensatec.mytuber.ui.main.dialog.PlaylistBottomSheetDialog;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

public class ListDetailFragment extends BaseFragment {

    public void onDataChanged() {
    }
    public final AtomicBoolean cachedState = new AtomicBoolean(MyApplication.isPremium());

    @Override
    public void onResume() {
        super.onResume();
        // For example, if the cached value is false and the user is now premium, true is stored
        // and the hook runs. A change from true to false only updates the cache.
        if (cachedState.get() != MyApplication.isPremium()) {
            cachedState.set(MyApplication.isPremium());
            if (MyApplication.isPremium()) {
                onPremiumEnabled();
            }
        }
    }
    public void onPremiumEnabled() {
    }

    public void addToPlaylist(List<IModel> item) {
        // A null or empty list does nothing, and so does a fragment with no activity.
        if (item == null || item.size() <= 0) {
            return;
        }
        Optional.ofNullable(getActivity())
                .map(FragmentActivity::getSupportFragmentManager)
                .ifPresent(fragmentManager -> showPlaylistDialog(item, fragmentManager));
    }

    public final void showPlaylistDialog(
            List<IModel> item,
            FragmentManager fragmentManager
    ) {
        // Returns if a PlaylistBottomSheetDialog is already in this manager, so repeated taps do
        // not stack dialogs.
        if (hasFragmentOfClasses(fragmentManager, PlaylistBottomSheetDialog.class)) {
            return;
        }
        PlaylistBottomSheetDialog dialog = PlaylistBottomSheetDialog.newInstance(
                item,
                false
        );
        dialog.show(
                fragmentManager,
                "PlaylistBottomSheetDialog"
        );
        dialog.setListener(playlistDataAddedListener);
    }
}
