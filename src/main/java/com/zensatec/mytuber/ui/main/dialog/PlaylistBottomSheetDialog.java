/*
 * Lists the saved playlists from BMediaHolder in a bottom sheet and adds a given set of items to
 * the one tapped. Tapping a row calls BMediaHolder.updatePlaylist, shows a toast, posts an
 * EventBusPlaylist message and notifies an OnPlaylistListener before closing. Taps on the R.id.O,
 * b3 and c3 views close the sheet instead. They hand control to the listener: an
 * OnPlaylistDataAdded receives the pending items, and an OnPlaylistListener receives the clicked
 * view id. The items, the flag and the playlists are plain fields set by newInstance, so an
 * instance that is re-created without a listener closes itself.
 */
package com.zensatec.mytuber.ui.main.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltara.core.bmedia.BMediaHolder;
import com.soltara.core.bmedia.WToast;
import com.soltara.core.bmedia.model.IModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ads.NativeAdHelper;
import com.zensatec.mytuber.base.BaseWTubeDialogBottomSheet;
import com.zensatec.mytuber.message.EventBusMessage;
import com.zensatec.mytuber.ui.main.adapter.MPlaylistAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class PlaylistBottomSheetDialog extends BaseWTubeDialogBottomSheet implements View.OnClickListener {

    /**
     * Filled by newInstance from BMediaHolder; updateEmptyState also treats null as empty.
     */
    public List<BMediaHolder.PlaylistData> playlists = new ArrayList<>();
    public MPlaylistAdapter playlistAdapter;
    /**
     * The items the tapped playlist receives; with addOne true they arrive as a one-item list.
     */
    public List<IModel> itemsToAdd = new ArrayList<>();
    /**
     * Passed on to updatePlaylist; when true, a false result from it gives the R.string.C toast
     * instead of the success text.
     */
    public boolean addOne = false;
    public RecyclerView playlistView;

    public interface OnPlaylistListener extends IBaseDialogBottomSheetListener {
        void onPlaylistPicked(int action, DialogFragment fragment);

        void onPlaylistAddCompleted();
    }

    public interface OnPlaylistDataAdded extends IBaseDialogBottomSheetListener {
        void onDataAdded(List<IModel> items, DialogFragment fragment);
    }

    /**
     * args stays empty because all state lives in fields, and fields do not survive re-creation.
     */
    public static PlaylistBottomSheetDialog newInstance(List<IModel> item, boolean addOne) {
        Bundle args = new Bundle();
        PlaylistBottomSheetDialog fragment = new PlaylistBottomSheetDialog();
        fragment.setArguments(args);
        fragment.itemsToAdd = item;
        fragment.addOne = addOne;
        fragment.playlists = BMediaHolder.getInstance().getPlaylists();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet re-created by the system has no items, playlists or listener, so it closes.
        if (savedInstanceState != null && listener == null) {
            dismissAllowingStateLoss();
        }
    }

    public final void updateEmptyState() {
        // A null or empty list shows c3 and N2 and hides b3; any playlist reverses all three.
        if (null == playlists || playlists.isEmpty()) {
            findViewById3(R.id.c3).setVisibility(View.VISIBLE);
            findViewById3(R.id.N2).setVisibility(View.VISIBLE);
            findViewById3(R.id.b3).setVisibility(View.GONE);
        } else {
            findViewById3(R.id.c3).setVisibility(View.GONE);
            findViewById3(R.id.N2).setVisibility(View.GONE);
            findViewById3(R.id.b3).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.I;
    }

    @Override
    public void initViews() {
        playlistView = (RecyclerView) findViewById3(R.id.I7);
    }

    @Override
    public void initListeners() {
        Objects.toString(findViewById3(R.id.O));
        findViewById3(R.id.O).setOnClickListener(this);
        findViewById3(R.id.b3).setOnClickListener(this);
        findViewById3(R.id.c3).setOnClickListener(this);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        v.getId();
        // Any of these three ids closes the sheet first, and the listener is still notified
        // afterwards for each click this class receives.
        if (R.id.O == v.getId() || R.id.c3 == v.getId() || R.id.b3 == v.getId()) {
            dismiss();
        }

        // OnPlaylistDataAdded is checked first, so a listener that implements both interfaces
        // never gets onPlaylistPicked.
        if (null != listener && listener instanceof OnPlaylistDataAdded) {
            ((OnPlaylistDataAdded) listener).onDataAdded(itemsToAdd, this);
        } else if (null != listener && listener instanceof OnPlaylistListener) {
            ((OnPlaylistListener) listener).onPlaylistPicked(v.getId(), this);
        }
    }

    @Override
    public void setupData() {
        updateEmptyState();
        playlistAdapter = new MPlaylistAdapter(
                getContext(),
                playlists, 2,
                new MPlaylistAdapter.OnPlaylistItemClickListener() {
                    @Override
                    public void onItemClick(int position, BMediaHolder.PlaylistData item) {
                        // The returned flag matters only when addOne is true.
                        boolean isAdded = BMediaHolder.getInstance().updatePlaylist(item.getName(), itemsToAdd, addOne);
                        String toastMsg;
                        // With addOne true and a false result, only R.string.C is shown. Otherwise
                        // R.string.i, the playlist name and R.string.C8 are joined with single
                        // spaces, so a playlist named Road gives the i text, then " Road ", then
                        // the C8 text.
                        if (addOne && !isAdded) {
                            toastMsg = getString(R.string.C);
                        } else
                            toastMsg = TextUtils.join(" ", new String[]{getString(R.string.i), item.getName(), getString(R.string.C8)});
                        WToast.showToastText(requireContext(), toastMsg);
                        // Posted after every row tap, so EventBusPlaylist subscribers learn that
                        // playlists changed.
                        EventBus.getDefault().post(new EventBusMessage.EventBusPlaylist(0));
                        if (null != listener && listener instanceof OnPlaylistListener) {
                            ((OnPlaylistListener) listener).onPlaylistAddCompleted();
                        }
                        // Closes only after the toast, the event and the listener callback have
                        // run.
                        dismiss();
                    }

                    @Override
                    public void onMoreClick(int position, BMediaHolder.PlaylistData item) {

                    }
                });
        playlistView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        playlistView.setAdapter(playlistAdapter);

        FrameLayout layoutAd = (FrameLayout) findViewById3(R.id.z6);
        // When the layout has no R.id.z6 view, no ad is loaded.
        if (layoutAd != null) {
            ShimmerFrameLayout shimmerLayout = layoutAd.findViewById(R.id.d8);
            NativeAdHelper.loadWithShimmer(getActivity(),
                    R.layout.z2,
                    shimmerLayout,
                    layoutAd,
                    false,
                    true,
                    null,
                    getString(R.string.u4));
        }
    }
}
