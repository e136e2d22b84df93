/*
 * Shows the local songs inside one folder, reading the folder key and display title from the
 * arguments and filling an AudioAdapter list from the audio container's folder items. onCreate
 * picks the container, and onViewCreated reads the arguments, builds the header and list, then
 * starts the background query and the ad load. A successful query replaces songs, updates the
 * adapter and calls onDataChanged, which swaps the shimmer for the list and sets the empty label
 * and count. Header buttons pass the whole songs list to inherited play and playlist helpers, and
 * each row's menu can open the playlist dialog.
 */
package com.zensatec.mytuber.ui.main.fragment;

import com.zensatec.mytuber.base.BaseWTubeDialogBottomSheet;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltara.core.bmedia.BMediaHolder;
import com.soltara.core.bmedia.model.IModel;
import com.soltara.core.bmedia.task.BAsyncTask;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ads.NativeAdHelper;
import com.zensatec.mytuber.base.BaseFragment;
import com.zensatec.mytuber.common.FolderIcon;
import com.zensatec.mytuber.common.HTextUtils;
import com.zensatec.mytuber.databinding.FragmentSongByFolderBinding;
import com.zensatec.mytuber.ui.main.adapter.AudioAdapter;
import com.zensatec.mytuber.ui.main.adapter.BaseAdapter;
import com.zensatec.mytuber.ui.main.dialog.MoreLMusicBottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class LSongByFolderFragment extends ListDetailFragment {
    public FragmentSongByFolderBinding binding;
    public AudioAdapter adapter;
    /**
     * Empty at first so the adapter has a list before loadSongs replaces the reference with the
     * query result.
     */
    public List<IModel> songs = new ArrayList<>();
    /**
     * Value of "key.parent", used for the header path text, the icon choice and the querySongs
     * lookup.
     */
    public String folderPath;
    /**
     * Value of "key.name", shown in both name views only when it is non-empty.
     */
    public String title;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the views exist because setupRecyclerView hands it to the adapter and
        // querySongs reads its folder items.
        mediaContainer = BMediaHolder.getInstance().getAudioContainer();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSongByFolderBinding.inflate(getLayoutInflater(), null, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Get arguments
        if (getArguments() != null) {
            folderPath = getArguments().getString("key.parent");
            title = getArguments().getString("key.name");
        }

        // Setup UI
        setupViews();
        loadSongs();

        NativeAdHelper.loadWithShimmer(
                getActivity(),
                R.layout.B2,
                binding.nativeAds.shimmerLayout,
                binding.nativeAds.layoutAd,
                true,
                true,
                null,
                getString(R.string.y4));
    }

    private void setupViews() {
        if (!TextUtils.isEmpty(title)) {
            binding.folderName.setText(title);
            binding.folderName2.setText(title);
        }

        // The path is written even when null, unlike the title, which is written only when
        // non-empty.
        binding.folderPath.setText(folderPath);

        // FolderIcon picks the cover drawable from the folder path.
        binding.ivCover.setImageResource(FolderIcon.getFolderIconRes(folderPath));


        binding.ivBack.setOnClickListener(this::onBackClick);
        // By behavior: ivAddPlaylist adds every song to a playlist, btnPlayAll plays them in
        // order, and btnPlayShuffle plays them in random order.
        binding.ivAddPlaylist.setOnClickListener(this::onPlayClick);

        // Play buttons
        binding.btnPlayAll.setOnClickListener(this::onShuffleClick);
        binding.btnPlayShuffle.setOnClickListener(this::onAddToQueueClick);

        // Setup RecyclerView
        setupRecyclerView(binding.contentRecyclerView);
    }

    private void setupRecyclerView(RecyclerView contentRecycleView) {
        // A row click plays the tapped song within the adapter's list, and a menu click opens
        // showMoreMenu for that row.
        adapter = new AudioAdapter(getContext(), songs, new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemPlay(int position, IModel iModel, List<IModel> iModelList) {
                BaseFragment.playMediaFile(getActivity(), position, iModel, iModelList);
            }

            @Override
            public void onItemMenuClick(int position, IModel iModel, List<IModel> iModelList) {
                showMoreMenu(position, iModel, iModelList);
            }
        }, mediaContainer);
        contentRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        contentRecycleView.setAdapter(adapter);
    }

    private void onBackClick(View view) {
        notifyActivityRefresh();
    }

    private void onPlayClick(View view) {
        addToPlaylist(songs);
    }

    private void onShuffleClick(View view) {
        playContentInOrder(songs);
    }

    private void onAddToQueueClick(View view) {
        playRandomContent(songs);
    }

    private void loadSongs() {
        // The inherited async task runs querySongs, and its result arrives in onSuccess.
        getAsyncTask().execute(
                this::querySongs,
                new BAsyncTask.Callback<List<IModel>>() {
                    @Override
                    public void onSuccess(List<IModel> songList) {
                        // The field is replaced before the isAdded check, and the adapter and
                        // views are touched only while the fragment is attached.
                        songs = songList;

                        if (LSongByFolderFragment.this.isAdded()) {
                            adapter.updateItems(songs);
                            onDataChanged();
                        }
                    }

                    // A failed query changes nothing: onDataChanged is not called, so the loading
                    // shimmer stays visible.
                    @Override
                    public void onFailure(Exception e) {
                    }
                }
        );
    }

    public static Fragment newInstance(Bundle bundle) {
        // Arguments pass through unchanged, so the caller supplies "key.parent" and "key.name" for
        // the header and the query.
        Fragment f = new LSongByFolderFragment();
        f.setArguments(bundle);
        return f;
    }

    private void showMoreMenu(int i, IModel iModel, List<IModel> iModelList) {
        MoreLMusicBottomSheetDialog mediaDialogFragment = MoreLMusicBottomSheetDialog.newInstance(i, iModel, iModelList);

        // The listener captures iModel, so the chosen action applies to the row whose menu was
        // opened, and it is attached before show.
        mediaDialogFragment.setListener((BaseWTubeDialogBottomSheet.OnButtonClick) 
                (buttonId, dialog) -> onMoreAction(iModel, buttonId, dialog)
        );
        mediaDialogFragment.show(requireActivity().getSupportFragmentManager(), "TuberSongBottomSheetDialog");
    }

    private void updateEmptyState() {
        if (songs == null || songs.isEmpty()) {
            binding.noFile.setVisibility(View.VISIBLE);
        } else {
            binding.noFile.setVisibility(View.GONE);
        }
        // Unlike the artist list, the count is always written, and null counts as 0; a missing
        // folder gives formatCountAlt 0, and five songs give 5.
        binding.songNumber.setText(HTextUtils.formatCountAlt(getContext(), songs == null ? 0 : songs.size()));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onPremiumEnabled() {
        // Returns early when there is no attached view to change.
        if (!isAdded()) {
            return;
        }
        binding.nativeAds.shimmerLayout.hideShimmer();
        binding.nativeAds.layoutAd.setVisibility(View.GONE);
        // Rebinds every row so rows drawn before premium was enabled are redrawn.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDataChanged() {
        // Reveals the list, removes the loading shimmer and then refreshes the empty label and
        // count.
        binding.contentRecyclerView.setVisibility(View.VISIBLE);
        binding.includeShimmer.shimmerLayout.setVisibility(View.GONE);
        binding.includeShimmer.shimmerLayout.stopShimmer();
        updateEmptyState();
    }

    public final List querySongs() throws Exception {
        // Looks up the folder's songs by the full folderPath string.
        return mediaContainer.getFolderItems().get(folderPath);
    }

    public final void onMoreAction(IModel model, int actionId, DialogFragment dialog) {
        // Only add-to-playlist has an effect. Unlike the artist list, no selected model is kept.
        if (actionId == R.id.btn_add_playlist_local) {
            showPlaylistDialog(model);
        }
    }
}
