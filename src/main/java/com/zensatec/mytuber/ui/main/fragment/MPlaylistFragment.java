/*
 * Lists the user's playlists with an add button and an empty-state layout, and routes taps from
 * there. Tapping a row opens that playlist's song screen, while tapping its "more" button opens a
 * bottom-sheet menu whose rename, delete and queue actions all act on selectedPlaylist.
 * newInstance fills the playlists and listener fields directly and attaches an empty Bundle as
 * arguments. refreshPlaylists reloads from the BMediaHolder singleton, feeds the adapter and then
 * calls the listener. onResume builds the adapter once per view and strips the native ad when the
 * premium state has changed to premium.
 */
package com.zensatec.mytuber.ui.main.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltara.core.bmedia.BMediaHolder;
import com.soltara.core.bmedia.SyncList;
import com.soltara.core.bmedia.WToast;
import com.soltara.core.bmedia.model.IModel;
import com.alroren.core.bads.SmartInterstitialAd;
import com.zensatec.mytuber.BaseActivity;
import com.zensatec.mytuber.MyApplication;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ads.FullAdsExtKt;
import com.zensatec.mytuber.ads.NativeAdHelper;
import com.zensatec.mytuber.base.BaseFragment;
import com.zensatec.mytuber.base.BaseWTubeDialogBottomSheet;
import com.zensatec.mytuber.bplayer.PlaybackController;
import com.zensatec.mytuber.bplayer.util.TimeUtil;
import com.zensatec.mytuber.databinding.FragmentMPlaylistBinding;
import com.zensatec.mytuber.ui.main.adapter.BaseAdapter;
import com.zensatec.mytuber.ui.main.adapter.MPlaylistAdapter;
import com.zensatec.mytuber.ui.main.dialog.CreatePlaylistDialogFragment;
import com.zensatec.mytuber.ui.main.dialog.DeleteFileDialogBottomSheet;
import com.zensatec.mytuber.ui.main.dialog.MorePlaylistBottomSheetDialog;
import com.zensatec.mytuber.ui.main.dialog.RenameDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

public class MPlaylistFragment extends BaseFragment {
    /**
     * The list the adapter is built from. refreshPlaylists gives the adapter a fresh list through
     * a local variable and leaves this field unchanged.
     */
    public List<BMediaHolder.PlaylistData> playlists;
    public MPlaylistAdapter adapter;
    public OnMPlayListListener listener;
    public FragmentMPlaylistBinding binding;
    /**
     * Set by onMoreClick before the menu opens and read by the rename, delete and queue actions.
     * Until the first "more" tap it is null, and then the queue action sees an empty list.
     */
    public BMediaHolder.PlaylistData selectedPlaylist;

    /**
     * Premium state captured when the fragment is constructed. onResume compares it with the
     * current state and updates it, so the ad removal runs once for each change to premium.
     */
    public AtomicBoolean lastPremiumState =
            new AtomicBoolean(MyApplication.isPremium());

    /**
     * Called by refreshPlaylists after the adapter has received the reloaded list.
     */
    public interface OnMPlayListListener {
        void onPlaylistsChanged();
    }

    /**
     * Static so the create dialog can be opened without a fragment instance; openCreatePlaylist
     * uses it as a method reference.
     */
    public static void showCreatePlaylistDialog(FragmentActivity activity) {
        openCreatePlaylistDialog(activity);
    }

    /**
     * This is called on every onResume, and the adapter check makes it a one-time setup per view.
     * The empty-state visibility and the native ad are applied only the first time for each view.
     * Later list changes go through refreshPlaylists.
     */
    private void setupRecyclerView(RecyclerView contentRecycleView) {
        // After the view is recreated, the new RecyclerView has no adapter, so this check fails
        // and the adapter is rebuilt for the new view.
        if (adapter != null && contentRecycleView.getAdapter() == adapter) {
            return;
        }
        adapter = new MPlaylistAdapter(getContext(), playlists, 1, new MPlaylistAdapter.OnPlaylistItemClickListener() {
            @Override
            public void onItemClick(int position, BMediaHolder.PlaylistData playlistData) {
                // Copies the playlist's models so the song screen gets its own list. An empty
                // playlist shows a toast and no screen opens.
                List<IModel> fileList = new ArrayList<>(playlistData.getModels());
                if (fileList.isEmpty()) {
                    WToast.showToastText(requireContext(), getString(R.string.empty_playlist));
                    return;
                }
                MSongByPlaylistFragment fragment = MSongByPlaylistFragment.newInstance(
                        playlistData, fileList, BaseAdapter.AdapterType.TYPE_PLAYLIST);
                // Navigation and the full-screen ad happen only when the host activity is a
                // BaseActivity; otherwise the tap does nothing.
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) requireActivity()).addFragment(fragment, R.id.q);
                    FullAdsExtKt.showFullAd(getActivity(), null);
                }
            }

