/*
 * A process-wide singleton holds playback state: atomic time, duration, speed, state and position,
 * the repeat and shuffle modes, the playing and pending lists, the VLC player and the current
 * control activity. Player events arrive through mediaListener, update that state, and are
 * rebroadcast as android Message objects on the default EventBus through Messenger. A play request
 * does one of three things: it opens YouTube outside the app, it posts MSG_PLAY_MEDIA or
 * MSG_SCREENSHOT_OR_YOUTUBE for the player activity to handle, or it starts local music directly
 * in VlcPlayer. Each playlist mutation is written through BMediaHolder.savePlayingList, and the
 * position is kept in MPrefUtil. Callers go through getInstance, whose constructor pulls LibVLC
 * from VLCInstance.
 */
package com.zensatec.mytuber.bplayer;

import android.support.v4.media.session.PlaybackStateCompat;
import com.obnoza.liblxaq.MediaPlayer;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.core.math.MathUtils;

import com.soltara.core.bmedia.BMediaHolder;
import com.soltara.core.bmedia.MediaContainer;
import com.soltara.core.bmedia.PermsUtil;
import com.soltara.core.bmedia.SyncList;
import com.soltara.core.bmedia.app.BaseApplication;
import com.soltara.core.bmedia.model.IModel;
import com.soltara.core.bmedia.model.YtTopArtist;
import com.soltara.core.bmedia.model.YtTopHotVideo;
import com.soltara.core.bmedia.pref.MPrefUtil;
import com.alroren.core.utils.CoroutineTaskManager;
import com.obnoza.liblxaq.LibVLC;
import com.obnoza.liblxaq.interfaces.MediaListenerEvent;
import com.google.common.util.concurrent.AtomicDouble;
import com.zensatec.mytuber.ActivityController;
import com.zensatec.mytuber.BaseActivity;
import com.zensatec.mytuber.bplayer.service.PlaybackService;
import com.zensatec.mytuber.bplayer.util.PrefUtil;
import com.zensatec.mytuber.bplayer.util.WLog;
import com.zensatec.mytuber.bplayer.util.YoutubeUtil;
import com.zensatec.mytuber.bplayer.vlcplayer.VlcPlayer;
import com.zensatec.mytuber.common.HideVideoUtil;
import com.zensatec.mytuber.ext.FirebaseHelperExt;
import com.zensatec.mytuber.ext.RemoteConfigExt;
import com.zensatec.mytuber.message.EventBusMessage;
import com.zensatec.mytuber.model.StopMessage;

import java.io.File;
import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.greenrobot.eventbus.EventBus;

public class PlaybackController {

    /**
     * Monitor that serialises singleton creation in getInstance.
     */
    public static final Object lock = new Object();
    /**
     * Volatile so that a null written by release is seen by other threads; the next getInstance
     * then builds a fresh controller.
     */
    public static volatile PlaybackController instance = null;
    /**
     * Seeded with the clock; getNextIndex uses it for shuffle jumps.
     */
    public static final Random random = new Random(System.currentTimeMillis());

    // Video status
    public final AtomicBoolean visible = new AtomicBoolean(true);
    /**
     * While set, playNext returns false without moving the position.
     */
    public final AtomicBoolean autoAdvancePrevented = new AtomicBoolean(false);
    public final AtomicDouble speed = new AtomicDouble(1.0);
    public final AtomicInteger time = new AtomicInteger(0);
    public final AtomicInteger duration = new AtomicInteger(0);
    /**
     * Holds PlaybackStateCompat STATE_* values; isIdle and isPlaying read it.
     */
    public final AtomicInteger playbackState = new AtomicInteger(0);
    /**
     * 0 is off, 1 is repeat one, 2 is repeat all, as the isRepeat* methods read it;
     * cycleRepeatMode steps through them in that order.
     */
    public int repeatMode = 0;
    /**
     * 0 is off and 1 is shuffle all; toggleShuffle flips between the two.
     */
    public int shuffleMode = 0;
    /**
     * -1 means no current item; getCurrentModel returns null for any index outside the list.
     */
    public final AtomicInteger position = new AtomicInteger(-1);
    /**
     * Every mutating method below saves this list through BMediaHolder under the playing-list key.
     */
    public final List<IModel> playingList = new SyncList<>();
    /**
     * Filled by setPendingList and emptied when local music is started directly in play.
     */
    public final List<IModel> pendingList = new SyncList<>();
    // VLC
    public VlcPlayer player;
    public BVideoPlayerControlActivity playerActivity;

