/*
 * Plays a single local audio or video item handed to the app through an ACTION_VIEW intent.
 * handleIntent validates the intent and MIME type, builds an AudioModel or VideoModel, then checks
 * or requests media permission before loadMediaInfo runs GetMediaInfoTask on asyncTask. That task
 * reads the display name and, for local music, extracts artwork into the shared artwork field;
 * mediaCallback then calls showModel, which builds an OpenWithPlayerFragment from the model and
 * artwork. The activity recycles artwork in onDestroy, and onNewIntent reruns the whole path,
 * replacing model.
 */
package com.zensatec.mytuber;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.soltara.core.bmedia.WToast;
import com.soltara.core.bmedia.model.AudioModel;
import com.soltara.core.bmedia.model.IModel;
import com.soltara.core.bmedia.model.VideoModel;
import com.soltara.core.bmedia.pref.ArtWorkUtil;
import com.soltara.core.bmedia.task.BAsyncTask;
import com.zensatec.mytuber.bplayer.task.NativeLibTask;
import com.zensatec.mytuber.ext.FirebaseHelperExt;
import com.zensatec.mytuber.ui.main.fragment.ow.OpenWithPlayerFragment;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Optional;
import java.util.concurrent.Callable;

public class OpenWithActivity extends BaseActivity {
    /**
     * Both prefixes are matched with contains rather than startsWith, so the prefix anywhere in
     * the type string selects that kind.
     */
    public static final String VIDEO_MIME_PREFIX = "video/";
    public static final String AUDIO_MIME_PREFIX = "audio/";

    /**
     * Same columns as PROJECTION_BASIC plus the audio album id, which sits fourth.
     */
    public static final String[] PROJECTION_WITH_ALBUM = new String[]{
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DURATION,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Files.FileColumns.DATE_MODIFIED
    };

    public static final String[] PROJECTION_BASIC = new String[]{
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DURATION,
            MediaStore.Files.FileColumns.DATE_MODIFIED
    };

    /**
     * Current item. handleIntent sets it and leaves it null when the intent's type is empty;
     * mediaCallback.onFailure reads it.
     */
    public IModel model = null;
    public OpenWithPlayerFragment playerFragment;
    /**
     * Only GetMediaInfoTask writes this, and only for local music; it is handed to the fragment
     * and recycled in onDestroy.
     */
    public Bitmap artwork;
    public FrameLayout container;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Native libraries are loaded before the intent is handled, so they are in place before
        // any player fragment is created.
        NativeLibTask.loadLibraries(getApplicationContext());
        setContentView(R.layout.activity_open_with);
        container = findViewById(R.id.open_with_container);

        FirebaseHelperExt.logPlayOpenWith();