            @Override
            public void onMoreClick(int position, BMediaHolder.PlaylistData playlistData) {
                // Stored here because the menu callback receives only an item id and the dialog,
                // not the playlist.
                selectedPlaylist = playlistData;
                MorePlaylistBottomSheetDialog dialog = new MorePlaylistBottomSheetDialog();
                dialog.listener = buttonClickListener;
                dialog.show(requireActivity().getSupportFragmentManager(), "MorePlaylistBottomSheetDialog");
            }
        });
        contentRecycleView.setLayoutManager(new LinearLayoutManager(requireContext()));
        contentRecycleView.setAdapter(adapter);
        // A null playlists list falls through to the else branch and shows the list rather than
        // the empty state.
        if (playlists != null && playlists.isEmpty()) {
            binding.ivAddPlaylist.setVisibility(View.GONE);
            contentRecycleView.setVisibility(View.GONE);
            binding.layoutAddPlaylist.rootView.setVisibility(View.VISIBLE);
        } else {
            binding.ivAddPlaylist.setVisibility(View.VISIBLE);
            contentRecycleView.setVisibility(View.VISIBLE);
            binding.layoutAddPlaylist.rootView.setVisibility(View.GONE);
        }
        // Runs on every adapter rebuild, so a recreated view loads its own native ad.
        NativeAdHelper.loadWithShimmer(getActivity(), R.layout.native_ad_scale_height,   binding.nativeAds.shimmerLayout, binding.nativeAds.layoutAd, true, true, null, getString(R.string.native_ad_placement));
    }

    private void bindClickListeners() {
        // The back icon calls notifyActivityRefresh, which may also show a full-screen ad.
        binding.ivBack.setOnClickListener(view -> this.notifyActivityRefresh());
        binding.ivAddPlaylist.setOnClickListener(view -> this.openCreatePlaylist());
        binding.layoutAddPlaylist.btnAddPlaylist.setOnClickListener(view -> this.openCreatePlaylist());
    }

    public final void openCreatePlaylist() {
        // getActivity() is null while the fragment is detached; in that case no dialog opens.
        Optional.ofNullable(getActivity())
                .ifPresent(MPlaylistFragment::showCreatePlaylistDialog);
    }

    public static void openCreatePlaylistDialog(FragmentActivity activity) {
        // Opens the create dialog with a new, empty SyncList as its song list.
        CreatePlaylistDialogFragment.showAddToNewPlaylist(activity, new SyncList<>());
    }

    @Override
    public void onPlaylistAdapterUpdate() {
        // BaseFragment hook; it reloads the list from BMediaHolder instead of using any passed
        // data.
        refreshPlaylists();
    }

    public final void onBackButtonClick(View view) {
        openCreatePlaylist();
    }

    public final void onCloseClick(View view) {
        openCreatePlaylist();
    }

    private void onAddButtonClick(View view) {
        notifyActivityRefresh();
    }

    @SuppressLint("NonConstantResourceId")
    public final BaseWTubeDialogBottomSheet.OnButtonClick buttonClickListener = this::onMenuItemClick;

    private void onMenuItemClick(int id, DialogFragment dialogFragment) {
        // When TimeUtil.isRapidTap() returns true, the menu tap is dropped.
        if (TimeUtil.isRapidTap()) return;
        if (id == R.id.edit_playlist) {
            onRenameClick();
        } else if (id == R.id.delete_playlist) {
            onDeleteClick();
        } else if (id == R.id.add_to_current_playlist) {
            // The "add to current playlist" item queues the selected playlist's songs after them,
            // and only while a context exists.
            Optional.ofNullable(getContext())
                    .ifPresent(context -> playPlaylistIfNotEmpty(context));
        }
    }

    public final void playPlaylistIfNotEmpty(Context context) {
        // Copies the selected playlist's models into a new ArrayList, or uses an empty SyncList
        // when no playlist is selected. The queued list therefore never shares the playlist's own
        // list.
        List<IModel> copyList = Optional.ofNullable(selectedPlaylist)
                .map(playlistData -> (List<IModel>) new ArrayList<>(playlistData.getModels()))
                .orElseGet(SyncList::new);
        if (copyList.size() > 0) {
            // Passes the activity, the copy and a runnable that queues the copy to
            // BaseFragment.playListOrRun, which decides how the list is used.
            BaseFragment.playListOrRun(getActivity(), copyList, () -> playPlaylistSongs(copyList));
        } else {
            WToast.showToastText(context, getString(R.string.playlist_no_songs));
        }
    }

    public final void playPlaylistSongs(List<IModel> copyList) {
        // Adds the songs to play next, then confirms with a toast; requireContext() throws if the
        // fragment is detached by then.
        PlaybackController.getInstance().addAllNext(getContext(), copyList);
        WToast.showToastText(requireContext(), getString(R.string.added_to_queue));
    }

    private void onRenameClick() {
        Optional.ofNullable(getActivity()).ifPresent(activity -> showRenameDialog(activity));
    }

    private void onDeleteClick() {
        Optional.ofNullable(getContext()).ifPresent(context -> showDeleteDialog(context));
    }

    private void showRenameDialog(FragmentActivity activity) {
        RenameDialogFragment.showRenamePlaylist(activity, selectedPlaylist);
    }

    public static MPlaylistFragment newInstance(List<BMediaHolder.PlaylistData> contentList, OnMPlayListListener playlistListener) {
        MPlaylistFragment fragment = new MPlaylistFragment();
        fragment.playlists = contentList;
        fragment.listener = playlistListener;
        Bundle args = new Bundle();
        // The arguments Bundle carries no data; the playlists and listener exist only in the
        // fields set above.
        fragment.setArguments(args);
        return fragment;
    }

    public final void showDeleteDialog(Context context) {
        // Passes this fragment along with selectedPlaylist to the delete sheet.
        DeleteFileDialogBottomSheet.Customize.showDeleteSheet(context, requireActivity().getSupportFragmentManager(),
                selectedPlaylist, MPlaylistFragment.this);
    }

    public void refreshPlaylists() {
        // This local variable shadows the field, so the field keeps the list from newInstance.
        List<BMediaHolder.PlaylistData> playlists = BMediaHolder.getInstance().getPlaylists();
        adapter.setPlaylists(playlists);
        if (this.listener != null) {
            this.listener.onPlaylistsChanged();
        }
        // Mirrors the empty-state logic of setupRecyclerView, but reads the freshly loaded list.
        if (playlists.isEmpty()) {
            binding.layoutAddPlaylist.rootView.setVisibility(View.VISIBLE);
            binding.ivAddPlaylist.setVisibility(View.GONE);
            binding.rvPlaylist.setVisibility(View.GONE);
        } else {
            binding.layoutAddPlaylist.rootView.setVisibility(View.GONE);
            binding.ivAddPlaylist.setVisibility(View.VISIBLE);
            binding.rvPlaylist.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mediaContainer = BMediaHolder.getInstance().getMediaContainer();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached; the fragment manager adds rootLayout to the
        // container.
        binding = FragmentMPlaylistBinding.inflate(getLayoutInflater(), null, false);
        return binding.rootLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, but the adapter check inside setupRecyclerView skips the work when
        // this view already has it.
        setupRecyclerView(binding.rvPlaylist);
        if (lastPremiumState.get() != MyApplication.isPremium()) {
            lastPremiumState.set(MyApplication.isPremium());
            // Only a change to premium acts; a change back to non-premium just records the new
            // state.
            if (MyApplication.isPremium()) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                binding.nativeAds.rootView.setVisibility(View.GONE);
                // The ad container is emptied as well as hidden, so no ad views remain in it.
                binding.nativeAds.rootView.removeAllViews();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are bound once per created view, on the binding from onCreateView.
        bindClickListeners();
    }

    @Override
    public void notifyActivityRefresh() {
        super.notifyActivityRefresh();
        // The base refresh runs first; the full-screen ad follows only once the interstitial's
        // long cooldown has elapsed.
        if (SmartInterstitialAd.getInstance().isLongCooldownElapsed()) {
            FullAdsExtKt.showFullAd(getActivity(), null);
        }
    }
}