    /**
     * Installed on the VlcPlayer in the constructor; it turns native player events into state
     * changes and EventBus messages.
     */
    public final MediaListenerEvent mediaListener = new MediaListenerEvent() {
        @Override
        public void eventPlayInit(boolean openClose) {

        }

        @Override
        public void eventBuffing(int event, float buffing) {
            // The logged flag shows whether buffering has reached exactly 100 percent.
            WLog.logFormatted("eventBuffing buffing=%f, ---- %s", buffing, ((Float) buffing).equals(100f));
        }

        @Override
        public void eventLengthChanged() {
            // Subscribers receive a message whose what is LengthChanged, with no payload.
            Messenger.sendStatusUpdate();

            FirebaseHelperExt.reportBplayerComplete("VlcPlayer.lengthChangedEvent");
        }

        @Override
        public void eventError(int event, boolean show) {
            FirebaseHelperExt.reportBplayerFail("VlcPlayer.lengthChangedEvent");
        }

        // Playing maps to STATE_PLAYING and paused to STATE_PAUSED. While the player activity is flagged as
        // stopped, the change is forwarded to it directly.
        @Override
        public void eventPlay(boolean isPlaying) {
            setPlaybackState(isPlaying ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED);

            if (BVideoPlayerActivity.isStaticOnStop()) {
                Optional.ofNullable(getActivity())
                        .ifPresent(bVideoPlayerControlActivity -> {
                            bVideoPlayerControlActivity.updatePlayIcon(isPlaying, "PlayController.eventPlay");
                            bVideoPlayerControlActivity.onStop();
                        });
            }
        }

        @Override
        public void eventStop(boolean isPlayError) {
            // A stop also finishes the control activity when one is registered, so the video
            // screen closes with the player.
            setPlaybackState(PlaybackStateCompat.STATE_STOPPED);

            Optional.ofNullable(getActivity())
                    .ifPresent(bVideoPlayerControlActivity -> {
                        bVideoPlayerControlActivity.finish();
                    });
        }

        @Override
        public void eventEndReached() {

        }

        @Override
        public void eventTimeChange(int millisecond) {
            // Pairs the new time with the stored duration, which setDuration maintains.
            Messenger.sendTimeChanged(millisecond, getDuration());
        }
    };

    /**
     * Building the controller obtains LibVLC (VLCInstance creates it on first use), wraps it in a
     * VlcPlayer and restores shuffle and repeat from preferences; setRepeatModeSaved also writes
     * the repeat mode back. Exceptions are only printed, and one thrown before the player is built
     * leaves player null, which hasNoPlayer reports.
     */
    public PlaybackController() {
        try {
            final LibVLC libVLC = (LibVLC) VLCInstance.getLibVlc();
            Context appContext = libVLC.getAppContext();

            player = new VlcPlayer(libVLC, this);
            player.setMediaListener(mediaListener);

            setShuffleMode(PrefUtil.getShuffleMode(appContext));
            setRepeatModeSaved(appContext, PrefUtil.getRepeatMode(appContext));
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
        }
    }

