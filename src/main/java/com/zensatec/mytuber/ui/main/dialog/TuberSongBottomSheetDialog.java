/*
 * Bottom sheet of actions for one media model: play from a list position, play next, add to queue,
 * share, toggle favourite, and remove from a playlist. A static factory fills the model and its
 * context, initViews binds the label and icon views, initListeners wires the rows, and setupData
 * shows or hides rows by adapterType and sets the favourite label and icon. setupData writes to
 * the views that initViews assigns, so initViews has to run before it. A click runs its action,
 * dismisses the sheet, and then forwards the clicked view id to the listener. Favourite changes
 * post EventBusFavourite and playlist removals can post EventBusPlaylist.
 */
package com.zensatec.mytuber.ui.main.dialog;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltara.core.bmedia.BMediaHolder;
import com.soltara.core.bmedia.WToast;
import com.soltara.core.bmedia.model.IModel;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.base.BaseFragment;
import com.zensatec.mytuber.base.BaseWTubeDialogBottomSheet;
import com.zensatec.mytuber.bplayer.PlaybackController;
import com.zensatec.mytuber.common.AppUtils;
import com.zensatec.mytuber.message.EventBusMessage;
import com.zensatec.mytuber.ui.main.adapter.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TuberSongBottomSheetDialog extends BaseWTubeDialogBottomSheet
        implements View.OnClickListener {
    public TextView favouriteLabel, actionLabel;
    public ImageView favouriteIcon;
    /**
     * Stays TYPE_NORMAL unless a factory overrides it; with TYPE_NORMAL, setupData hides the x0
     * row and shows the O row.
     */
    public BaseAdapter.AdapterType adapterType = BaseAdapter.AdapterType.TYPE_NORMAL;

    /**
     * index and contentList are what the s0 row later passes to BaseFragment.playMediaFile, so
     * playback starts from that position in the list.
     */
    public static TuberSongBottomSheetDialog newInstance(
            int index, IModel model, List<IModel> contentList) {
        TuberSongBottomSheetDialog fragment = new TuberSongBottomSheetDialog();
        fragment.index = index;
        fragment.model = model;
        fragment.contentList = contentList;
        return fragment;
    }

    public static TuberSongBottomSheetDialog newInstanceWithAdapterType(
            int index, IModel model, List<IModel> contentList, BaseAdapter.AdapterType adapterType) {
        // Builds through newInstance so index, model and contentList are set the same way, then
        // replaces only the adapter type.
        TuberSongBottomSheetDialog dialog = newInstance(index, model, contentList);
        dialog.adapterType = adapterType;
        return dialog;
    }

    /**
     * index and contentList are not assigned here. playlistData is where removeFromPlaylist reads
     * the playlist name from.
     */
    public static TuberSongBottomSheetDialog newInstanceForPlaylist(
            IModel model, BaseAdapter.AdapterType adapterType,
            BMediaHolder.PlaylistData playlistData) {
        TuberSongBottomSheetDialog fragment = new TuberSongBottomSheetDialog();
        fragment.playlistData = playlistData;
        fragment.model = model;
        fragment.adapterType = adapterType;
        return fragment;
    }

    @Override
    public void initViews() {
        favouriteLabel = (TextView) findViewById3(R.id.ga);
        favouriteIcon = (ImageView) findViewById3(R.id.C3);
        actionLabel = (TextView) findViewById3(R.id.rb);
    }

    @Override
    public void initListeners() {
        findViewById3(R.id.g0).setOnClickListener(this);
        findViewById3(R.id.O).setOnClickListener(this);
        findViewById3(R.id.Q).setOnClickListener(this);
        // The share row F0 gets a listener only for a non-null model that is not a tuber model; in
        // every other case the row is hidden, so it cannot be clicked.
        if (getModel() != null && !getModel().isTuberModel()) {
            findViewById3(R.id.F0).setOnClickListener(this);
        } else {
            findViewById3(R.id.F0).setVisibility(View.GONE);
        }
        findViewById3(R.id.s0).setOnClickListener(this);
        findViewById3(R.id.P).setOnClickListener(this);
        findViewById3(R.id.x0).setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // With no model the click returns before dismiss, so the sheet stays open and the listener
        // is not told about the click.
        if (getModel() == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.s0:
                BaseFragment.playMediaFile(getActivity(), index, getModel(), contentList);
                break;
            case R.id.P:
                // playNext is passed as a callback, and BaseFragment.playSingleOrRun decides
                // whether to run it or play the model directly; the Q row uses addToQueue the same
                // way.
                BaseFragment.playSingleOrRun(getActivity(), getModel(), this::playNext);
                break;
            case R.id.Q:
                BaseFragment.playSingleOrRun(getActivity(), getModel(), this::addToQueue);
                break;
            case R.id.F0:
                // A tuber model shares its video URL as text and a local track shares its uri; a
                // model that is neither shares nothing, but the sheet is still dismissed.
                if (getModel().isTuberModel()) {
                    AppUtils.shareText(requireContext(), getModel().getVideoUrl());
                } else if (getModel().isLocalMusic()) {
                    AppUtils.shareUri(getModel().uri(), requireContext());
                }
                break;
            case R.id.g0:
                // Toggles the favourite state. The removal toast, built from string y9, a space
                // and the track name or title, appears only when removeFavourite reports success;
                // adding always shows its toast because its result is not checked.
                if (getModel().isFavourite()) {
                    boolean isSuccess = BMediaHolder.getInstance().removeFavourite(getModel());
                    if (isSuccess) {
                        String text = getString(R.string.y9) + " ";
                        if (getModel().isTuberModel()) {
                            text += getModel().getTrackName();
                        } else {
                            text += getModel().getTitle();
                        }
                        WToast.showToastText(requireContext(), text);
                    }
                } else {
                    BMediaHolder.getInstance().addFavourite(getModel());
                    WToast.showToastText(requireContext(), getString(R.string.f));
                }
                // Posted on both branches, including a removal that failed, so subscribers refresh
                // whatever the outcome.
                EventBus.getDefault().post(new EventBusMessage.EventBusFavourite(0));
                break;
            case R.id.x0:
                // For TYPE_RECENT and TYPE_HISTORY the x0 row is visible but nothing happens here;
                // its effect rests with the listener, which receives the x0 id after dismiss.
                if (adapterType == BaseAdapter.AdapterType.TYPE_PLAYLIST) {
                    removeFromPlaylist();
                }
                break;
            default:
                break;
        }
        dismiss();
        // the listener also gets every click after the dialog is dismissed
        if (listener instanceof MoreBottomSheetDialog.OnMoreBottomSheetListener) {
            ((MoreBottomSheetDialog.OnMoreBottomSheetListener) listener).onButtonClick(v.getId(), this);
        } else if (listener != null && listener instanceof OnButtonClick) {
            ((OnButtonClick) listener).onButtonClick(v.getId(), this);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.c0;
    }

    @Override
    public void setupData() {
        // Playlist sheets show x0 and hide O. Recent and history sheets show x0 and relabel it
        // with W6 for recent or V6 for history, leaving O as the layout has it. All other types
        // hide x0 and show O.
        if (adapterType == BaseAdapter.AdapterType.TYPE_PLAYLIST) {
            findViewById3(R.id.x0).setVisibility(View.VISIBLE);
            findViewById3(R.id.O).setVisibility(View.GONE);
        } else if (adapterType == BaseAdapter.AdapterType.TYPE_RECENT || adapterType == BaseAdapter.AdapterType.TYPE_HISTORY) {
            findViewById3(R.id.x0).setVisibility(View.VISIBLE);
            actionLabel.setText(adapterType == BaseAdapter.AdapterType.TYPE_RECENT ? R.string.W6 : R.string.V6);
        } else {
            findViewById3(R.id.x0).setVisibility(View.GONE);
            findViewById3(R.id.O).setVisibility(View.VISIBLE);
        }
        // A null model gets the not-favourite label Y1 and icon i3, the same as a model that is
        // not a favourite.
        if (getModel() != null && getModel().isFavourite()) {
            favouriteLabel.setText(R.string.T6);
            favouriteIcon.setImageResource(R.drawable.j3);
        } else {
            favouriteLabel.setText(R.string.Y1);
            favouriteIcon.setImageResource(R.drawable.i3);
        }
    }

    private void addToQueue() {
        PlaybackController.getInstance().appendItem(getContext(), getModel());
        WToast.showToastText(requireContext(), getString(R.string.h));
    }

    private void playNext() {
        PlaybackController.getInstance().insertNext(getContext(), getModel());
        WToast.showToastText(requireContext(), getString(R.string.k));
    }

    private void removeFromPlaylist() {
        // playlistData is assigned only by newInstanceForPlaylist, and the x0 click reaches this
        // method only for TYPE_PLAYLIST, which that factory supplies.
        boolean success = BMediaHolder.getInstance().removeFromPlaylist(playlistData.getName(), getModel());
        if (success) {
            WToast.showToastText(requireContext(), getString(R.string.Y6));
            // The refreshed list and the EventBusPlaylist post both happen only for an
            // OnMoreBottomSheetListener; any other listener gets only the success toast.
            if (listener instanceof MoreBottomSheetDialog.OnMoreBottomSheetListener) {
                //update the playlist
                BMediaHolder.PlaylistData playlistData = BMediaHolder.getInstance().getPlaylist(this.playlistData.getName());
                // Both a playlist that no longer exists and one left empty are reported to the
                // listener as null; for example, removing the last of one model leaves an empty
                // list, so null is sent.
                if (playlistData != null && !playlistData.getModels().isEmpty()) {
                    // The listener receives a new ArrayList, so changes it makes do not touch the
                    // list held by BMediaHolder.
                    List<IModel> list = new ArrayList<>(playlistData.getModels());
                    ((MoreBottomSheetDialog.OnMoreBottomSheetListener) listener).onPlaylistUpdated(list);
                } else {
                    ((MoreBottomSheetDialog.OnMoreBottomSheetListener) listener).onPlaylistUpdated(null);
                }
                EventBus.getDefault().post(new EventBusMessage.EventBusPlaylist(0));
            }
        } else {
            // When removeFromPlaylist returns false, the failure toast X6 is the only effect, and
            // no event is posted.
            WToast.showToastText(requireContext(), getString(R.string.X6));
        }
    }
}
