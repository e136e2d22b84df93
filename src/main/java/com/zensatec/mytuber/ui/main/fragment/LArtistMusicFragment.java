/*
 * Shows the artists of the shared audio container as a two-column grid, reusing
 * LFolderMusicFragment's folderPaths list to hold artist names, with ad placeholder entries mixed
 * in for non-premium users. loadArtists builds that list and, once the adapter exists, hands it to
 * the adapter. Tapping an artist opens a songs-by-artist screen and then a full-screen ad.
 */
package com.zensatec.mytuber.ui.main.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltara.core.bmedia.BMediaHolder;
import com.soltara.core.bmedia.MediaContainer;
import com.soltara.core.bmedia.model.IModel;
import com.soltara.core.bmedia.pref.ArtWorkUtil;
import com.alroren.core.bads.NativeAdHolder;
import com.zensatec.mytuber.BaseActivity;
import com.zensatec.mytuber.MyApplication;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ads.FullAdsExtKt;
import com.zensatec.mytuber.base.BaseFragment;
import com.zensatec.mytuber.ui.main.adapter.YtArtistAdapter;

import java.util.ArrayList;

public class LArtistMusicFragment extends LFolderMusicFragment {
 
    public YtArtistAdapter artistAdapter;

    /**
     * The clicked item supplies the artist name and, through its album id, the cover for the new
     * screen. The fragment is added to the R.id.q container, and the full ad shown, only when the
     * host is a BaseActivity; otherwise the tap does nothing.
     */
    private void openArtistSongs(int position, IModel iModel) {
        Bundle bundle = new Bundle();
        bundle.putString("key.artist", iModel.getArtistName());
        bundle.putParcelable("key.avatar", ArtWorkUtil.getAlbumArtUri(iModel.getAlbumId()));
        Fragment fragment = LSongByArtistFragment.newInstance(bundle, BaseFragment.CoverType.TYPE_ARTIST);
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).addFragment(fragment, R.id.q);
            FullAdsExtKt.showFullAd(getActivity(), null);
        }

    }

    /**
     * onCreate replaces mediaContainer with the holder's audio container, so the one passed here
     * matters only until then. It must be non-null, since getItems() is called on it.
     */
    public static LArtistMusicFragment newInstance2(MediaContainer container) {
        LArtistMusicFragment fragment = new LArtistMusicFragment();
        fragment.mediaContainer = container;
        fragment.items = container.getItems();
        return fragment;
    }

    @Override
    public void refreshContent() {
        loadArtists();
        refreshOverlays();
    }

    @Override
    public void setupRecyclerView(RecyclerView contentRecycleView) {
        // The adapter gets the container's artist map along with folderPaths, which loadArtists
        // must already have filled.
        artistAdapter = new YtArtistAdapter(mediaContainer.getArtistMap(), getContext(), folderPaths, mediaContainer, (int pos, IModel iModel) -> {
            openArtistSongs(pos, iModel);
        });
        contentRecycleView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        contentRecycleView.setAdapter(artistAdapter);
    }


    public void loadArtists() {
        folderPaths = new ArrayList<>();
        folderPaths.addAll(mediaContainer.getArtistNames());
        // Insert ad placeholders into the artist list for non-premium users
        if (!MyApplication.isPremium() && !NativeAdHolder.isCacheEmpty()){
            // Walks from the list size down to 1 and inserts a placeholder at index volume
            // whenever volume % 6 == 4. Walking downward keeps the lower indices still to be
            // visited valid after each insert. With 10 names it inserts at 10 and then at 4,
            // giving 4 names, ad, 6 names, ad; with 3 names nothing is inserted.
            int volume = folderPaths.size();
            while (volume > 0){
                if (volume % 6 == 4){
                    folderPaths.add(volume,"com.wtuber.btech.model.ads");
                }
                volume--;
            }
        }
        if (artistAdapter != null) {
            artistAdapter.updateArtists(folderPaths);
        }

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Always takes the shared audio container. folderPaths is built before the adapter exists,
        // so updateArtists is skipped on this first call.
        mediaContainer = BMediaHolder.getInstance().getAudioContainer();
        loadArtists();
    }

    @Override
    public void onDataRefreshed() {
        super.onDataRefreshed();
        // Rebuilds the artist list and the overlays after the parent's refresh.
        refreshContent();
    }
}
