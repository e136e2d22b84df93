/*
 * Lists the top-artist groups in a two-column grid and, when an artist is tapped, opens a
 * per-artist video screen. onCreate fetches the top-artist container from the BMediaHolder
 * singleton and caches its group keys. onViewCreated then builds the adapter from those, which
 * relies on the lifecycle running onCreate first so mediaContainer is already set. Taps come back
 * through openArtist, which passes the artist name and avatar URL to the new fragment in a Bundle.
 */
package com.zensatec.mytuber.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltara.core.bmedia.BMediaHolder;
import com.soltara.core.bmedia.model.IModel;
import com.zensatec.mytuber.BaseActivity;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.base.BaseFragment;
import com.zensatec.mytuber.databinding.FragmentScreenArtistBinding;
import com.zensatec.mytuber.ui.main.adapter.YtArtistAdapter;

import java.util.List;

public class ArtistScreenFragment extends BaseFragment {
    public FragmentScreenArtistBinding binding;
    public List<String> artistNames;
    public YtArtistAdapter adapter;

    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new ArtistScreenFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public final void setupRecycler(RecyclerView recyclerView) {

        // The adapter shares the same group map and key list read in onCreate; its click callback
        // just forwards the position and item to openArtist.
        adapter = new YtArtistAdapter(mediaContainer.getGroupMap(), getContext(),
                artistNames, mediaContainer, (position, item) -> {
            openArtist(position, item);
        });
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);
    }

    public final void openArtist(int position, IModel item) {
        // Artists missing from the group map are ignored, and the new fragment is only added when
        // the host is a BaseActivity, so in any other host the tap does nothing.
        if (mediaContainer.getGroupMap().containsKey(item.getArtistName())) {
            Bundle bundle = new Bundle();
            bundle.putString("key.artist", item.getArtistName());
            bundle.putString("key.avatar", item.getAvatarUrl());
            Fragment fragment = TuberVideoByArtistFragment.newInstance(bundle);
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).addFragment(fragment, R.id.q);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mediaContainer = BMediaHolder.getInstance().getTopArtistContainer();
        artistNames = mediaContainer.getGroupKeys();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated without a parent and returned unattached; the fragment manager
        // attaches the root itself.
        binding = FragmentScreenArtistBinding.inflate(getLayoutInflater(), null, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecycler(binding.recyclerView);
    }

}
