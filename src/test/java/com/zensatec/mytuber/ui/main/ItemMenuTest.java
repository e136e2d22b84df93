package com.zensatec.mytuber.ui.main;

import static com.zensatec.mytuber.ui.main.HomeScreen.dialogView;
import static com.zensatec.mytuber.ui.main.HomeScreen.rowWith;
import static com.zensatec.mytuber.ui.main.HomeScreen.shown;
import static com.zensatec.mytuber.ui.main.HomeScreen.tab;
import static com.zensatec.mytuber.ui.main.HomeScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.soltara.core.bmedia.BMediaHolder;
import com.soltara.core.bmedia.MediaStoreFixture;
import com.soltara.core.bmedia.model.IModel;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.WHomeActivity;
import com.zensatec.mytuber.bplayer.PlaybackController;
import com.zensatec.mytuber.common.LegacyUserClassifier;
import com.zensatec.mytuber.ui.main.dialog.InfoDialogFragment;
import com.zensatec.mytuber.ui.main.dialog.MoreLMusicBottomSheetDialog;
import com.zensatec.mytuber.ui.main.dialog.MoreLVideoBottomSheetDialog;
import com.zensatec.mytuber.ui.main.dialog.TuberSongBottomSheetDialog;
import com.zensatec.mytuber.ui.main.fragment.LAllMusicFragment;
import com.zensatec.mytuber.ui.main.fragment.LAllVideoPagerFragment;
import com.zensatec.mytuber.ui.main.fragment.TopSongScreenFragment;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The item menus of the top songs, music and video tabs: play next, add to queue, favourite, share, ringtone and info. */
@RunWith(RobolectricTestRunner.class)
public class ItemMenuTest {
    private ActivityController<WHomeActivity> controller;

    @After
    public void close() {
        PlaybackController.getInstance().clearPlaylist(controller.get());
        controller.pause().stop().destroy();
        LegacyUserClassifier.INSTANCE.setLegacyFlag(false);
    }

    private static IModel song(String title) {
        return BMediaHolder.getInstance().getAudioContainer().getItems().stream()
                .filter(m -> title.equals(m.getTitle())).findFirst().get();
    }

    private void menu(WHomeActivity home, String row, int action) throws Exception {
        LAllMusicFragment songs = shown(home, LAllMusicFragment.class);
        tap(rowWith(songs.binding.contentRecyclerView, row).findViewById(R.id.S3));
        View sheet = dialogView(home, MoreLMusicBottomSheetDialog.class);
        tap(sheet.findViewById(action));
    }

    private void videoMenu(WHomeActivity home, String row, int action) throws Exception {
        LAllVideoPagerFragment videos = shown(home, LAllVideoPagerFragment.class);
        tap(rowWith(videos.binding.rvContent, row).findViewById(R.id.S3));
        tap(dialogView(home, MoreLVideoBottomSheetDialog.class).findViewById(action));
    }

    private void topSongMenu(WHomeActivity home, String row, int action) throws Exception {
        TopSongScreenFragment top = shown(home, TopSongScreenFragment.class);
        tap(HomeScreen.row(HomeScreen.text(top.binding.contentRecyclerView, row)).findViewById(R.id.S3));
        tap(dialogView(home, TuberSongBottomSheetDialog.class).findViewById(action));
    }

    private static IModel video(String title) {
        return BMediaHolder.getInstance().getVideoContainer().getItems().stream()
                .filter(m -> title.equals(m.getTitle())).findFirst().get();
    }

    @Test
    public void aSongGoesNextAndToTheQueueIsFavouritedSharedMadeTheRingtoneAndShowsItsInfo() throws Exception {
        HomeScreen.addLibrary();
        // a song in the device's shared storage, where the app's file provider reaches
        MediaStoreFixture.add(RuntimeEnvironment.getApplication(), MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new File(Environment.getExternalStorageDirectory(), "Music"), "d.mp3", "Dusk", 150_000, 400, 1_699_963_300L, "Noon", "Ben");
        HomeScreen.grantMedia();
        controller = HomeScreen.start();
        WHomeActivity home = controller.get();
        tab(home, R.id.D2);
        PlaybackController queue = PlaybackController.getInstance();
        // Anthem is playing
        queue.replacePlaylist(home, List.of(song("Anthem")));
        queue.position.set(0);

        menu(home, "4. Sunrise", R.id.btn_add_queue_local);
        menu(home, "3. Moonlight", R.id.btn_play_next);
        assertEquals(List.of(song("Anthem"), song("Moonlight"), song("Sunrise")), queue.getPlaylist());

        menu(home, "4. Sunrise", R.id.btn_add_fav_local);
        assertTrue(BMediaHolder.getInstance().getFavourites().contains(song("Sunrise")));

        menu(home, "1. Dusk", R.id.btn_share);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri file = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals("d.mp3", file.getLastPathSegment());

        menu(home, "4. Sunrise", R.id.btn_ringtone);
        assertEquals(song("Sunrise").uri(), RingtoneManager.getActualDefaultRingtoneUri(home, RingtoneManager.TYPE_RINGTONE));
        assertEquals(home.getString(R.string.k4), ShadowToast.getTextOfLatestToast());

        menu(home, "4. Sunrise", R.id.btn_info);
        assertEquals(home.getString(R.string.title) + ": Sunrise", shown(home, InfoDialogFragment.class).titleView.getText().toString());
    }

    @Test
    public void aVideoGoesNextAndToTheQueueIsFavouritedSharedAndShowsItsInfo() throws Exception {
        HomeScreen.addLibrary();
        HomeScreen.grantMedia();
        controller = HomeScreen.start();
        WHomeActivity home = controller.get();
        tab(home, R.id.H2);
        PlaybackController queue = PlaybackController.getInstance();
        // Summer trip is playing
        queue.replacePlaylist(home, List.of(video("Summer trip")));
        queue.position.set(0);

        videoMenu(home, "Boat race", R.id.addToQueue);
        videoMenu(home, "Cat nap", R.id.playNext);
        assertEquals(List.of(video("Summer trip"), video("Cat nap"), video("Boat race")), queue.getPlaylist());

        videoMenu(home, "Cat nap", R.id.isFavourite);
        assertTrue(BMediaHolder.getInstance().getFavourites().contains(video("Cat nap")));

        videoMenu(home, "Cat nap", R.id.share);
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(video("Cat nap").uri(), share.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));

        videoMenu(home, "Cat nap", R.id.information);
        assertEquals(home.getString(R.string.title) + ": Cat nap", shown(home, InfoDialogFragment.class).titleView.getText().toString());
    }

    @Test
    public void aTopSongGoesNextAndToTheQueueAndIsFavourited() throws Exception {
        LegacyUserClassifier.INSTANCE.setLegacyFlag(true); // online songs play in the app, as the remote switch allows
        HomeScreen.addLibrary();
        HomeScreen.grantMedia();
        controller = HomeScreen.start();
        WHomeActivity home = controller.get();
        PlaybackController queue = PlaybackController.getInstance();
        queue.replacePlaylist(home, List.of(song("Anthem")));
        queue.position.set(0);

        topSongMenu(home, "Paper Boats", R.id.Q);
        topSongMenu(home, "First Light", R.id.P);
        assertEquals(List.of("Anthem", "First Light", "Paper Boats"),
                queue.getPlaylist().stream().map(m -> m.isTuberModel() ? m.getTrackName() : m.getTitle()).toList());

        topSongMenu(home, "Paper Boats", R.id.g0);
        assertEquals("Paper Boats", BMediaHolder.getInstance().getFavourites().get(0).getTrackName());
    }
}
