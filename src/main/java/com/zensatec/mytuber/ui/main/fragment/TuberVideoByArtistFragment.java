/*
 * Shows the videos of one artist, taken from the top-artist container of BMediaHolder. setupViews
 * reads the artist name from the arguments, wires back, add-to-playlist, play-all and shuffle
 * actions to the current videoList, and builds the adapter. loadVideos then fetches the artist's
 * list through the base class's async task; on success it swaps the list into the adapter and
 * loads the cover from the last item. Success and failure both end in onDataChanged, which
 * schedules a refresh two seconds later that hides the shimmer and shows the count or the empty
 * view.
 */
package com.zensatec.mytuber.ui.main.fragment;

import com.zensatec.mytuber.base.BaseWTubeDialogBottomSheet;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltara.core.bmedia.BMediaHolder;
import com.soltara.core.bmedia.model.IModel;
import com.soltara.core.bmedia.task.BAsyncTask;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.bplayer.util.GlideUtil;
import com.zensatec.mytuber.common.HTextUtils;
import com.zensatec.mytuber.common.PathUtilKt;
import com.zensatec.mytuber.databinding.FragmentVideoByArtistBinding;
import com.zensatec.mytuber.message.UpdateProgressMessage;
import com.zensatec.mytuber.ui.main.adapter.BaseAdapter;
import com.zensatec.mytuber.ui.main.adapter.VideoAdapter;
import com.zensatec.mytuber.ui.main.dialog.TuberSongBottomSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TuberVideoByArtistFragment extends ListDetailFragment {
    public static final String artistKey = "key.artist";
    public static final String avatarKey = "key.avatar";
    public FragmentVideoByArtistBinding binding;
    public VideoAdapter adapter;

    /**
     * Starts as an empty list, so the buttons and the count work before loading finishes.
     */
    public List<IModel> videoList = new ArrayList<>();


    private void setupContentList(RecyclerView contentRecycleView) {
        adapter = new VideoAdapter(getContext(), videoList, false, new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemPlay(int position, IModel item, List<IModel> allList) {
                // Plays the tapped item directly, with no premium check.
                playMediaFile(getActivity(), position, item, allList);
            }

            @Override
            public void onItemMenuClick(int position, IModel item, List<IModel> allList) {
                showSongBottomSheet(position, item, allList);
            }
        });
        contentRecycleView.setLayoutManager(new LinearLayoutManager(this.getContext()));

        contentRecycleView.setAdapter(adapter);
    }

    private void setupViews() {
        // Expects arguments to be set, as newInstance does; a missing artist leaves the layout's
        // name text.
        final String artist = getArguments().getString(artistKey, null);
        final String avatar = getArguments().getString(avatarKey, null);

        if (!TextUtils.isEmpty(artist)) {
            binding.artistName.setText(artist);
            binding.artistName2.setText(artist);
        }

        // The add-playlist icon adds every loaded video to a playlist, play-all plays them in
        // order, and shuffle plays them in random order.
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.ivAddPlaylist.setOnClickListener(this::onPlayClick);
        binding.btnPlayAll.setOnClickListener(this::onQueueClick);
        binding.btnPlayShuffle.setOnClickListener(this::onOptionsClick);

        setupContentList(binding.contentRecyclerView);
    }

    private void onBackClick(View view) {
        Optional.ofNullable(getActivity())
                .ifPresent(FragmentActivity::onBackPressed);
    }

    private void onPlayClick(View view) {
        addToPlaylist(videoList);
    }

    private void onQueueClick(View view) {
        playContentInOrder(videoList);
    }

    private void onOptionsClick(View view) {
        playRandomContent(videoList);
    }

    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new TuberVideoByArtistFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The map lookup can return null for an unknown artist; onSuccess turns that into an empty
     * list.
     */
    private List loadArtistVideos() throws Exception {
        return mediaContainer.getGroupMap().get(getArguments().getString(artistKey));
    }

    private void loadVideos() {
        this.getAsyncTask().execute(this::loadArtistVideos, new BAsyncTask.Callback<List<IModel>>() {
            @Override
            public void onSuccess(List<IModel> list) {
                videoList = list != null ? list : new ArrayList<>();
                // videoList is replaced even when the fragment has left, but views are touched
                // only while it is still added.
                if (isAdded()) {
                    adapter.updateData(videoList);
                    if (!videoList.isEmpty()) {
                        // The cover image is the thumbnail of the last video in the list.
                        GlideUtil.loadThumbnail(getContext(), videoList.get(videoList.size() - 1), binding.ivCover);
                    }
                    onDataChanged();
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (isAdded()) {
                    onDataChanged();
                }
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    private void showSongBottomSheet(int position, IModel item, List<IModel> allList) {
        TuberSongBottomSheetDialog dialog = TuberSongBottomSheetDialog
                .newInstance(position, item,
                        allList);
        dialog.show(getChildFragmentManager(), "TuberSongBottomSheetDialog");
        dialog.setListener((BaseWTubeDialogBottomSheet.OnButtonClick) (id, dialogFragment) -> onSongActionSelected(item, id, dialogFragment));

    }

    public IModel selectedModel;

    private void onSongActionSelected(IModel item, int id, DialogFragment dialogFragment) {
        // Only R.id.O is handled: the item is remembered in selectedModel and the playlist dialog
        // opens.
        if (id == R.id.O) {
            selectedModel = item;
            showPlaylistDialog(item);
        }
    }

    private void updateEmptyState() {
        if (videoList == null || videoList.isEmpty()) {
            binding.noFile.setVisibility(View.VISIBLE);
        } else {
            binding.noFile.setVisibility(View.GONE);
        }
        // Safe to size here because videoList is never null: it starts empty and onSuccess
        // replaces a null result with an empty list.
        binding.songNumber.setText(HTextUtils.formatCountAlt(getContext(), videoList.size()));
    }

    @Override
    public void onPremiumEnabled() {
        adapter.notifyDataSetChanged();
    }

    public final Handler handler = new Handler(Looper.getMainLooper());

    public final Runnable refreshRunnable = this::refreshUi;

    @Override
    public void onDataChanged() {
        // Removing the pending refresh first debounces it. Calls at 0 s and 1.5 s give a single
        // refresh at 3.5 s.
        handler.removeCallbacks(refreshRunnable);
        handler.postDelayed(refreshRunnable, 2000);
    }


    public final void refreshUi() {
        // The delayed refresh may fire after the view is gone, so it checks isAdded and binding
        // first.
        if (!isAdded() || binding == null) return;

        binding.contentRecyclerView.setVisibility(View.VISIBLE);
        binding.includeShimmer.shimmerLayout.setVisibility(View.GONE);
        binding.includeShimmer.shimmerLayout.stopShimmer();
        updateEmptyState();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mediaContainer = BMediaHolder.getInstance().getTopArtistContainer();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = FragmentVideoByArtistBinding.inflate(getLayoutInflater(), null, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Drops any queued refresh so it cannot run after the fragment is destroyed.
        handler.removeCallbacks(refreshRunnable);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews();
        loadVideos();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProgress(UpdateProgressMessage event) {
        // Only top-type progress events apply; the named payload redraws just the progress of the
        // matching row.
        if (PathUtilKt.isTopProgress(event.type) && adapter != null) {
            int j = PathUtilKt.indexOfUrl(event.url, adapter.getItems());
            if (j != -1) {
                adapter.notifyItemChanged(j, "PAYLOAD_CHANGE_PROGRESS");
            }
        }
    }
}
