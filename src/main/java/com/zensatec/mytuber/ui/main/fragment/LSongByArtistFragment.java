/*
 * Shows the local songs of one artist or album group: the arguments pick the lookup key and cover
 * type, the header shows the name and avatar, and a background query fills an AudioAdapter list.
 * onCreate picks the audio container. onViewCreated reads the arguments before setupViews and
 * loadSongs, so artist and coverType are set when the query runs. A successful query replaces
 * songs, updates the adapter and calls onDataChanged, which swaps the shimmer for the list and
 * sets the empty label and count. Header buttons pass the whole songs list to inherited play and
 * playlist helpers, and each row's menu can open the playlist dialog.
 */
package com.zensatec.mytuber.ui.main.fragment;

import com.zensatec.mytuber.base.BaseWTubeDialogBottomSheet;
import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.zensatec.mytuber.bplayer.util.GlideUtil;
import com.zensatec.mytuber.common.HTextUtils;
import com.zensatec.mytuber.databinding.FragmentSongByArtistBinding;
import com.zensatec.mytuber.ui.main.adapter.AudioAdapter;
import com.zensatec.mytuber.ui.main.adapter.BaseAdapter;
import com.zensatec.mytuber.ui.main.dialog.MoreLMusicBottomSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class LSongByArtistFragment extends ListDetailFragment {

    /**
     * Argument key for the artist or group name, which is both the header text and the map key
     * that querySongs looks up.
     */
    public static final String KEY_ARTIST = "key.artist";
    /**
     * Argument key for the avatar; setupViews loads it only when the stored value is a Uri, and
     * any other Parcelable is ignored.
     */
    public static final String KEY_AVATAR = "key.avatar";
    /**
     * Holds a serialized copy of the CoverType in the arguments Bundle, so readArguments can
     * restore coverType after the fragment is recreated and the field set by newInstance is gone.
     */
    private static final String KEY_COVER_TYPE = "key.cover_type";

    public FragmentSongByArtistBinding binding;

    public AudioAdapter adapter;
    /**
     * Starts as an empty list so the adapter built in setupRecyclerView has data before the query
     * returns. loadSongs then replaces the reference with the query result, and updateEmptyState
     * treats null the same as empty.
     */
    public List<IModel> songs = new ArrayList<>();
    public BaseFragment.CoverType coverType;
    public String artist;
    /**
     * Set by onMoreAction to the row whose menu asked for add-to-playlist.
     */
    public IModel selectedModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before any view exists because setupRecyclerView passes mediaContainer to the
        // adapter and querySongs reads its maps.
        mediaContainer = BMediaHolder.getInstance().getAudioContainer();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent and not attached; the fragment manager attaches the returned
        // root view.
        binding = FragmentSongByArtistBinding.inflate(getLayoutInflater(), null, false);
        return binding.rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments must be read first, because setupViews uses coverType for the placeholder and
        // loadSongs queries by artist. With no arguments, the fields keep whatever newInstance
        // set.
        Optional.ofNullable(getArguments()).ifPresent(this::readArguments);

        // Setup UI
        setupViews();
        // Runs after setupViews so the adapter already exists when onSuccess calls updateItems.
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
        // Reads the Bundle directly rather than the artist field, and the same value feeds both
        // the title and the bio line.
        String artistName = getArguments().getString(KEY_ARTIST, null);
        Parcelable artistAvatar = getArguments().getParcelable(KEY_AVATAR);


        // An empty or missing name leaves the layout's own text in both views.
        if (!TextUtils.isEmpty(artistName)) {
            binding.artistName.setText(artistName);
            binding.artistBio.setText(artistName);
        }

        if (artistAvatar instanceof Uri) {
            // The placeholder defaults to O1, which also covers TYPE_ALBUM and a null coverType;
            // only TYPE_ARTIST switches it to U1.
            int placeHolderRes = R.drawable.O1;
            if (coverType == BaseFragment.CoverType.TYPE_ALBUM) {
                placeHolderRes = R.drawable.O1;
            } else if (coverType == BaseFragment.CoverType.TYPE_ARTIST) {
                placeHolderRes = R.drawable.U1;
            }
            GlideUtil.loadAvatar(requireContext(), true, (Uri) artistAvatar, binding.ivCover, placeHolderRes);
        }


        // Back only calls the inherited notifyActivityRefresh, and the fragment does not pop
        // itself here.
        binding.ivBack.setOnClickListener(this::onBackClick);
        // By behavior: ivAddPlaylist adds every song to a playlist, btnPlayAll plays the songs in
        // order, and btnPlayShuffle plays them in random order.
        binding.ivAddPlaylist.setOnClickListener(this::onPlayClick);

        // Play buttons
        binding.btnPlayAll.setOnClickListener(this::onShuffleClick);

        binding.btnPlayShuffle.setOnClickListener(this::onAddToQueueClick);

        // Setup RecyclerView
        setupRecyclerView(binding.contentRecyclerView);
    }

    private void setupRecyclerView(RecyclerView contentRecycleView) {
        // A row click plays the tapped item within the list the adapter passes in, and a menu
        // click opens showMoreMenu for that row.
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

                        if (LSongByArtistFragment.this.isAdded()) {
                            adapter.updateItems(songs);
                            onDataChanged();
                        }
                    }

                    // A failed query changes nothing: onDataChanged is not called, so the loading
                    // shimmer stays in place.
                    @Override
                    public void onFailure(Exception e) {
                    }
                }
        );
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onPremiumEnabled() {
        // Returns early when the fragment has no attached view to change.
        if (!isAdded()) {
            return;
        }
        binding.nativeAds.shimmerLayout.hideShimmer();
        binding.nativeAds.layoutAd.setVisibility(View.GONE);
        // Rebinds every row so rows drawn before premium was enabled are redrawn.
        adapter.notifyDataSetChanged();
    }

    /**
     * coverType is kept in the field and also in the arguments Bundle.
     */
    public static Fragment newInstance(Bundle bundle, BaseFragment.CoverType coverType) {
        LSongByArtistFragment f = new LSongByArtistFragment();
        // A null bundle gets no cover type key, so only the field holds it, and readArguments
        // never runs because getArguments is null.
        if (bundle != null) {
            bundle.putSerializable(KEY_COVER_TYPE, coverType);
        }
        f.setArguments(bundle);
        f.coverType = coverType;
        return f;
    }

    @Override
    public void onDataChanged() {
        // Reveals the list and removes the loading shimmer; updateEmptyState then sets the empty
        // label and count for the new songs.
        binding.contentRecyclerView.setVisibility(View.VISIBLE);
        binding.includeShimmer.shimmerLayout.setVisibility(View.GONE);
        binding.includeShimmer.shimmerLayout.stopShimmer();
        updateEmptyState();
    }

    public final List querySongs() throws Exception {
        // TYPE_ALBUM looks up the group map, and every other cover type, including null, uses the
        // artist map; both lookups are keyed by the artist string.
        if (coverType == BaseFragment.CoverType.TYPE_ALBUM) {
            return mediaContainer.getGroupMap().get(artist);
        }
        return mediaContainer.getArtistMap().get(artist);
    }

    public final void readArguments(Bundle args) {
        artist = args.getString(KEY_ARTIST);
        // coverType is overwritten only when the Bundle carries the key, so a value set by
        // newInstance survives a Bundle without it.
        if (args.containsKey(KEY_COVER_TYPE)) {
            coverType = (BaseFragment.CoverType) args.getSerializable(KEY_COVER_TYPE);
        }
    }

    /**
     * Only add-to-playlist is handled. The model is remembered in selectedModel before the playlist dialog
     * opens.
     */
    public final void onMoreAction(IModel model, int actionId, DialogFragment dialog) {
        if (actionId == R.id.btn_add_playlist_local) {
            selectedModel = model;
            showPlaylistDialog(model);
        }
    }

    public final void showMoreMenu(int i, IModel iModel, List<IModel> iModelList) {
        MoreLMusicBottomSheetDialog mediaDialogFragment = MoreLMusicBottomSheetDialog.newInstance(i, iModel, iModelList);

        // The listener captures iModel, so the chosen action applies to the row whose menu was
        // opened, and it is set before the sheet is shown.
        mediaDialogFragment.setListener((BaseWTubeDialogBottomSheet.OnButtonClick) 
                (buttonId, dialog) -> onMoreAction(iModel, buttonId, dialog)
        );
        mediaDialogFragment.show(requireActivity().getSupportFragmentManager(), "TuberSongBottomSheetDialog");
    }

    public final void updateEmptyState() {
        // Null and empty both show the no-file label. The count is written only when there are
        // songs, so an empty result keeps the earlier count text; for 12 songs, formatCountAlt
        // receives 12.
        if (songs == null || songs.isEmpty()) {
            binding.noFile.setVisibility(View.VISIBLE);
        } else {
            binding.noFile.setVisibility(View.GONE);
            binding.songNumber.setText(HTextUtils.formatCountAlt(getContext(), songs.size()));
        }
    }
}