        // handleIntent may already have called finish, yet setSDK35 still runs on container
        // afterwards.
        handleIntent(getIntent());
        setSDK35(container);
    }

    @Override
    public void onDestroy() {
        // Only local music sets artwork, so it may be null here.
        if (artwork != null && !artwork.isRecycled()) {
            artwork.recycle();
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent to a running instance repeats validation, permission and loading,
        // overwriting model.
        handleIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void showModel(IModel model) {
        try {
            // A null model ends the task instead of showing an empty player.
            if (model == null) {
                finishAndRemoveTask();
                return;
            }
            playerFragment = OpenWithPlayerFragment.newInstance(model, artwork);
            replaceFragment(playerFragment, R.id.open_with_container);
        } catch (Exception e) {
            e.printStackTrace();
            WToast.showToastText(this, getString(com.zensatec.mytuber.R.string.error_open_media));
        }
    }

    public final void loadMediaInfo(Intent intent, IModel model) {
        // The default title is set first, so the item still has a name if GetMediaInfoTask's
        // display-name query fails.
        model.setTitle(getString(com.zensatec.mytuber.R.string.default_media_title));

        asyncTask.execute(new GetMediaInfoTask(model), mediaCallback);
    }

    /**
     * Every failure inside call is caught and logged, so it always returns its model, in the worst
     * case with only the default title and no artwork.
     */
    public class GetMediaInfoTask implements Callable<IModel> {
        public final IModel model;

        public GetMediaInfoTask(IModel model) {
            this.model = model;
        }

        @Override
        public IModel call() throws Exception {
            try (Cursor returnCursor =
                         getContentResolver().query(model.getUri(), null, null, null, null)) {
                // An unsupported URI, a null cursor or a missing DISPLAY_NAME column ends in an
                // exception caught below, which keeps the default title.
                int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                returnCursor.moveToFirst();
                model.setTitle(returnCursor.getString(nameIndex));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Artwork is extracted only for local music. Video models get no artwork.
                artwork = null;
                if (model.isLocalMusic()) {
                    try {
                        // Uses the activity as context; a failed extraction leaves artwork null.
                        artwork = ArtWorkUtil.extractArtFromUri(OpenWithActivity.this, model.getUri());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return model;
        }
    }

    /**
     * Both branches skip showModel once the activity is finishing or destroyed, so no fragment
     * transaction runs on a closing activity.
     */
    public final BAsyncTask.Callback<IModel> mediaCallback = new BAsyncTask.Callback<IModel>() {
        @Override
        public void onSuccess(IModel result) {
            if (!isFinishing() && !isDestroyed()) {
                showModel(result);
            }
        }

        @Override
        public void onFailure(Exception e) {
            if (!isFinishing() && !isDestroyed()) {
                // On failure the field model is shown: the object the task was given, unless a
                // newer intent has replaced it.
                showModel(model);
            }
        }
    };

    @Override
    public void onBackPressedAction() {
        // Back does nothing until a fragment is attached; after that the first press leaves full
        // screen and the activity closes only when not in full screen.
        if (playerFragment != null && playerFragment.isAdded()) {
            if (playerFragment.fullScreen.get()) {
                playerFragment.toggleFullScreen();
            } else {
                finish();
            }
        }
    }

    public void pauseCurrentFragment() {
        // Skips the pause when no fragment has been created yet.
        Optional.ofNullable(playerFragment).ifPresent(OpenWithActivity::pauseFragment);
    }

    public static void pauseFragment(OpenWithPlayerFragment f) {
        f.pausePlayback("OpenWithActivity.pause");
    }

    public final void handleIntent(Intent intent) {
        // Only ACTION_VIEW intents that carry a data URI continue.
        if (!TextUtils.equals(intent.getAction(), Intent.ACTION_VIEW)
                || intent.getData() == null) {
            WToast.showToastText(this, getString(com.zensatec.mytuber.R.string.unsupported_media));
            finish();
            return;
        }
        final String type = intent.getType();
        // An empty type clears model, so the check below rejects it.
        if (!TextUtils.isEmpty(type)) {
            // Example: audio/mpeg selects AudioModel, video/mp4 selects VideoModel, and
            // application/ogg matches neither, so the activity finishes.
            if (type.contains(AUDIO_MIME_PREFIX)) {
                model = new AudioModel();
            } else if (type.contains(VIDEO_MIME_PREFIX)) {
                model = new VideoModel();
            } else {
                WToast.showToastText(this, getString(com.zensatec.mytuber.R.string.unsupported_media));
                finish();
                return;
            }
        } else {
            model = null;
        }

        // The model must also report itself as local music or local video; otherwise it is
        // rejected with the same toast.
        if (model == null || !(model.isLocalMusic() || model.isLocalVideo())) {
            WToast.showToastText(this, getString(com.zensatec.mytuber.R.string.unsupported_media));
            finish();
            return;
        }
        // The flag and URI are set before the permission step, so both loading paths see a
        // complete model.
        model.setFromOpenWith(true);
        model.setUri(intent.getData());
        TypePermission permissionType;
        if (model instanceof VideoModel) {
            permissionType = TypePermission.VIDEO;
        } else {
            permissionType = TypePermission.AUDIO;
        }
        // Either the type-specific media permission or the general storage permission is enough to
        // load at once.
        if (hasPermission(this, permissionType) || hasStoragePermission(this)) {
            loadMediaInfo(intent, model);
        } else {
            TypePermission requestedType = permissionType;
            requestPermission(new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Boolean aBoolean) {
                    // After a request only the type-specific permission counts; storage permission
                    // alone leads to the denial toast and finish.
                    if (aBoolean && hasPermission(OpenWithActivity.this, requestedType)) {
                        loadMediaInfo(intent, model);
                    } else {
                        WToast.showToastText(OpenWithActivity.this, getString(com.dallavan.core.R.string.permission_denied));
                        finish();
                    }
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            }, requestedType);
        }
    }

    /**
     * Called by OpenWithPauseConsumer; it only delegates to pauseFragment.
     */
    public static void requestFragmentPause(OpenWithPlayerFragment fragment) {
        pauseFragment(fragment);
    }

    /**
     * This and the helpers below take the activity explicitly and forward to its instance methods
     * or fields with no extra checks.
     */
    public static void dispatchModel(OpenWithActivity self, IModel m) {
        self.showModel(m);
    }

    public static void continueWithModel(OpenWithActivity self, Intent i, IModel m) {
        self.loadMediaInfo(i, m);
    }

    public static IModel getModel(OpenWithActivity self) {
        return self.model;
    }

    /**
     * Replaces artwork without recycling the previous bitmap.
     */
    public static void setArtwork(OpenWithActivity self, Bitmap bmp) {
        self.artwork = bmp;
    }
}
