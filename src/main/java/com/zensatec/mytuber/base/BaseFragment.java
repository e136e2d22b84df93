/*
 * Shared base for the app's fragments, plus static entry points that start playback. Each play
 * path first refuses YouTube-type items when MyApplication.canPlayTuber() is false. It then either
 * hands the item to the external YouTube app after pausing and recording it, or builds a
 * BVideoModel and opens BVideoPlayerActivity. playMediaFile routes that launch through playWithAd
 * and its canDoAction gate. The PlaybackController singleton holds the playlist and position,
 * which these paths replace before launching. Instances register with the EventBus while attached
 * and forward favourite, playlist and recent events to empty hooks that subclasses override.
 */
package com.zensatec.mytuber.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.soltara.core.bmedia.BMediaHolder;
import com.soltara.core.bmedia.MediaContainer;
import com.soltara.core.bmedia.SyncList;
import com.soltara.core.bmedia.WToast;
import com.soltara.core.bmedia.model.IModel;
import com.soltara.core.bmedia.task.BAsyncTask;
import com.alroren.core.bads.SmartInterstitialAd;
import com.alroren.core.utils.FirebaseHelper;
import com.google.android.gms.ads.AdListener;
import com.zensatec.mytuber.BaseActivity;
import com.zensatec.mytuber.MyApplication;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.bplayer.BVideoPlayerActivity;
import com.zensatec.mytuber.bplayer.BVideoPlayerControlActivity;
import com.zensatec.mytuber.bplayer.PlaybackController;
import com.zensatec.mytuber.bplayer.service.PlaybackService;
import com.zensatec.mytuber.bplayer.util.PrefUtil;
import com.zensatec.mytuber.bplayer.util.YoutubeUtil;
import com.zensatec.mytuber.common.EventBusUtil;
import com.zensatec.mytuber.common.InterstitialAdUtil;
import com.zensatec.mytuber.common.PathUtilKt;
import com.zensatec.mytuber.ext.FirebaseHelperExt;
import com.zensatec.mytuber.ext.RemoteConfigExt;
import com.zensatec.mytuber.message.EventBusMessage;
import com.zensatec.mytuber.message.UpdateProgressMessage;
import com.zensatec.mytuber.model.BVideoModel;
import com.zensatec.mytuber.ui.main.dialog.CreatePlaylistDialogFragment;
import com.zensatec.mytuber.ui.main.dialog.PlaylistBottomSheetDialog;