    /**
     * Creation and the read both happen under lock, so concurrent first calls share a single
     * controller.
     */
    public static PlaybackController getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new PlaybackController();
            }
            return instance;
        }
    }

    /**
     * Null and non-media models are rejected, and local music is always accepted. YouTube models
     * and local videos pass only when a control activity instance exists and the player activity
     * is not flagged as stopped. Anything else is rejected. msg only tags the log lines.
     */
    public static boolean canPlayModel(IModel modelPlaying, String msg) {
        WLog.logFormatted("zzzzz checkModelCanPlay 1 tag=%s", msg, 1);

        if (modelPlaying == null) {
            return false;
        }

        WLog.logFormatted("zzzzz checkModelCanPlay 2 tag=%s", msg, 1);

        // Model MUST be mediaItem
        if (!modelPlaying.isMediaItem()) {
            return false;
        }

        WLog.logFormatted("zzzzz checkModelCanPlay 3 tag=%s", msg, 1);

        if (modelPlaying.isLocalMusic()) {
            return true;
        }

        WLog.logFormatted("zzzzz checkModelCanPlay 4 tag=%s", msg, 1);

        if (modelPlaying.isTuberModel() || modelPlaying.isLocalVideo()) {
            WLog.logFormatted("zzzzz checkModelCanPlay 5 tag=%s , BVideoPlayerActivity.getActivityBVideo() != null = %s", msg, BVideoPlayerControlActivity.getInstance() != null, 1);

            if (BVideoPlayerControlActivity.getInstance() != null) {
                WLog.logFormatted("zzzzz checkModelCanPlay 6 tag=%s", msg, 1);
                return !BVideoPlayerActivity.isStaticOnStop();
            }
        }

        return false;
    }

    /**
     * Local music and video must have a file at getPath that exists and is readable; any other
     * non-null model is treated as playable here.
     */
    public static boolean isModelPlayable(IModel model) {
        if (model == null) return false;
        if (model.isLocalMusic() || model.isLocalVideo()) {
            File file = new File(model.getPath());
            return file.exists() && file.canRead();
        }
        return true;
    }

    /**
     * Used by getNextIndex to decide which entries can be landed on.
     */
    private static class MediaItemPredicate implements Predicate<IModel> {
        private MediaItemPredicate() {}
        @Override
        public boolean test(IModel o) {
            return o.isMediaItem();
        }
    }

    /**
     * Expects player to be non-null. It releases both the player and the shared LibVLC, and clears
     * the singleton so that the next getInstance rebuilds everything.
     */
    public void release() {
        this.player.release();
        VLCInstance.releaseInstance();

        if (instance != null) {
            instance = null;
        }
    }

    /**
     * Expects a non-empty list, because an empty one makes nextInt or the modulo throw; playNext
     * checks for that first. Without shuffle the step adds plus or minus one plus size before
     * wrapping, so with size 5, moving forward from 4 gives 4 + 6 = 10, then (5 + 10) % 5 = 0, and
     * moving back from 0 gives (5 + 4) % 5 = 4. The loop retries while more than one media item
     * exists and the index is unchanged, or while the landed entry is not a media item.
     */
    public int getNextIndex(boolean skipNext) {
        int startIndex = getPosition();
        int index = startIndex;
        List<IModel> list = getPlaylist();
        List<IModel> mediaItems = list.stream().filter(new MediaItemPredicate()).collect(Collectors.toList());
        do {
            // With shuffle the offset is random in [0, size), so the retry loop below is what
            // stops it from landing on the same item.
            index = isShuffleAll() ? index + random.nextInt(list.size()) : index + ((skipNext ? 1 : -1) + list.size());
            index = (list.size() + index) % list.size();
        } while (mediaItems.size() > 1 && index == startIndex || !mediaItems.isEmpty() && !list.get(index).isMediaItem());

        return index;
    }

    /**
     * True only when repeat is off and the position is the last index, which makes playNext stop
     * unless it is forced or shuffling.
     */
    public boolean isStopAfterLast() {
        return isRepeatOff() && isLastItem();
    }

    public boolean isLastItem() {
        return getPosition() == getPlaylist().size() - 1;
    }

    public boolean isIdle() {
        // STATE_CONNECTING, set by playYoutube, counts as idle as well as STATE_NONE.
        return getPlaybackState() == PlaybackStateCompat.STATE_NONE || getPlaybackState() == PlaybackStateCompat.STATE_CONNECTING;
    }

    public boolean isPlaying() {
        return getPlaybackState() == PlaybackStateCompat.STATE_PLAYING;
    }

    public boolean isRepeatAll() {
        return getRepeatMode() == 2;
    }

    public boolean isRepeatOff() {
        return getRepeatMode() == 0;
    }

    public boolean isRepeatOne() {
        return getRepeatMode() == 1;
    }

    public boolean isShuffleOff() {
        return getShuffleMode() == 0;
    }

    public boolean isShuffleAll() {
        return getShuffleMode() == 1;
    }

    public boolean isAutoAdvancePrevented() {
        return autoAdvancePrevented.get();
    }

    /**
     * Top-artist and hot-video models, matched by comparing keys with fresh instances, are
     * recorded in the top-song container rather than their own. Either way an
     * EventBusUpdateRecent(0) is posted afterwards.
     */
    public void recordRecent(IModel iModel) {
        final MediaContainer container = BMediaHolder.getInstance().getContainer(iModel);

        MediaContainer container2;
        if (iModel.key().equals(new YtTopArtist().key())
                || iModel.key().equals(new YtTopHotVideo().key())) {
            container2 = BMediaHolder.getInstance().getTopSongContainer();
        } else {
            container2 = container;
        }
        container2.addItem(iModel);

        EventBus.getDefault().post(new EventBusMessage.EventBusUpdateRecent(0));
    }

    public void setPlayer(VlcPlayer player) {
        this.player = player;
    }

    public void setPlayerActivity(BVideoPlayerControlActivity playerActivity) {
        this.playerActivity = playerActivity;
    }

    public BVideoPlayerControlActivity getActivity() {
        return playerActivity;
    }

    /**
     * Unlike appendModels this adds the model without checking isMediaItem. It always returns
     * true.
     */
    public boolean appendItem(Context context, IModel model) {
        playingList.add(model);
        BMediaHolder.savePlayingList(context, playingList, BMediaHolder.getPlayingListKey());
        return true;
    }

    /**
     * Non-media models are skipped; the list is saved once after the loop.
     */
    public boolean appendModels(Context context, List<IModel> models) {
        for (IModel model : models) {
            if (!model.isMediaItem()) {
                continue;
            }
            playingList.add(model);
        }
        BMediaHolder.savePlayingList(context, playingList, BMediaHolder.getPlayingListKey());
        return true;
    }

    /**
     * Inserts right after the current position, clamped to [0, size], and returns that index. With
     * size 3, position 2 gives 3, the end of the list; position -1 gives 0; an empty list gives 0.
     */
    public int insertNext(Context context, IModel model) {
        if (playingList.isEmpty()) {
            playingList.add(model);

            BMediaHolder.savePlayingList(context, playingList, BMediaHolder.getPlayingListKey());
            return 0;
        }

        int insertPosition = getPosition();
        insertPosition += 1;
        if (insertPosition >= playingList.size()) {
            insertPosition = playingList.size();
        }

        if (insertPosition < 0) {
            insertPosition = 0;
        }

        playingList.add(insertPosition, model);
        BMediaHolder.savePlayingList(context, playingList, BMediaHolder.getPlayingListKey());
        return insertPosition;
    }

    public void addAllNext(Context context, List<IModel> models) {
        if (playingList.isEmpty()) {
            playingList.addAll(models);
        } else {
            // Same placement rule as insertNext: for example, position -1 clamps to the front, and
            // the last position appends at the end.
            playingList.addAll(MathUtils.clamp(getPosition()+1, 0, playingList.size()), models);
        }
        BMediaHolder.savePlayingList(context, playingList, BMediaHolder.getPlayingListKey());
    }

    /**
     * Resets the position in memory and in preferences to -1 so that no stale index points into
     * the emptied list.
     */
    public void clearPlaylist(Context context) {
        playingList.clear();
        setPosition(-1);
        savePosition(context, -1);
        BMediaHolder.savePlayingList(context, playingList, BMediaHolder.getPlayingListKey());
    }

    /**
     * The current model, if any, survives as the only entry at index 0; otherwise the position
     * becomes -1.
     */
    public void keepOnlyCurrent(Context context)
    {
        IModel currentModel = getCurrentModel();
        playingList.clear();
        if (currentModel != null) {
            playingList.add(currentModel);
            setPosition(0);
        } else {
            setPosition(-1);
        }
        BMediaHolder.savePlayingList(context, playingList, BMediaHolder.getPlayingListKey());
    }

    public void replacePlaylist(Context context, List<IModel> data) {
        if (context == null)
        {
            return;
        }
        // The list is replaced only when data differs in content or size and is non-empty; an
        // empty data list keeps the current items, although they are still saved below.
        if ((!data.equals(playingList) || data.size() != playingList.size()) && data.size() > 0) {
            playingList.clear();
            playingList.addAll(data);
        }

        BMediaHolder.savePlayingList(context, playingList, BMediaHolder.getPlayingListKey());
    }

    /**
     * Copies the given items into pendingList rather than keeping the passed list.
     */
    public void setPendingList(List<IModel> playingList) {
        pendingList.clear();
        pendingList.addAll(playingList);
    }

    public void clearPendingList() {
        pendingList.clear();
    }

    /**
     * Writes only the preference; the in-memory position is left unchanged.
     */
    public final void savePosition(Context context, int position) {
        MPrefUtil.putLastPlayingPosition(context, position);
    }

    public List<IModel> getPendingList() {
        return pendingList;
    }

    public List<IModel> getPlaylist() {
        return playingList;
    }

    public void setPausedState() {
        setPlaybackState(PlaybackStateCompat.STATE_PAUSED);
    }

    public void setPlayingState() {
        setPlaybackState(PlaybackStateCompat.STATE_PLAYING);
    }

    public void setPlaybackState(int playbackState) {
        this.playbackState.set(playbackState);
    }

    public float getSpeed() {
        return (float) speed.get();
    }

    /**
     * Sets the current speed rate
     *
     * @param speedRate float value
     */
    public void setSpeed(float speedRate) {
        this.speed.set(speedRate);
    }

    /**
     * Reports 0 whenever there is no current model, whatever value the time field holds.
     */
    public int getTime() {
        final Optional<IModel> optional = Optional.ofNullable(getCurrentModel());
        return optional.isPresent() ? time.get() : 0;
    }

    public int getPosition() {
        return position.get();
    }

    public int getDuration() {
        return duration.get();
    }

    public void setTime(int time) {
        this.time.set(time);
    }

    public void setDuration(int duration) {
        this.duration.set(duration);
    }

    public int getPlaybackState() {
        return playbackState.get();
    }

    public boolean isVisible() {
        return visible.get();
    }

    public void setVisible(boolean visible) {
        this.visible.set(visible);
    }

    public boolean isStatePlaying() {
        return isPlaying();
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public int getShuffleMode() {
        return shuffleMode;
    }

    public VlcPlayer getPlayer() {
        return player;
    }

    /**
     * Builds android Message objects whose what is a VLC MediaPlayer.Event code and posts them on
     * the default EventBus for subscribers to dispatch on.
     */
    public static class Messenger {
        public static void sendTimeChanged(int time, int duration) {
            final Message buildMessage = newMessage(MediaPlayer.Event.TimeChanged);
            buildMessage.arg1 = time;
            // The duration travels boxed as an Integer in obj, and the time travels in arg1.
            buildMessage.obj = duration;
            post(buildMessage);
        }

        public static Message newMessage(int flag) {
            final Message message = new Message();
            message.what = flag;
            return message;
        }

        public static void sendWhat(int flag) {
            final Message buildMessage = newMessage(flag);
            post(buildMessage);
        }

        public static void sendStatusUpdate() {
            sendWhat(MediaPlayer.Event.LengthChanged);
        }

        public static void post(Message message) {
            EventBus.getDefault().post(message);
        }
    }

    /**
     * The model is stored under "key.i_model", the key getModelFromMessage reads back; callers set
     * what and obj themselves.
     */
    public static Message createModelMessage(final IModel model) {
        final Bundle bundle = new Bundle();
        bundle.putParcelable("key.i_model", model);
        final Message message = new Message();
        message.setData(bundle);
        return message;
    }

    public static IModel getModelFromMessage(Message msg) {
        return msg.getData().getParcelable("key.i_model");
    }

    /**
     * Pauses playback, resets the time, and marks STATE_PAUSED before telling every live activity to
     * stop with the given model. The service is then reset and its notification replaced.
     */
    public static void stopPlayer(final IModel newModel, final StopMessage stopMessage) {
        final PlaybackController instance = getInstance();

        WLog.logFormat("PlaybackController stopPlayer title=%s", newModel != null ? newModel.isTuberModel() ? newModel.getTrackName() : newModel.getTitle() : "", 1);

        // Pausing is skipped when the constructor failed to build a player, but the state is still
        // reset below.
        if (!instance.hasNoPlayer()) {
            instance.getPlayer().pause();
        }
        instance.setTime(0);
        instance.setPlaybackState(PlaybackStateCompat.STATE_PAUSED);

        // Activities that are already finishing or destroyed are not told to stop.
        for (BaseActivity baseActivity : ActivityController.getActivities()) {
            if (!baseActivity.isFinishing() && !baseActivity.isDestroyed()) {
                baseActivity.stopWithModel(newModel, stopMessage);
            }
        }
        PlaybackService.setStopRequested();
        PlaybackService.sendStopNotification(BaseApplication.instance);
    }

    /**
     * The flag is read from the message Bundle; a message without "key.play_when_ready" yields
     * false.
     */
    public static boolean readPlayWhenReady(Message msg) {
        return msg.getData().getBoolean("key.play_when_ready");
    }

    /**
     * Message what codes for posted play requests: play uses MSG_PLAY_MEDIA for non-YouTube media,
     * and playYoutube uses MSG_SCREENSHOT_OR_YOUTUBE.
     */
    public static final int MSG_PLAY_FROM_ACTIVITY = 1285;
    public static final int MSG_SCREENSHOT_OR_YOUTUBE = 1286;
    public static final int MSG_PLAY_MEDIA = 1289;

    public void initPlayingList(Context context ) {
        loadPlayingListAsync(context);
    }

    /**
     * Loading runs on an IO coroutine through CoroutineTaskManager, and any error is swallowed by
     * ignoreError.
     */
    public final void loadPlayingListAsync(Context context) {
        final PlaybackController self = this;
        CoroutineTaskManager.INSTANCE.runOnIO(continuation -> self.loadPlayingListSuspend(context, continuation), PlaybackController::ignoreError);
    }

    public final Object loadPlayingListSuspend(Context context, Continuation continuation) {
        BMediaHolder.loadModelsFromFile(context, playingList, BMediaHolder.getPlayingListKey());
        // The saved index is clamped into [0, size - 1]: a saved 7 with 3 items restores position
        // 2.
        setPositionPersisted(MathUtils.clamp(MPrefUtil.getLastPlayingPosition(context), 0, playingList.size() - 1), "loadPlayingList");
        Message message = new Message();
        // Posts the same what code, 19112025, that play and playNext post.
        message.what = 19112025;
        EventBus.getDefault().post(message);
        return null;
    }

    public void pauseActivityPlayback() {
        if (getActivity() != null) {
            getActivity().savePlaybackPosition();
        }
    }

    public void resumeActivityPlayback() {
        if (getActivity() != null) {
            getActivity().resumePlayback();
        }
    }

    /**
     * Returns null where Kotlin expects Unit; the error is discarded.
     */
    public static Unit ignoreError(Throwable th) {
        return null;
    }

    public void onModelChanged(IModel newModel) {
    }

    public void setAutoAdvancePrevented(boolean prevented) {
        autoAdvancePrevented.set(prevented);
    }

    public static Unit ignoreErrorUnit(Throwable th) {
        return null;
    }

    /**
     * Runs when forced, when not stopping after the last item, or when shuffle is on. It returns
     * true after handing a YouTube model to the external app or sending MEDIA_NEXT to the service,
     * and false otherwise. The new position is persisted before the checks, so a stop leaves it on
     * the rejected item.
     */
    public boolean playNext(boolean forcePlay) {
        if (forcePlay || !isStopAfterLast() || isShuffleAll()) {
            if (isAutoAdvancePrevented()) {
                return false;
            }

            if (getPlaylist().isEmpty()) {
                return false;
            }

            int itemCount = getPlaylist().size();
            // The clamp keeps the persisted index inside the list.
            setPositionPersisted(MathUtils.clamp(getNextIndex(true), 0, itemCount - 1), "PlaybackController.playNext");

            IModel currentModel = getCurrentModel();

            // YouTube models are opened outside the app when remote config does not allow in-app
            // playback; the local player is paused first and the video screen is closed.
            if (currentModel != null && currentModel.isTuberModel()
                    && !RemoteConfigExt.isPlayYtbInApp()) {

                if (!hasNoPlayer()) {
                    player.pause();
                }

                setPlaybackState(PlaybackStateCompat.STATE_PAUSED);
                if (!BVideoPlayerActivity.isInstanceGone()) {
                    BVideoPlayerControlActivity.getInstance().finish();
                }

                PlaybackService.sendStopNotification(BaseApplication.instance);

                BMediaHolder.getInstance().addToHistory(currentModel);
                recordRecent(currentModel);

                Message message = new Message();
                message.what = 19112025;
                EventBus.getDefault().post(message);

                YoutubeUtil.openYoutubeVideo(BaseApplication.instance, currentModel.getVideoUrl());

                return true;
            }


            // The two rejections pass different StopMessage variants: canPlayModel failing sends
            // the first, and an unreadable local file sends the second.
            if (!canPlayModel(currentModel, "controller.playNext")) {
                stopPlayer(currentModel, StopMessage.createFirstMessage());
                return false;
            }

            if (!isModelPlayable(currentModel)) {
                stopPlayer(currentModel, StopMessage.createSecondMessage());
                return false;
            }

            // Actual playback of the next item is left to PlaybackService through this action.
            PlaybackService.sendAction(BaseApplication.instance, "com.action.MEDIA_NEXT");

            return true;
        }
        return false;
    }

    public void setPosition(int position) {
        this.position.set(position);
    }

    /**
     * Writes through the LibVLC app context, so calling this also creates the VLC instance if none
     * exists.
     */
    public void setPositionPersisted(int position, final String tag) {
        final LibVLC libVLC = (LibVLC) VLCInstance.getLibVlc();
        setPosition(position);
        MPrefUtil.putLastPlayingPosition(libVLC.getAppContext(), position);
    }

    @Nullable
    public IModel getCurrentModel() {
        // Bounds check covers both -1 and a position left past the end after the list shrank.
        if (position.get() < playingList.size() && position.get() >= 0) {
            return playingList.get(position.get());
        }
        return null;
    }

    public Context getAppContext2() {
        return ((LibVLC) VLCInstance.getLibVlc()).getAppContext();
    }

    public void play(final IModel model, boolean shouldPlay) {
        if (model == null) {
            return;
        }

        // History and recents are recorded for YouTube models and for files outside the
        // hidden-videos directory.
        if (model.isTuberModel()
                || !model.getPath().startsWith(HideVideoUtil.getVideosDir())) {
            BMediaHolder.getInstance().addToHistory(model);
            recordRecent(model);
        }

        // YouTube models pause the local player, then either go to the external app or, when
        // remote config allows in-app playback, go to playYoutube.
        if (model.isTuberModel()) {
            // For YouTube content, pause current player first
            if (!hasNoPlayer()) {
                player.pause();
            }

            if (!RemoteConfigExt.isPlayYtbInApp()) {
                setPlaybackState(PlaybackStateCompat.STATE_PAUSED);

                if (!BVideoPlayerActivity.isInstanceGone()) {
                    BVideoPlayerControlActivity.getInstance().finish();
                }

                PlaybackService.sendStopNotification(BaseApplication.instance);

                Message message = new Message();
                message.what = 19112025;
                EventBus.getDefault().post(message);

                YoutubeUtil.openYoutubeVideo(BaseApplication.instance, model.getVideoUrl());
            } else {
                playYoutube(model);
            }
        } else {
            // For non-YouTube content
            if (!hasNoPlayer()) {
                // Non-YouTube media is handled only when a player exists; a model without read
                // permission stops playback instead of opening.
                if (!PermsUtil.hasReadPermission(BaseApplication.instance, model)) {
                    stopPlayer(model, StopMessage.createThirdMessage());
                    return;
                }

                Messenger.sendWhat(MediaPlayer.Event.Opening);

                // Special handling for local music
                if (model.isLocalMusic()
                        && (BVideoPlayerActivity.isInstanceGone()
                        || BVideoPlayerActivity.isStaticOnStop()
                )) {
                    player.setModel(model);
                    player.setPath(model.getPath());
                    FirebaseHelperExt.reportBplayerLoading("local.playMusic");
                    player.startPlay();
                    clearPendingList();

                    FirebaseHelperExt.logPlayLocalAudio();
                } else {
                    // Standard play flow
                    Message message = createModelMessage(model);
                    message.what = MSG_PLAY_MEDIA;
                    message.obj = model.key();
                    Messenger.post(message);
                }
            }
        }
    }

    public boolean hasNoPlayer() {
        return player == null;
    }

    public final void playYoutube(final IModel model) {
        // Locks on the player, or on the controller when there is none, so that concurrent YouTube
        // requests run one at a time.
        synchronized (hasNoPlayer() ? this : player) {
            // Any runnable still queued on the handler is cancelled and forgotten before the new
            // request is posted.
            Runnable pendingRunnable = this.pendingRunnable;
            if (pendingRunnable != null) {
                this.handler.removeCallbacks(pendingRunnable);
                this.pendingRunnable = null;
            }

            // CONNECTING is counted as idle by isIdle until the activity reports playing.
            setPlaybackState(PlaybackStateCompat.STATE_CONNECTING);
            Messenger.sendWhat(MediaPlayer.Event.Opening);

            Message message = createModelMessage(model);
            message.what = MSG_SCREENSHOT_OR_YOUTUBE;
            message.obj = YoutubeUtil.extractVideoId(model.getVideoUrl());
            // The resume point is sent both in milliseconds and as float seconds; a lastTimePlayed
            // of 90500 gives 90.5f.
            message.getData().putLong("start_time_miliseconds", model.getLastTimePlayed());
            message.getData().putFloat("start_time_seconds", ((float) model.getLastTimePlayed()) / 1000.0f);
            message.getData().putString("video_title", model.getTrackName());
            Messenger.post(message);

            EventBus.getDefault().post(model);
        }
    }

    public Runnable pendingRunnable = null;
    /**
     * Created with the controller, so it binds to the looper of whichever thread first called
     * getInstance.
     */
    public final Handler handler = new Handler();

    /**
     * Empties the list and sets the position to -1 in memory and preferences before the shared
     * stop sequence in stopPlayer.
     */
    public void stop(Context context, IModel newModel, StopMessage stopMessage) {
        setPosition(-1);
        playingList.clear();

        MPrefUtil.putLastPlayingPosition(context, -1);
        stopPlayer(newModel, stopMessage);
    }

    public void setShuffleMode(int shuffleMode) {
        this.shuffleMode = shuffleMode;
    }

    public void toggleShuffle(final Context context) {
        // Toggles between off (0) and shuffle all (1), and saves the choice to preferences.
        int shuffleMode = isShuffleOff() ? 1 : 0;
        setShuffleMode(shuffleMode);
        PrefUtil.setShuffleMode(context, shuffleMode);
    }

    public void setRepeatModeSaved(final Context context, int repeatMode) {
        this.repeatMode = repeatMode;
        PrefUtil.setRepeatMode(context, repeatMode);
    }

    /**
     * Cycles 0, 1, 2, then back to 0, which is off, repeat one, repeat all; each step is
     * persisted.
     */
    public void cycleRepeatMode(final Context context) {
        int repeatMode = getRepeatMode() + 1;
        if (repeatMode > 2) {
            repeatMode = 0;
        }
        setRepeatModeSaved(context, repeatMode);
    }
}
