/*
 * Shows a bottom sheet of actions for one video: play it from its position in a list, play next,
 * add to queue, toggle favourite, share a local file, show info, and remove it from a playlist,
 * recent or history list. The factory methods store the model, the list, the position and,
 * optionally, the adapter type and playlist data. setupData uses these to pick the delete row and
 * the favourite label. onClick runs the chosen action, then dismisses and forwards the clicked
 * view id to the host listener. Favourite changes and playlist removals are also posted on
 * EventBus.
 */
package com.zensatec.mytuber.ui.main.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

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

public class MoreLVideoBottomSheetDialog extends BaseWTubeDialogBottomSheet
        implements View.OnClickListener {
    /**
     * Defaults to TYPE_NORMAL, so a sheet from newInstance shows the plain delete row and hides
     * delete_in_playlist.
     */
    public BaseAdapter.AdapterType adapterType = BaseAdapter.AdapterType.TYPE_NORMAL;
    public TextView favouriteText;
    public ImageView favouriteIcon;

    public MoreLVideoBottomSheetDialog() {}

    /**
     * Leaves adapterType at TYPE_NORMAL and playlistData unset, so playlist removal cannot be
     * reached from sheets built here.
     */
    public static MoreLVideoBottomSheetDialog newInstance(
            int pos, IModel model, List<IModel> contentList) {
        MoreLVideoBottomSheetDialog dialog = new MoreLVideoBottomSheetDialog();
        dialog.model = model;
        dialog.contentList = contentList;
        dialog.index = pos;
        return dialog;
    }

    /**
     * playlistData stays unset here. Passing TYPE_PLAYLIST would make delete_in_playlist reach
     * removeFromPlaylist, which reads playlistData.getName(), so playlist sheets must come from
     * newInstanceWithPlaylist.
     */
    public static MoreLVideoBottomSheetDialog newInstanceWithType(
            int pos, IModel model, List<IModel> contentList, BaseAdapter.AdapterType adapterType) {
        MoreLVideoBottomSheetDialog dialog = new MoreLVideoBottomSheetDialog();
        dialog.model = model;
        dialog.index = pos;
        dialog.contentList = contentList;
        dialog.adapterType = adapterType;
        return dialog;
    }

    /**
     * The only factory that sets playlistData, which removeFromPlaylist dereferences for the
     * playlist name.
     */
    public static MoreLVideoBottomSheetDialog newInstanceWithPlaylist(
            int pos,
            IModel model,
            List<IModel> contentList,
            BaseAdapter.AdapterType adapterType,
            BMediaHolder.PlaylistData playlistData) {
        MoreLVideoBottomSheetDialog dialog = new MoreLVideoBottomSheetDialog();
        dialog.model = model;
        dialog.adapterType = adapterType;
        dialog.playlistData = playlistData;
        dialog.index = pos;
        dialog.contentList = contentList;
        return dialog;
    }

    @Override
    public void initViews() {
        // Kept in fields because setupData writes the favourite label and icon, so these must be
        // bound before it runs.
        favouriteText = (TextView) findViewById3(R.id.favourite_video_txt);
        favouriteIcon = (ImageView) findViewById3(R.id.img_favorites);
    }

    @Override
    public void initListeners() {
        // Every row routes to onClick. edit_playlist, delete_playlist and delete have no branch
        // there, so for them the sheet only dismisses and passes the id to the listener.
        findViewById3(R.id.play_video_container).setOnClickListener(this);
        findViewById3(R.id.edit_playlist).setOnClickListener(this);
        findViewById3(R.id.isFavourite).setOnClickListener(this);
        findViewById3(R.id.addToQueue).setOnClickListener(this);
        findViewById3(R.id.delete_playlist).setOnClickListener(this);
        findViewById3(R.id.information).setOnClickListener(this);
        findViewById3(R.id.share).setOnClickListener(this);
        findViewById3(R.id.delete_in_playlist).setOnClickListener(this);
        findViewById3(R.id.playNext).setOnClickListener(this);
        findViewById3(R.id.delete).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.playNext) {
            if (getModel() != null) {
                // The insert runs as the callback given to BaseFragment.playSingleOrRun rather
                // than being called directly.
                BaseFragment.playSingleOrRun(getActivity(), getModel(), () -> playNext());
            }
        } else if (v.getId() == R.id.play_video_container) {
            // Guards contentList.get: an index of -1, or one equal to the list size, skips
            // playback but still dismisses.
            if ((index >= 0) && (index < contentList.size())) {
                FragmentActivity activity = getActivity();
                BaseFragment.playMediaFile(
                        activity, index, contentList.get(index), contentList);
            }
        } else if (v.getId() == R.id.delete_in_playlist) {
            // Only playlist sheets remove items here. Recent and history sheets show the same row,
            // but their removal is left to the listener, which receives the id below.
            if (adapterType == BaseAdapter.AdapterType.TYPE_PLAYLIST) {
                removeFromPlaylist();
            }
        }else if (v.getId() == R.id.addToQueue) {
            if (getModel() != null) {
                BaseFragment.playSingleOrRun(getActivity(), getModel(), () -> addToQueue());
            }
        }else if (v.getId() == R.id.isFavourite) {
            if (getModel() != null) {
                // Acts as a toggle on the current state. The removal toast, with the item's name
                // appended, appears only when removeFavourite returns true, while adding always
                // toasts.
                if (getModel().isFavourite()) {
                    //da yeu thich
                    if (BMediaHolder.getInstance().removeFavourite(getModel())) {
                        StringBuilder message = new StringBuilder(getString(R.string.removed_from_favourite) + " ");
                        // Tuber items are named by track name, others by title.
                        if (getModel().isTuberModel())
                            message.append(getModel().getTrackName());
                        else
                            message.append(getModel().getTitle());
                        WToast.showToastText(requireContext(), message.toString());
                    }
                } else {
                    BMediaHolder.getInstance().addFavourite(getModel());
                    WToast.showToastText(requireContext(), getString(R.string.added_to_favourite));
                }
            }
            // Posted even when the model is null, so subscribers refresh after any tap on this
            // row.
            EventBus.getDefault().post(new EventBusMessage.EventBusFavourite(0));
        } else if (v.getId() == R.id.share) {
            // Only local videos are shared; for other items this row just closes the sheet.
            if (getModel() != null && getModel().isLocalVideo()) {
                AppUtils.shareUri(getModel().uri(), requireContext());
            }

        } else if (v.getId() == R.id.information) {
            if (getModel() != null) {
                InfoDialogFragment.show(getModel(), requireActivity().getSupportFragmentManager());
            }
        }

        // Dismissal comes before the callback, so the listener receives an already dismissed
        // sheet. OnButtonClick is checked first, so a listener implementing both interfaces gets
        // only that call.
        dismiss();
        if (listener instanceof OnButtonClick) {
            ((OnButtonClick) listener).onButtonClick(v.getId(), this);
        } else if (listener instanceof MoreBottomSheetDialog.OnMoreBottomSheetListener) {
            ((MoreBottomSheetDialog.OnMoreBottomSheetListener) listener)
                    .onButtonClick(v.getId(), this);
        }
    }

    private void playNext() {
        // Hands the model to PlaybackController.insertNext, then confirms with a toast.
        PlaybackController.getInstance().insertNext(getContext(), getModel());
        WToast.showToastText(
                requireContext(), requireContext().getString(R.string.added_to_play_next));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_more_local_video;
    }

    @Override
    public void setupData() {
        // Playlist sheets swap the plain delete row for delete_in_playlist. Recent and history
        // sheets also show delete_in_playlist, relabelled, but leave the plain delete row as the
        // layout sets it. Any other type shows only the plain delete row.
        if (adapterType == BaseAdapter.AdapterType.TYPE_PLAYLIST) {
            findViewById3(R.id.delete_in_playlist).setVisibility(View.VISIBLE);
            findViewById3(R.id.delete).setVisibility(View.GONE);
        } else if (adapterType == BaseAdapter.AdapterType.TYPE_RECENT
                || adapterType == BaseAdapter.AdapterType.TYPE_HISTORY) {
            findViewById3(R.id.delete_in_playlist).setVisibility(View.VISIBLE);
            ((TextView) findViewById3(R.id.removePlaylistTxt))
                    .setText(
                            adapterType == BaseAdapter.AdapterType.TYPE_RECENT
                                    ? R.string.remove_from_recent
                                    : R.string.remove_from_history);
        } else {
            findViewById3(R.id.delete_in_playlist).setVisibility(View.GONE);
            findViewById3(R.id.delete).setVisibility(View.VISIBLE);
        }

        // The label reflects the state when the sheet opens. It is not refreshed after a toggle
        // because onClick dismisses the sheet.
        if (getModel() != null && getModel().isFavourite()) {
            favouriteText.setText(R.string.remove_from_favourite);
            favouriteIcon.setImageResource(R.drawable.ic_favourite_on);
        } else {
            favouriteText.setText(R.string.add_to_favourite);
            favouriteIcon.setImageResource(R.drawable.ic_favourite_off);
        }
    }

    /**
     * Removes the model from the playlist named by playlistData. A null model or a false result
     * from BMediaHolder shows the failure toast. On success it re-reads the playlist by name and
     * hands the host a fresh copy of its items, or null when the playlist is gone or empty. The
     * EventBus post is inside the listener check, so it is sent only when the listener is an
     * OnMoreBottomSheetListener.
     */
    private void removeFromPlaylist() {

        if (getModel() != null
                && BMediaHolder.getInstance().removeFromPlaylist(playlistData.getName(), getModel())) {
            WToast.showToastText(
                    requireContext(),
                    requireContext().getString(R.string.removed_from_playlist));

            // trả về danh sách playlist mới cho fragment cha
            if (listener instanceof MoreBottomSheetDialog.OnMoreBottomSheetListener) {
                BMediaHolder.PlaylistData updatedPlaylist =
                        BMediaHolder.getInstance().getPlaylist(playlistData.getName());
                if (updatedPlaylist != null && !updatedPlaylist.getModels().isEmpty()) {
                    // Copied into a new ArrayList, so the host never holds the holder's own model
                    // list.
                    ArrayList<IModel> itemList = new ArrayList<>();
                    itemList.addAll(updatedPlaylist.getModels());
                    ((MoreBottomSheetDialog.OnMoreBottomSheetListener) listener)
                            .onPlaylistUpdated(itemList);
                } else {
                    ((MoreBottomSheetDialog.OnMoreBottomSheetListener) listener)
                            .onPlaylistUpdated(null);
                }
                EventBus.getDefault().post(new EventBusMessage.EventBusPlaylist(0));
            }

        } else
            WToast.showToastText(
                    requireContext(),
                    requireContext().getString(R.string.remove_from_playlist_failed));
    }

    private void addToQueue() {
        // Appends the model through PlaybackController.appendItem, then confirms with a toast.
        PlaybackController.getInstance().appendItem(getContext(), getModel());
        WToast.showToastText(
                requireContext(), requireContext().getString(R.string.added_to_queue));
    }
}