import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseFragment extends Fragment {
    /**
     * True between onAttach and onDetach. It makes EventBus register and unregister each run once,
     * and the subscribers skip their hooks while it is false.
     */
    public final AtomicBoolean attached = new AtomicBoolean(false);
    /**
     * Seeded with the current time; playContent uses it to pick a random starting index.
     */
    public final Random random = new Random(System.currentTimeMillis());

    public MediaContainer mediaContainer;

    public PlaylistBottomSheetDialog.OnPlaylistDataAdded playlistDataAddedListener;
    public BAsyncTask asyncTask;

    public BaseFragment() {
        // Bound once here so showPlaylistDialog can give each PlaylistBottomSheetDialog it opens
        // the same callback, which opens the create-playlist dialog.
        playlistDataAddedListener = this::onPlaylistDataAdded;
    }


    /**
     * Opens one item tapped in a banner. Unlike the other play paths, it leaves the current
     * playlist untouched and launches without FLAG_ACTIVITY_NEW_TASK or the ad gate.
     */
    public static void playMediaFromBanner(Context context, int position, IModel file) {
        if (file == null || context == null) {
            return;
        }

        // YouTube-type items are refused with a toast before any playback state changes.
        if (file.isTuberModel() && !MyApplication.canPlayTuber()) {
            WToast.showToastText(context, context.getString(R.string.tuber_unavailable));
            return;
        }

        // Check if YouTube should open externally
        if (file.isTuberModel() && !RemoteConfigExt.isPlayYtbInApp()) {
            // External path: the position is persisted and the internal player is paused and
            // marked STATE_PAUSED. An open player screen is finished and its notification stopped.
            PlaybackController.getInstance().setPositionPersisted(position,
                    "BaseFragment.playMediaFileFromBanner");

            if (!PlaybackController.getInstance().hasNoPlayer()) {
                PlaybackController.getInstance().getPlayer().pause();
            }
            PlaybackController.getInstance().setPlaybackState(PlaybackStateCompat.STATE_PAUSED);

            if (!BVideoPlayerActivity.isInstanceGone()) {
                BVideoPlayerControlActivity.getInstance().finish();
            }

            PlaybackService.sendStopNotification(context);
            // The item is added to history and recents even though it plays outside the app.
            BMediaHolder.getInstance().addToHistory(file);
            PlaybackController.getInstance().recordRecent(file);

            // Subscribers get a Message with this fixed what code before the external app opens.
            Message message = new Message();
            message.what = 19112025;
            EventBus.getDefault().post(message);

            YoutubeUtil.openYoutubeVideo(context, file.getVideoUrl());
            return;
        }

        // Play in internal player
        BVideoModel bVideoModel = BVideoModel.fromModel(file);
        bVideoModel.setPosition(position);
        // Marks the model as a banner launch; the notification and list paths set false.
        bVideoModel.setFromBanner(true);
        launchPlayerActivity(context, bVideoModel, false, null);
    }

    /**
     * Same split as playMediaFromBanner, but it also installs mediaItems as the controller
     * playlist and launches with FLAG_ACTIVITY_NEW_TASK.
     */
    public static void playMediaFromNotification(Context context, int position, IModel file, List<IModel> mediaItems) {
        if (file == null || context == null) {
            return;
        }

        if (file.isTuberModel() && !MyApplication.canPlayTuber()) {
            WToast.showToastText(context, context.getString(R.string.tuber_unavailable));
            return;
        }

        // Check if YouTube should open externally
        if (file.isTuberModel() && !RemoteConfigExt.isPlayYtbInApp()) {
            // Update playlist if provided
            if (mediaItems != null && !mediaItems.isEmpty()) {
                PlaybackController.getInstance().replacePlaylist(context, mediaItems);
            }

            PlaybackController.getInstance().setPositionPersisted(position,
                    "BaseFragment.playMediaFileFromNotification");

            if (!PlaybackController.getInstance().hasNoPlayer()) {
                PlaybackController.getInstance().getPlayer().pause();
            }
            PlaybackController.getInstance().setPlaybackState(PlaybackStateCompat.STATE_PAUSED);

            if (!BVideoPlayerActivity.isInstanceGone()) {
                BVideoPlayerControlActivity.getInstance().finish();
            }

            PlaybackService.sendStopNotification(context);
            BMediaHolder.getInstance().addToHistory(file);
            PlaybackController.getInstance().recordRecent(file);

            Message message = new Message();
            message.what = 19112025;
            EventBus.getDefault().post(message);

            YoutubeUtil.openYoutubeVideo(context, file.getVideoUrl());
            return;
        }

        // Play in internal player
        PlaybackController.getInstance().replacePlaylist(context, mediaItems);
        PlaybackController.getInstance().setPositionPersisted(position,
                "BaseFragment. playMediaFile [ play directly ]");

        BVideoModel bVideoModel = BVideoModel.fromModel(file);
        bVideoModel.setPosition(position);
        bVideoModel.setFromBanner(false);
        // clearTask true adds FLAG_ACTIVITY_NEW_TASK, which Android requires when the Context is
        // not an Activity.
        launchPlayerActivity(context, bVideoModel, true, null);
    }



    /**
     * Stores currentPosition under a per-item watched-time key and posts an UpdateProgressMessage.
     * It does this only for items already in the history list, and skips an item with no media
     * URL.
     */
    public static void savePlaybackProgress(long currentPosition, long totalDuration,
                                            IModel file, Context context) {
        // Positions within the last second are moved to the end. With totalDuration 60000, a
        // currentPosition of 59500 is stored as 60000, while 58000 is stored as it is. A position
        // at or past the end is left unchanged.
        if (totalDuration > currentPosition && currentPosition > totalDuration - 1000L) {
            currentPosition = totalDuration;
        }

        if (BMediaHolder.getInstance().getHistoryList().contains(file)) {
            String playlistTag = PathUtilKt.getMediaUrl(file);
            if (playlistTag == null) return;

            String key = PathUtilKt.toWatchedTimeKey(playlistTag);
            PrefUtil.putLong(context, key, currentPosition);
            EventBus.getDefault().post(new UpdateProgressMessage(
                    PathUtilKt.toUpdateProgressType(file), playlistTag));
        }
    }

    public static void startPlayerActivity(Context context, BVideoModel model, boolean clearTask) {
        launchPlayerActivity(context, model, clearTask, null);
    }

    /**
     * Every player launch in this class ends here; a null Context does nothing.
     */
    public static void launchPlayerActivity(Context context, BVideoModel model,
                                            boolean clearTask, Bundle extras) {
        if (context == null) return;

        Intent intent = new Intent(context, BVideoPlayerActivity.class);
        // The model goes in under key_b_video_model. extras are merged afterwards, so a bundle
        // entry with the same key would overwrite it.
        intent.putExtra("key_b_video_model", model);

        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (extras != null) {
            intent.putExtras(extras);
        }

        // The event is logged before the start attempt, so it is recorded even when startActivity
        // throws.
        FirebaseHelper.logEvent("screen_bplayer_starting");

        try {
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Shared by all fragments. It is false while a playWithAd launch is in progress and is set
     * back to true by allowCanDoAction.
     */
    public static final AtomicBoolean canDoAction = new AtomicBoolean(true);
    public static final String RESET_CAN_DO_ACTION_KEY = "extra.EXTRA_RESET_CAN_DO_ACTION";



    /**
     * Launches the player, possibly after an interstitial ad. While canDoAction is false, a
     * further call returns at once.
     */
    public static void playWithAd(Activity activity, BVideoModel bVideoModel) {
        // Only one launch at a time until the flag is reset
        if (!canDoAction.get()) {
            return;
        }
        canDoAction.set(false);

        Bundle extras = new Bundle();
        extras.putBoolean(RESET_CAN_DO_ACTION_KEY, true);
        // With smart ads on, ad-free users skip the ad. A new player screen opens if none exists.
        // Otherwise the service jumps to the model's position at 0 ms, and the flag is reset at
        // once because no screen is launched.
        if (RemoteConfigExt.isUseSmartAd()) {
            if (MyApplication.isAdFree()) {
                if (BVideoPlayerActivity.isInstanceGone()) {
                    launchPlayerActivity(activity, bVideoModel, false, extras);
                } else {
                    PlaybackService.playMediaAt(activity, bVideoModel.getPosition(), 0L);
                    resetActionTask.run();
                }
                return;
            }

            // Release player before showing ad
            releasePlayer(activity);

            // The launch waits for onAdClosed. The last argument is always false here, because the
            // ad-free case returned above.
            SmartInterstitialAd.tryShowAd(activity, new AdListener() {
                @Override
                public void onAdClosed() {
                    launchPlayerActivity(activity, bVideoModel, false, extras);
                }
            }, MyApplication.isAdFree());

        } else {

            // Without smart ads, InterstitialAdUtil decides. When an ad is due, the player is
            // released first and launched from the ad's completion callback with the remote-config
            // interval, and an impression is reported.
            InterstitialAdUtil instance = InterstitialAdUtil.getInstance();
            if (instance.shouldShowAd()) {
                // Release player before showing ad
                releasePlayer(activity);

                instance.showInterstitial(activity,
                        RemoteConfigExt.getTimeIntervalShowFullAdsInt(),
                        () -> launchPlayerActivity(activity, bVideoModel, false, extras));
                FirebaseHelperExt.reportInterstitialImpression();
            } else if (BVideoPlayerActivity.isInstanceGone()) {
                launchPlayerActivity(activity, bVideoModel, false, extras);
            } else {
                PlaybackService.playMediaAt(activity, bVideoModel.getPosition(), 0L);
                resetActionTask.run();
            }


        }
    }

    /**
     * Runnable form of resetCanDoAction, run where playWithAd finishes without launching a screen.
     */
    public static Runnable resetActionTask = BaseFragment::resetCanDoAction;

    /**
     * Stops sound before an ad. With no player screen, the controller's player is paused directly;
     * otherwise the screen is asked to close through an EventBusDestroyBVideoPlayer event.
     */
    public static void releasePlayer(Context context) {
        if (BVideoPlayerActivity.isInstanceGone()) {
            // Optional covers a null controller or a null player, so the pause is skipped when no
            // player exists.
            Optional.ofNullable(PlaybackController.getInstance())
                    .map(controller -> controller.getPlayer())
                    .ifPresent(player -> player.pause());
        } else {
            // Close video player screen
            EventBus.getDefault().post(new EventBusMessage.EventBusDestroyBVideoPlayer(0));
        }
    }



    public static void resetCanDoAction() {
        allowCanDoAction();
    }

    public static void refreshBaseActivity(FragmentActivity activity) {
        refreshActivity(activity);
    }

    /**
     * Wraps one model in a SyncList and passes it to playListOrRun.
     */
    public static void playSingleOrRun(Activity activity, IModel model, Runnable callback) {
        List<IModel> mediaFiles = new SyncList<IModel>() {{
            add(model);
        }};
        playListOrRun(activity, mediaFiles, callback);
    }

    /**
     * Starts playback at index 0 only when the controller's queue is empty; otherwise it leaves
     * the queue alone and runs callback. An empty mediaFiles does nothing.
     */
    public static void playListOrRun(Activity activity, List<IModel> mediaFiles, Runnable callback) {
        if (mediaFiles.isEmpty()) {
            return;
        }

        if (PlaybackController.getInstance().getPlaylist().isEmpty()) {
            // Play first item if queue is empty
            playMediaFile(activity, 0, mediaFiles.get(0), mediaFiles);
        } else {
            // Run callback if queue already has items
            callback.run();
        }
    }

    public static void showCreatePlaylistDialog(List list, FragmentActivity activity) {
        CreatePlaylistDialogFragment.showAddToNewPlaylist(activity, list);
    }

    /**
     * Only a BaseActivity is refreshed, through its onBackPressedAction; other activities are
     * ignored.
     */
    public static void refreshActivity(FragmentActivity activity) {
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            baseActivity.onBackPressedAction();
        }
    }

    public static void launchPlayerWithBundle(Activity activity, BVideoModel model, Bundle extras) {
        launchPlayerActivity(activity, model, false, extras);
    }

    public static void allowCanDoAction() {
        canDoAction.set(true);
    }

    /**
     * Main list-play path. YouTube items are refused or opened externally as in the other play
     * methods. Otherwise it saves the previous item's progress, installs the new playlist and
     * position, and launches through playWithAd.
     */
    public static void playMediaFile(@Nullable Activity context, int position, IModel file,
                               List<IModel> mediaItems) {
        if (file == null || context == null) {
            return;
        }

        try {
            if (file.isTuberModel() && !MyApplication.canPlayTuber()) {
                WToast.showToastText(context, context.getString(R.string.tuber_unavailable));
                return;
            }

            if (file.isTuberModel() && !RemoteConfigExt.isPlayYtbInApp()) {
                // Update playlist if provided
                if (mediaItems != null && !mediaItems.isEmpty()) {
                    PlaybackController.getInstance().replacePlaylist(context, mediaItems);
                }

                PlaybackController.getInstance().setPositionPersisted(position,
                        "BaseFragment.playMediaFile");

                if (!PlaybackController.getInstance().hasNoPlayer()) {
                    PlaybackController.getInstance().getPlayer().pause();
                }
                PlaybackController.getInstance().setPlaybackState(PlaybackStateCompat.STATE_PAUSED);

                if (!BVideoPlayerActivity.isInstanceGone()) {
                    BVideoPlayerControlActivity.getInstance().finish();
                }

                PlaybackService.sendStopNotification(context);
                BMediaHolder.getInstance().addToHistory(file);
                PlaybackController.getInstance().recordRecent(file);

                Message message = new Message();
                message.what = 19112025;
                EventBus.getDefault().post(message);

                YoutubeUtil.openYoutubeVideo(context, file.getVideoUrl());
                return;
            }

            // Progress of the item being replaced is saved first, while the controller still
            // reports its model and time. Local music and a zero time are not saved. Duration is
            // in seconds, so 240 s becomes 240000 for the comparison.
            IModel lastPlayed = PlaybackController.getInstance().getCurrentModel();
            if (lastPlayed != null && PlaybackController.getInstance().getTime() > 0
                    && !lastPlayed.isLocalMusic()) {
                savePlaybackProgress(PlaybackController.getInstance().getTime(),
                        lastPlayed.getDurationInSeconds() * 1000L, lastPlayed, context);
            }

            // Playlist and position are set before playWithAd, so a jump through playMediaAt
            // indexes the new list.
            PlaybackController.getInstance().replacePlaylist(context, mediaItems);
            PlaybackController.getInstance().setPositionPersisted(position,
                    "BaseFragment. playMediaFile [ play directly ]");

            final BVideoModel bVideoModel = BVideoModel.fromModel(file);
            bVideoModel.setPosition(position);
            bVideoModel.setFromBanner(false);

            playWithAd(context, bVideoModel);

        } catch (Exception e) {
        }
    }

    /**
     * Randomly selects and plays an item from the provided content list.
     */
    public void playRandomContent(List<IModel> items) {
        if (items == null || items.size() <= 0) {
            return;
        }
        // Shuffle is turned on in the controller before the random start item is chosen.
        PlaybackController.getInstance().setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_ALL);
        playContent(items, true);
    }

    /**
     * Stops the current playback and clears the playlist.
     */
    public void stopPlayback() {
        try {
            // Stops the player first, then clears the playlist.
            PlaybackController.stopPlayer(null, null);
            PlaybackController.getInstance().clearPlaylist(getContext());
        } catch (Exception ignored) {
        }
    }

    /**
     * Plays the content in the provided list in its original order.
     */
    public void playContentInOrder(List<IModel> items) {
        if (items == null || items.size() <= 0) {
            return;
        }
        PlaybackController.getInstance().setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_NONE);
        playContent(items, false);
    }


    /*
     * Plays content from the provided list, optionally selecting the first item or a random one.
     */
    public final void playContent(List<IModel> items, final boolean selectRandomIndex) {
        // The chosen index is also the playlist position. With 5 items, nextInt(5) yields 0 to 4,
        // and that item plays at that position in items. With selectRandomIndex false, the index
        // is 0.
        if (items != null && items.size() > 0) {
            int index = 0;
            if (selectRandomIndex) {
                index = random.nextInt(items.size());
            }
            IModel selectedModel = items.get(index);
            // getActivity() is null when detached, and playMediaFile then returns without playing.
            playMediaFile(getActivity(), index, selectedModel, items);
        }
    }

    /**
     * The first three empty hooks run from the EventBus subscribers at the end of the class;
     * subclasses override them.
     */
    public void onPlaylistAdapterUpdate() {
    }

    public void onFavouriteAdapterUpdate() {
    }

    public void onRecentAdapterUpdate() {
    }

    public void onMediaChanged() {
    }

    /**
     * Displays the playlist selection or creation dialog.
     */
    public void showPlaylistDialog(IModel model) {
        SyncList<IModel> playlist = new SyncList<>();
        playlist.add(model);
        PlaylistBottomSheetDialog dialog = PlaylistBottomSheetDialog.newInstance(playlist, true);
        // requireActivity() throws if the fragment is not attached; the listener is set right
        // after show().
        dialog.show(requireActivity().getSupportFragmentManager(), "PlaylistBottomSheetDialog");
        dialog.setListener(playlistDataAddedListener);
    }

    public BAsyncTask getAsyncTask() {
        // Creates a task only if none exists. onCreate also replaces it on each creation.
        if (asyncTask == null) {
            asyncTask = new BAsyncTask();
        }
        return asyncTask;
    }


    /**
     * Returns the first fragment of class cls, added or not. It returns null when nothing matches
     * or the lookup throws.
     */
    public Fragment findFragmentByClass(FragmentManager fm, Class<?> cls) {
        try {
            List<Fragment> fragments = fm.getFragments();
            for (Fragment f : fragments) {
                if (cls.isInstance(f)) {
                    return f;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public Optional<Activity> getOptionalActivity() {
        return Optional.ofNullable(getActivity());
    }

    /**
     * Checks if any fragment in the FragmentManager is of one of the provided classes.
     *
     * @param fm        FragmentManager to search in
     * @param fragments Classes to check for
     * @return true if any fragment of the provided classes is found
     */
    public boolean hasFragmentOfClasses(FragmentManager fm, @NonNull Class<?>... fragments) {
        try {
            List<Fragment> fs = fm.getFragments();
            for (Fragment f : fs) {
                for (Class<?> cls : fragments) {
                    // Unlike findFragmentByClass, a match counts only while the fragment is added.
                    if (f.isAdded() && cls.isInstance(f)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // compareAndSet keeps registration to one per attach, even if onAttach runs twice.
        if (attached.compareAndSet(false, true)) {
            EventBusUtil.register(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        asyncTask = new BAsyncTask();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregisters only if this instance registered, matching the guard in onAttach.
        if (attached.compareAndSet(true, false)) {
            EventBusUtil.unregister(this);
        }
    }

    public final void onPlaylistDataAdded(List tubeFiles, DialogFragment dialogFragment) {
        Optional.ofNullable(getActivity()).ifPresent(activity ->
                CreatePlaylistDialogFragment.showAddToNewPlaylist(activity, tubeFiles));
    }

    public void notifyActivityRefresh() {
        Optional.ofNullable(getActivity())
                .ifPresent(BaseFragment::refreshBaseActivity);
    }

    public void onRefreshRequested() {
    }

    public void onDataRefreshed() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateFavouriteAdapter(EventBusMessage.EventBusFavourite event) {
        // Events that arrive after detach are skipped by the attached check.
        if (attached.get()) {
            onFavouriteAdapterUpdate();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePlaylistAdapter(EventBusMessage.EventBusPlaylist event) {
        if (attached.get()) {
            onPlaylistAdapterUpdate();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRecentAdapter(EventBusMessage.EventBusUpdateRecent event) {
        if (attached.get()) {
            onRecentAdapterUpdate();
        }
    }

    public enum CoverType {
        TYPE_NORMAL, TYPE_ALBUM, TYPE_ARTIST, TYPE_FOLDER
    }

}
