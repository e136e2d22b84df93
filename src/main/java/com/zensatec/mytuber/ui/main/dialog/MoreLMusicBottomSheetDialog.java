/*
 * Shows a bottom sheet of actions for one local music item: play, play next, queue, ringtone,
 * favourite, info, share, and add to or remove from a playlist. Factories set the model, the
 * surrounding list, its index and an adapter type. setupData uses the adapter type to choose which
 * playlist buttons are shown, and onClick uses it to decide whether Remove acts. After an action,
 * onClick dismisses the sheet and passes the click to the listener. Removing from a playlist also
 * reports the remaining items through onPlaylistUpdated and posts a playlist event. Setting a
 * ringtone without write-settings permission opens a permission dialog whose allow button leads to
 * the system settings page.
 */
package com.zensatec.mytuber.ui.main.dialog;

import java.io.File;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.soltara.core.bmedia.BMediaHolder;
import com.soltara.core.bmedia.WToast;
import com.soltara.core.bmedia.model.IModel;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.base.BaseDialogFragment;
import com.zensatec.mytuber.base.BaseFragment;
import com.zensatec.mytuber.bplayer.PlaybackController;
import com.zensatec.mytuber.common.AppUtils;
import com.zensatec.mytuber.common.SetRingtone;
import com.zensatec.mytuber.message.EventBusMessage;
import com.zensatec.mytuber.ui.main.adapter.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MoreLMusicBottomSheetDialog extends MoreBottomSheetDialog implements View.OnClickListener {
    public TextView favouriteLabel;
    public ImageView favouriteIcon;

    /**
     * Defaults to TYPE_NORMAL, so sheets from newInstance show Add to playlist and hide Remove.
     */
    public BaseAdapter.AdapterType adapterType = BaseAdapter.AdapterType.TYPE_NORMAL;


    /**
     * The only factory that sets playlistData, which removeFromPlaylist needs for the playlist
     * name.
     */
    public static MoreLMusicBottomSheetDialog newInstanceWithPlaylist(int index,
                                                                      IModel model,
                                                                      BaseAdapter.AdapterType adapterType,
                                                                      BMediaHolder.PlaylistData playlistData, List<IModel> contentList) {
        final MoreLMusicBottomSheetDialog bottomSheetDialog = new MoreLMusicBottomSheetDialog();

        bottomSheetDialog.model = model;
        bottomSheetDialog.adapterType = adapterType;
        bottomSheetDialog.playlistData = playlistData;
        bottomSheetDialog.contentList = contentList;
        bottomSheetDialog.index = index;
        return bottomSheetDialog;
    }


    public static MoreLMusicBottomSheetDialog newInstance(int index, IModel model, List<IModel> contentList) {

        final MoreLMusicBottomSheetDialog bottomSheetDialog = new MoreLMusicBottomSheetDialog();

        bottomSheetDialog.model = model;
        bottomSheetDialog.contentList = contentList;
        bottomSheetDialog.index = index;
        return bottomSheetDialog;
    }

    /**
     * Sets the adapter type without playlist data, which suits history or recent lists, where
     * Remove does not act here.
     */
    public static MoreLMusicBottomSheetDialog newInstanceWithAdapterType(int index, IModel model, List<IModel> contentList, BaseAdapter.AdapterType adapterType) {

        final MoreLMusicBottomSheetDialog bottomSheetDialog = new MoreLMusicBottomSheetDialog();

        bottomSheetDialog.model = model;
        bottomSheetDialog.contentList = contentList;
        bottomSheetDialog.adapterType = adapterType;
        bottomSheetDialog.index = index;
        return bottomSheetDialog;
    }

    @Override
    public void initViews() {
        favouriteLabel = (TextView) findViewById3(R.id.tv_favourite);
        favouriteIcon = (ImageView) findViewById3(R.id.fav_img);
    }

    @Override
    public void initListeners() {
        findViewById3(R.id.btn_play).setOnClickListener(this);
        findViewById3(R.id.btn_play_next).setOnClickListener(this);
        findViewById3(R.id.btn_ringtone).setOnClickListener(this);
        findViewById3(R.id.btn_add_queue_local).setOnClickListener(this);
        findViewById3(R.id.btn_add_playlist_local).setOnClickListener(this);
        findViewById3(R.id.btn_open_with).setOnClickListener(this);
        findViewById3(R.id.btn_add_fav_local).setOnClickListener(this);
        findViewById3(R.id.btn_open_popup).setOnClickListener(this);
        findViewById3(R.id.btn_info).setOnClickListener(this);
        findViewById3(R.id.btn_share).setOnClickListener(this);
        findViewById3(R.id.btn_remove_playlist_local).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Plays contentList from index with the whole list as the queue, so index must point
        // inside contentList.
        if (id == R.id.btn_play) {
            BaseFragment.playMediaFile(getActivity(), index, contentList.get(index),
                    contentList);
        } else if (id == R.id.btn_play_next) {
            // The play-next task queues this one model after the current item and shows a toast.
            BaseFragment.playSingleOrRun(getActivity(), getModel(),
                    () -> playNext());
        } else if (id == R.id.btn_add_queue_local) {
            BaseFragment.playSingleOrRun(getActivity(), getModel(), () -> appendToQueue());
        } else if (id == R.id.btn_ringtone) {
            // Without write-settings permission the method returns early, before dismiss and the
            // listener, so the sheet stays open behind the permission dialog.
            if (!Settings.System.canWrite(requireContext())) {
                showRingtonePermissionDialog();
                return;
            }
            SetRingtone.setRingtoneFromModel(requireContext(), getModel());
        } else if (id == R.id.btn_remove_playlist_local) {
            // Remove acts here only for playlists. For TYPE_HISTORY and TYPE_RECENT the button is
            // visible, but the click only dismisses and notifies the listener.
            if (adapterType == BaseAdapter.AdapterType.TYPE_PLAYLIST) {
                removeFromPlaylist();
            }
        } else if (id == R.id.btn_add_fav_local) {
            // Toggles the favourite state. Removal shows a toast only when it succeeds, naming the
            // track for Tuber models and the title otherwise; adding always shows a toast.
            if (getModel().isFavourite()) {
                boolean result = BMediaHolder.getInstance().removeFavourite(getModel());
                if (result) {
                    String message = getString(R.string.remove_favourite_success) + " ";

                    if (getModel().isTuberModel())
                        message += getModel().getTrackName();
                    else
                        message += getModel().getTitle();

                    WToast.showToastText(requireContext(), message);
                }
            } else {
                BMediaHolder.getInstance().addFavourite(getModel());

                WToast.showToastText(requireContext(), getString(R.string.add_to_favorites));
            }
            // The favourite event is posted after either branch, even when removal failed.
            EventBus.getDefault().post(new EventBusMessage.EventBusFavourite(0));
        } else if (id == R.id.btn_info) {
            InfoDialogFragment.show(getModel(),
                    requireActivity().getSupportFragmentManager());
        } else if (id == R.id.btn_share) {
            // Only local music is shared as a file; for other models the click just dismisses and
            // notifies the listener.
            if (getModel().isLocalMusic()) {
                AppUtils.shareFile(new File(getModel().getPath()), requireContext());
            }
        }

        // Every branch that reaches this point dismisses and then notifies. A listener that
        // implements OnButtonClick is called through it alone, even if it is also an
        // OnMoreBottomSheetListener.
        dismiss();
        if (listener != null && listener instanceof OnButtonClick) {
            ((OnButtonClick) listener).onButtonClick(view.getId(), this);
        } else if (listener instanceof OnMoreBottomSheetListener) {
            ((OnMoreBottomSheetListener) listener).onButtonClick(view.getId(), this);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bottom_sheet_local_music;
    }

    @Override
    public void setupData() {
        // Playlists show remove and hide add. History and recent show remove with their own label
        // and leave add as laid out. Every other type shows add and hides remove.
        if (adapterType == BaseAdapter.AdapterType.TYPE_PLAYLIST) {
            findViewById3(R.id.btn_remove_playlist_local).setVisibility(View.VISIBLE);
            findViewById3(R.id.btn_add_playlist_local).setVisibility(View.GONE);
        } else if (adapterType == BaseAdapter.AdapterType.TYPE_HISTORY
                || adapterType == BaseAdapter.AdapterType.TYPE_RECENT) {
            // History and recent reuse the Remove button with their own label; the Add button
            // keeps its layout visibility.
            findViewById3(R.id.btn_remove_playlist_local).setVisibility(View.VISIBLE);
            ((TextView) findViewById3(R.id.tv_remove)).setText(adapterType == BaseAdapter.AdapterType.TYPE_RECENT ? R.string.remove_from_recent_top_playlist : R.string.remove_from_history);
        } else {
            findViewById3(R.id.btn_remove_playlist_local).setVisibility(View.GONE);
            findViewById3(R.id.btn_add_playlist_local).setVisibility(View.VISIBLE);
        }

        // The label and icon follow the current favourite state, so the same button adds or
        // removes.
        if (getModel().isFavourite()) {
            favouriteLabel.setText(R.string.remove_from_favourite);
            favouriteIcon.setImageResource(R.drawable.ic_remove_from_fav);
        } else {
            favouriteLabel.setText(R.string.add_to_favorite);
            favouriteIcon.setImageResource(R.drawable.ic_add_to_fav);
        }
    }

    public final void playNext() {
        PlaybackController.getInstance().insertNext(getContext(), getModel());
        WToast.showToastText(requireContext(), getString(R.string.playing_next));
    }

    public final void appendToQueue() {
        PlaybackController.getInstance().appendItem(getContext(), getModel());
        WToast.showToastText(requireContext(), getString(R.string.added_to_queue));
    }

    /**
     * Only the allow button (u9) opens the system write-settings page. Any other button does
     * nothing.
     */
    public final void handleWriteSettingsResult(int viewId, DialogFragment dialog) {
        // Opens the write-settings page for this app by package URI; after granting, the user must
        // press Ringtone again.
        if (viewId == R.id.u9) {
            Uri packageUri = Uri.parse("package:" + requireContext().getPackageName());
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS, packageUri);
            startActivity(intent);
        }
    }

    public final void removeFromPlaylist() {
        // Removes the model from the playlist by name. On success, an OnMoreBottomSheetListener
        // receives a fresh copy of the remaining items, or null when the playlist is gone or
        // empty, and a playlist event is posted. With any other listener, only the toast appears.
        boolean result = BMediaHolder.getInstance().removeFromPlaylist(playlistData.getName(), getModel());
        if (result) {
            WToast.showToastText(requireContext(), getString(R.string.remove_from_playlist_success));

            if (listener instanceof OnMoreBottomSheetListener) {
                BMediaHolder.PlaylistData data = BMediaHolder.getInstance().getPlaylist(playlistData.getName());
                if (data != null && !data.getModels().isEmpty()) {
                    List<IModel> models = new ArrayList<>();
                    models.addAll(data.getModels());

                    ((OnMoreBottomSheetListener) listener).onPlaylistUpdated(models);
                } else {
                    ((OnMoreBottomSheetListener) listener).onPlaylistUpdated(null);
                }
                EventBus.getDefault().post(new EventBusMessage.EventBusPlaylist(0));
            }
        } else {
            WToast.showToastText(requireContext(), getString(R.string.remove_from_playlist_failed));
        }
    }

    /**
     * Shows the permission dialog and routes its button clicks to handleWriteSettingsResult.
     */
    public final void showRingtonePermissionDialog() {
        RingtonePermissDialogFragment dialogFragment = new RingtonePermissDialogFragment(getModel());
        dialogFragment.listener = (BaseDialogFragment.OnButtonClick) (viewId, dialog) -> handleWriteSettingsResult(viewId, dialog);
        dialogFragment.show(
                requireActivity().getSupportFragmentManager(), "RingtonePermissDialogFragment"
        );
    }

}
