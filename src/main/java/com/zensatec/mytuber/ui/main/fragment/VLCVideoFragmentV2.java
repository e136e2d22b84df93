/*
 * Shows local media in a VLC-based player view inside the player activity and keeps it in step
 * with the shared player owned by PlaybackController. playItem pauses the shared player, loads the
 * item into the view and starts the view's player through a 500 ms debounced runnable, while
 * initViews attaches the shared player to the view when the current item is local music. A seek
 * resumes playback 200 ms later unless canPlay was cleared beforehand. Each pause or resume also
 * publishes a playback state and an event message. EventBus messages toggle the buffering
 * indicator, and frame captures are written to the Pictures collection on a background thread.
 */
package com.zensatec.mytuber.ui.main.fragment;

import android.support.v4.media.session.PlaybackStateCompat;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltara.core.bmedia.WToast;
import com.soltara.core.bmedia.model.IModel;
import com.obnoza.liblxaq.MediaPlayer;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.bplayer.BVideoPlayerControlActivity;
import com.zensatec.mytuber.bplayer.PlaybackController;
import com.zensatec.mytuber.bplayer.util.GlideUtil;
import com.zensatec.mytuber.bplayer.util.SettingUtil;
import com.zensatec.mytuber.bplayer.util.WLog;
import com.zensatec.mytuber.bplayer.vlcplayer.VlcPlayer;
import com.zensatec.mytuber.databinding.FragmentVlcVideoV2Binding;
import com.zensatec.mytuber.ext.FirebaseHelperExt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VLCVideoFragmentV2 extends BaseVPlayerFragment {

    /**
     * Set in onCreateView; most methods dereference it without a null check, so calling them
     * before the view exists throws NullPointerException.
     */
    public FragmentVlcVideoV2Binding binding;


    /**
     * The app-wide controller, captured when the fragment is constructed; its player is paused
     * before this fragment's own player starts.
     */
    public final PlaybackController playbackController = PlaybackController.getInstance();

    /**
     * Set true by startPlayback2 and reset to false by playItem.
     */
    public final AtomicBoolean playAfterPause = new AtomicBoolean(false);

    /**
     * Kept as fields so removeCallbacks receives the same instances that were posted; a fresh
     * method reference each time would not match and could not cancel a pending run.
     */
    public final Runnable playRunnable = this::startPlayback2;
    public final Runnable seekRunnable = this::resumeAfterSeek;

    /**
     * Hands the player activity to the fragment up front, since callbacks such as
     * onBufferingChanged are sent through it.
     */
    public static BaseVPlayerFragment newInstance(BVideoPlayerControlActivity playerActivity) {
        BaseVPlayerFragment fragment = new VLCVideoFragmentV2();
        fragment.playerActivity = playerActivity;
        return fragment;
    }

    //region Seek accurate

    /**
     * seek den vi tri chinh xac
     *
     * @param millisecond   vi tri
     * @param playAfterSeek play lai sau khi seek xong
     */
    @Override
    public void seekToAccurate(long millisecond, boolean playAfterSeek) {
        WLog.logFormat("VLCV2 seekTo %d, _playAfterSeek=%s", millisecond, playAfterSeek);
        // Must be set before seekTo, because updatePlayAfterSeek reads this flag to decide whether
        // playback resumes.
        canPlay.set(playAfterSeek);
        seekTo(millisecond);
    }


    @Override
    public void seekTo(long millisecond) {
        binding.player.seekTo(millisecond);
        // Cancels a resume still pending from an earlier seek, so rapid seeks resume only once,
        // 200 ms after the last.
        mainHandler.removeCallbacks(seekRunnable);
        updatePlayAfterSeek((int) millisecond);
    }

    public final void updatePlayAfterSeek(int time) {
        WLog.logFormat("VLCV2 updatePlayAfterSeek _playAfterSeek=%s", canPlay.get(), 1);
        // getAndSet returns the old flag and leaves it true, so a no-play request covers one seek
        // only. Example: seekToAccurate(5000, false) clears canPlay, this test sees false and
        // reports time 5000 with the duration, and the next plain seekTo resumes after 200 ms.
        if (canPlay.getAndSet(true)) {
            mainHandler.postDelayed(seekRunnable, 200);
        } else {
            PlaybackController.Messenger.sendTimeChanged(time, getDuration());
        }
    }

    public final void resumeAfterSeek() {
        resumePlayback();
    }

    //endregion

    public final AtomicBoolean bufferingShown = new AtomicBoolean(false);

    // Hien thi view loading
    private void showProgressBuffering() {
        // compareAndSet shows the view only on a hidden-to-shown change, so repeated buffering
        // messages notify the activity once per change.
        if (bufferingShown.compareAndSet(false, true)) {
            Log.d("ProgressBuffering", "showProgressBuffering");
            binding.progressBuffering.setVisibility(View.VISIBLE);
            playerActivity.onBufferingChanged(true);
        }
    }

    // An view loading
    private void hideProgressBuffering() {
        // Mirror of showProgressBuffering: only a shown-to-hidden change hides the view and
        // notifies the activity.
        if (bufferingShown.compareAndSet(true, false)) {
            Log.d("ProgressBuffering", "hideProgressBuffering");
            binding.progressBuffering.setVisibility(View.GONE);
            playerActivity.onBufferingChanged(false);
        }
    }

    @Override
    public boolean hasNoPlayer() {
        // True when the binding, the player view or its VlcPlayer is missing; callers use it to
        // skip player calls.
        if (binding != null && binding.player != null) {
            return binding.player.getVlcPlayer() == null;
        } else {
            return true;
        }
    }

    @Override
    public void onItemChanged(IModel item) {
        currentModel = item;
        updateModelView(currentModel);
    }

    @Override
    public void setScaleType(@Nullable MediaPlayer.ScaleType scaleType) {
        // getMediaPlayer goes through the view's player, so the call is skipped when there is
        // none; a null scaleType is passed on as is.
        if (hasNoPlayer()) return;
        getMediaPlayer().setVideoScale(scaleType);
    }

    @Override
    public void releasePlayer() {
        binding.player.pause();
    }

    @Override
    public void saveCapture(SaveCallback callback) {
        // With no frame, the callback's onSaveStarted is invoked and nothing is written.
        Bitmap bitmap = binding.player.getBitmap();
        if (bitmap == null) {
            callback.onSaveStarted();
            return;
        }
        // A single-use thread keeps encoding and file I/O off the caller; shutdown still lets the
        // queued task finish, after which the thread ends.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            saveBitmapToGallery(callback, bitmap);
        });
        executor.shutdown();
    }

    @Override
    public void unmute() {
        binding.player.unmute();
    }

    @Override
    public void cycleScaleType() {
        binding.player.cycleVideoScale();
    }

    @Override
    public void onFragmentAttached() {
        // Only local videos are paused here; other items are left as they are.
        if (currentModel != null && currentModel.isLocalVideo()) {
            binding.player.pause();
        }
    }

    @Override
    public void onPictureInPictureChanged(boolean isInPictureInPictureMode) {
        // GONE removes the spacers from layout so the video fills the small window; INVISIBLE
        // brings their space back while keeping them blank.
        if (isInPictureInPictureMode) {
            binding.spaceStart.setVisibility(View.GONE);
            binding.spaceEnd.setVisibility(View.GONE);
        } else {
            binding.spaceStart.setVisibility(View.INVISIBLE);
            binding.spaceEnd.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void fastForward() {
        binding.player.fastForward(SettingUtil.getFastForwardTime(getContext()));
    }

    @Override
    public void rewind() {
        binding.player.fastRewind(SettingUtil.getFastForwardTime(getContext()));
    }

    @Override
    public int getDuration() {
        return binding.player.getDuration();
    }

    @Override
    public float getPlaybackRate() {
        return binding.player.getPlaybackSpeed();
    }

    @Override
    public boolean setPlaybackRate(float rate) {
        // Base handling runs first, and the returned value is the player's result alone.
        super.setPlaybackRate(rate);
        return binding.player.setPlaybackSpeedMedia(rate);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        // Modes 0 and 1 turn looping on and 2 turns it off; any other value leaves the loop
        // setting unchanged.
        switch (repeatMode) {
            case 0:
            case 1:
                binding.player.setLoop(true);
                break;
            case 2:
                binding.player.setLoop(false);
                break;
        }
    }

    @Override
    public MediaPlayer.ScaleType getScaleType() {
        // Falls back to SURFACE_BEST_FIT so callers get a value without touching a missing player.
        if (hasNoPlayer()) {
            return MediaPlayer.ScaleType.SURFACE_BEST_FIT;
        }
        return binding.player.getVideoScale();
    }

    public MediaPlayer getMediaPlayer() {
        return binding.player.getMediaPlayer();
    }

    public final void updateModelView(@NonNull final IModel item) {
        // Local music shows the cover art container with album art loaded by album id and a
        // placeholder drawable; every other item hides it.
        if (item.isLocalMusic()) {
            binding.parentCoverArt.setVisibility(View.VISIBLE);
            binding.coverArt.setVisibility(View.VISIBLE);
            GlideUtil.loadAlbumArtWithPlaceholder(getContext(), item.getAlbumId(), binding.coverArt, R.drawable.album_art_placeholder);
        } else {
            binding.parentCoverArt.setVisibility(View.GONE);
            binding.coverArt.setVisibility(View.GONE);
        }
        binding.player.setVisibility(View.VISIBLE);
    }

    @Override
    public void initViews() {
        try {
            // Posted to the main handler, so when initViews runs on the main thread the layout is
            // bound only after the player assignment below.
            mainHandler.post(this::bindVlcVideoLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }
        IModel model = PlaybackController.getInstance().getCurrentModel();
        if (model != null) {
            updateModelView(model);
            VlcPlayer player = playbackController.getPlayer();
            // Local music is shown through the shared player; for other items the shared player is
            // paused so that only this view's player plays.
            if (model.isLocalMusic()) {
                binding.player.setVlcPlayer(player);
            } else {
                player.pause();
            }
        }
    }

    public final void bindVlcVideoLayout() {
        binding.player.setVlcVideoLayout(binding.vlcVideoLayout);
    }

    public final void unbindVlcVideoLayout() {
        // Guarded because it runs from a post queued in onDestroy.
        if (binding != null && binding.player != null) {
            binding.player.setVlcVideoLayout(null);
        }
    }

    @Override
    public VlcPlayer getVlcPlayer() {
        IModel currentItem = PlaybackController.getInstance().getCurrentModel();
        // Same split as initViews: local music uses the controller's player, everything else the
        // view's own.
        if (currentItem != null && currentItem.isLocalMusic()) {
            return playbackController.getPlayer();
        } else {
            return binding.player.getVlcPlayer();
        }
    }

    public final void schedulePlay(boolean delay) {
        // Removing first debounces: calls within 500 ms collapse into one start 500 ms after the
        // last; the delay argument is not consulted.
        mainHandler.removeCallbacks(playRunnable);
        mainHandler.postDelayed(playRunnable, 500);
    }

    public final void startPlayback2() {
        playAfterPause.set(true);
        // The shared player stops before this view's player starts; startPlay is skipped if the
        // fragment is no longer added when the post runs.
        playbackController.getPlayer().pause();
        if (isAdded())
            binding.player.startPlay();
    }

    // xu ly URL
    @Override
    public boolean handleUri(Uri uri) {
        // Returns false without a toast when there is no player; a failed open shows an error
        // toast and also returns false.
        if (hasNoPlayer()) {
            return false;
        }
        boolean opened = binding.player.getVlcPlayer().openUri(uri);
        if (!opened) {
            WToast.showToastText(getContext(), getString(R.string.error_open_uri));
        }
        return opened;
    }

    @Override
    public void setupPlayer() {
        binding.player.mute();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentVlcVideoV2Binding.inflate(inflater, null, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Only local videos are paused; the layout is detached in a posted call, so
        // super.onDestroy runs before that detach.
        if (currentModel != null && currentModel.isLocalVideo()) {
            binding.player.pause();
        }
        try {
            mainHandler.post(this::unbindVlcVideoLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(Message event) {
        // Only event code 259 is handled; the indicator shows while the player reports buffering
        // during playback and hides in every other case, including buffering while paused.
        if (event.what == 259
                && getVlcPlayer() != null) {
            if (getVlcPlayer().isBuffering() && isPlayingNow()) {
                showProgressBuffering();
            } else {
                hideProgressBuffering();
            }
        }
    }

    @Override
    public void pausePlayback() {

        // Pauses and publishes STATE_PAUSED with the Paused message; resumePlayback mirrors this
        // with start, STATE_PLAYING and the Playing message.
        binding.player.pause();
        setPlaying(false);
        playbackController.setPlaybackState(PlaybackStateCompat.STATE_PAUSED);
        sendMessageWhat(MediaPlayer.Event.Paused);
    }

    @Override
    public void resumePlayback() {

        binding.player.start();
        setPlaying(true);
        playbackController.setPlaybackState(PlaybackStateCompat.STATE_PLAYING);
        sendMessageWhat(MediaPlayer.Event.Playing);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        // For local videos, a pending post-seek resume is cancelled so it cannot restart playback
        // after stop; canPlay is then cleared so the next seek reports its time instead of
        // resuming.
        if (currentModel != null && currentModel.isLocalVideo()) {
            mainHandler.removeCallbacks(seekRunnable);
            pausePlayback();
            canPlay.set(false);
        }
        super.onStop();
    }

    //region Select and play
    @Override
    public void playItem(IModel model) {
        // The shared player is paused and view, loop mode, model and path are all set before the
        // delayed start, which then plays the new path.
        playAfterPause.set(false);
        playbackController.getPlayer().pause();
        onItemChanged(model);
        onRepeatModeChanged(playbackController.getRepeatMode());
        binding.player.setModel(model);
        binding.player.setPath(model.getPath());
        FirebaseHelperExt.reportBplayerLoading("local.playVideo");
        // Playback begins 500 ms later through playRunnable, not here.
        schedulePlay(true);
        PlaybackController.getInstance().clearPendingList();
        FirebaseHelperExt.logPlayLocalVideo();
    }

    //endregion

    public final void saveBitmapToGallery(SaveCallback callback, Bitmap bitmap) {
        try {
            // Every failure below except a missing write permission goes to onSaveStarted; success
            // goes to onSaveSucceeded with the file path.
            if (getContext() == null) {
                callback.onSaveStarted();
                return;
            }
            String sKey = createCaptureName();
            ContentResolver resolver = getContext().getContentResolver();
            String path;

            // On Android 10 and later the image is written through a MediaStore row under
            // Pictures/captureNamePrefix; older versions write the file directly and then register
            // it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10+ - Không cần WRITE_EXTERNAL_STORAGE
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, sKey + captureExtension);
                values.put(MediaStore.Images.Media.MIME_TYPE, captureMimeType);
                values.put(MediaStore.Images.Media.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES + "/" + captureNamePrefix);
                // DATE_ADDED is in seconds, hence the division by 1000.
                values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);

                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                if (imageUri == null) {
                    callback.onSaveStarted();
                    return;
                }

                // A null stream or a write error deletes the inserted row so no empty entry is
                // left; the error is rethrown into the outer catch.
                try (OutputStream outputStream = resolver.openOutputStream(imageUri)) {
                    if (outputStream == null) {
                        resolver.delete(imageUri, null, null);
                        callback.onSaveStarted();
                        return;
                    }
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 95, outputStream);
                } catch (Exception e) {
                    resolver.delete(imageUri, null, null);
                    throw e;
                }

                // The returned path is rebuilt from the same directory and name pieces, not read
                // back from the inserted row.
                File publicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File file = new File(publicDir, captureNamePrefix + "/" + sKey + captureExtension);
                path = file.getAbsolutePath();

            } else {
                // Android 9 trở xuống - Cần WRITE_EXTERNAL_STORAGE
                boolean hasPermission = getContext().checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED;

                // This is the only path that reports onSaveFailed.
                if (!hasPermission) {
                    callback.onSaveFailed();
                    return;
                }

                File publicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File myDir = new File(publicDir, captureNamePrefix);

                if (!myDir.exists()) {
                    myDir.mkdirs();
                }

                File file = new File(myDir, sKey + captureExtension);

                try (FileOutputStream fos = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 95, fos);
                }

                // Registers the written file by its absolute path in the images collection; the
                // insert result is not checked.
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                values.put(MediaStore.Images.Media.MIME_TYPE, captureMimeType);
                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                path = file.getAbsolutePath();
            }

            // Recycled only after a successful write; every failure path returns or throws before
            // this line.
            bitmap.recycle();
            callback.onSaveSucceeded(path);

        } catch (Exception e) {
            callback.onSaveStarted();
        }
    }

}
