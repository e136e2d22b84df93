/*
 * Shows the local videos of one folder in a VideoAdapter list and keeps each row's progress
 * current from EventBus messages. onCreate picks the video container, and onViewCreated reads
 * parentPath, folderPath and title from the arguments before building the header and list,
 * starting the background query and loading the ad. The query result replaces videos and, while
 * the fragment is attached, updates the adapter and calls onDataChanged to show the list and
 * count. Row menus open a video bottom sheet that can lead to the delete sheet or the playlist
 * dialog, and updateProgress rebinds one row when a local progress message names its URL.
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
import androidx.fragment.app.FragmentActivity;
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
import com.zensatec.mytuber.common.PathUtilKt;
import com.zensatec.mytuber.databinding.FragmentVideoByFolderBinding;
import com.zensatec.mytuber.message.UpdateProgressMessage;
import com.zensatec.mytuber.ui.main.adapter.BaseAdapter;
import com.zensatec.mytuber.ui.main.adapter.VideoAdapter;
import com.zensatec.mytuber.ui.main.dialog.DeleteFileDialogBottomSheet;
import com.zensatec.mytuber.ui.main.dialog.MoreLVideoBottomSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LVideoByFolderFragment extends ListDetailFragment {
    public FragmentVideoByFolderBinding binding;
    public VideoAdapter adapter;
    /**
     * Empty at first so the adapter has a list before loadVideos replaces the reference with the
     * query result.
     */
    public List<IModel> videos = new ArrayList<>();
    /**
     * Value of "key.parent", used by the header path label, the icon choice and the folder lookup
     * in queryVideos.
     */
    public String parentPath;
    public String folderPath;
    public String title;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the video container, unlike the song fragments, so getFolderItems returns video
        // items.
        mediaContainer = BMediaHolder.getInstance().getVideoContainer();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVideoByFolderBinding.inflate(getLayoutInflater(), null, false);
        return binding.rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments, all three path and title fields stay null.
        if (getArguments() != null) {
            parentPath = getArguments().getString("key.parent");
            folderPath = getArguments().getString("key.path");
            title = getArguments().getString("key.name");
        }
        setupViews();
        loadVideos();
        NativeAdHelper.loadWithShimmer(getActivity(), R.layout.B2, binding.nativeAds.shimmerLayout, binding.nativeAds.layoutAd,
                true, true, null, getString(R.string.z4));
    }

    private void setupViews() {
        if (!TextUtils.isEmpty(title)) {
            binding.folderName.setText(title);
            binding.folderName2.setText(title);
        }

        // The path label shows parentPath, and the next line also picks the icon from parentPath.
        binding.folderPath.setText(parentPath);

        binding.ivCover.setImageResource(FolderIcon.getFolderIconRes(parentPath));


        binding.ivBack.setOnClickListener(this::onBackClick);
        // By behavior: ivAddPlaylist adds every video to a playlist, btnPlayAll plays them in
        // order, and btnPlayShuffle plays them in random order.
        binding.ivAddPlaylist.setOnClickListener(this::onPlayClick);

        // Play buttons
        binding.btnPlayAll.setOnClickListener(this::onShuffleClick);
        binding.btnPlayShuffle.setOnClickListener(this::onAddToQueueClick);

        // Setup RecyclerView
        setupRecyclerView(binding.contentRecyclerView);
    }

    private void setupRecyclerView(RecyclerView contentRecycleView) {
        // A row click plays the tapped video within the adapter's list, and a menu click opens
        // showMoreMenu for that row.
        adapter = new VideoAdapter(contentRecycleView.getContext(), videos, false, new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemPlay(int position, IModel iModel, List<IModel> iModelList) {
                BaseFragment.playMediaFile(getActivity(), position, iModel, iModelList);
            }

            @Override
            public void onItemMenuClick(int position, IModel iModel, List<IModel> iModelList) {
                showMoreMenu(position, iModel, iModelList);
            }
        });
        contentRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        contentRecycleView.setAdapter(adapter);
    }

    private void onBackClick(View view) {
        // Back goes through the activity's own back handling when an activity is attached, and
        // does nothing when there is none.
        Optional.ofNullable(getActivity()).ifPresent(FragmentActivity::onBackPressed);
    }

    private void onPlayClick(View view) {
        addToPlaylist(videos);
    }

    private void onShuffleClick(View view) {
        playContentInOrder(videos);
    }

    private void onAddToQueueClick(View view) {
        playRandomContent(videos);
    }

    private List queryVideos() throws Exception {
        // Keyed by parentPath, the same value the path label shows.
        return mediaContainer.getFolderItems().get(parentPath);
    }

    private void loadVideos() {
        // The inherited async task runs queryVideos, and its result arrives in onSuccess.
        getAsyncTask().execute(
                this::queryVideos,
                new BAsyncTask.Callback<List<IModel>>() {
                    @Override
                    public void onSuccess(List<IModel> songList) {
                        // The field is replaced before the isAdded check, and the adapter and
                        // views are touched only while the fragment is attached.
                        videos = songList;

                        if (LVideoByFolderFragment.this.isAdded()) {
                            adapter.updateData(videos);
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
        // Arguments pass through unchanged; onViewCreated reads "key.parent", "key.path" and
        // "key.name" from them.
        Fragment f = new LVideoByFolderFragment();
        f.setArguments(bundle);
        return f;
    }

    private void updateEmptyState() {
        // Null and empty both show the no-file label with a count of 0; otherwise
        // formatCountLowercase gets the size, for example 3 for three videos.
        if (videos == null || videos.isEmpty()) {
            binding.noFile.setVisibility(View.VISIBLE);
            binding.songNumber.setText(HTextUtils.formatCountLowercase(getContext(), 0));
        } else {
            binding.noFile.setVisibility(View.GONE);
            binding.songNumber.setText(HTextUtils.formatCountLowercase(getContext(), videos.size()));
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onPremiumEnabled() {
        if (!isAdded()) {
            return;
        }
        binding.nativeAds.shimmerLayout.hideShimmer();
        // Hides the whole ad container root, not just the inner ad layout as the song lists do.
        binding.nativeAds.rootView.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDataChanged() {
        binding.contentRecyclerView.setVisibility(View.VISIBLE);
        binding.includeShimmer.shimmerLayout.setVisibility(View.GONE);
        binding.includeShimmer.shimmerLayout.stopShimmer();
        updateEmptyState();
    }

    public final void onMoreAction(IModel model, int actionId, DialogFragment dialog) {
        // Delete opens the delete sheet for model, and edit_playlist opens the playlist dialog for
        // model. Other ids do nothing here.
        if (actionId == R.id.q7) {

        } else if (actionId == R.id.delete) {
            // Whatever button the delete sheet reports, every row is rebound, and videos is not
            // re-queried here.
            DeleteFileDialogBottomSheet.newInstance(model).setListener((BaseWTubeDialogBottomSheet.OnButtonClick) (id, d) -> adapter.notifyDataSetChanged())
                    .show(requireActivity().getSupportFragmentManager(), "DeleteFileDialogBottomSheet");
        } else if (actionId == R.id.edit_playlist) {
            showPlaylistDialog(model);
        }
    }

    @SuppressLint("NonConstantResourceId")
    public final void showMoreMenu(int i, IModel iModel, List<IModel> iModelList) {
        MoreLVideoBottomSheetDialog mediaDialogFragment = MoreLVideoBottomSheetDialog.newInstance(i, iModel, iModelList);
        mediaDialogFragment.show(requireActivity().getSupportFragmentManager(), "TuberSongBottomSheetDialog");
        // The listener is attached right after show. Because show only commits a transaction, the
        // listener is in place before any button can be tapped, and it captures iModel for the row
        // that opened the menu.
        mediaDialogFragment.setListener((BaseWTubeDialogBottomSheet.OnButtonClick) 
                (buttonId, dialog) -> onMoreAction(iModel, buttonId, dialog)
        );
    }

    /**
     * EventBus delivers this on the main thread, so the adapter calls below run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProgress(UpdateProgressMessage updateProgressMessage) {
        // Messages whose type is not a local progress type are ignored.
        if (PathUtilKt.isLocalProgress(updateProgressMessage.type)) {
            // adapter is null until setupViews has run, so earlier messages are dropped.
            if (adapter != null) {
                // indexOfUrl searches the adapter's current items by the message URL, and -1 means
                // no shown row matches.
                int position = PathUtilKt.indexOfUrl(updateProgressMessage.url, adapter.getItems());
                if (position != -1) {
                    // The payload makes RecyclerView pass it to the adapter's bind, so the adapter
                    // can update only that row's progress instead of fully rebinding it.
                    adapter.notifyItemChanged(position, "PAYLOAD_CHANGE_PROGRESS");
                }
            }
        }
    }
}
