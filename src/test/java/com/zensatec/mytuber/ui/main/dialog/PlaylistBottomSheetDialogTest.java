package com.zensatec.mytuber.ui.main.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltara.core.bmedia.BMediaHolder;
import com.soltara.core.bmedia.model.IModel;
import com.soltara.core.bmedia.model.VideoModel;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.bplayer.util.TimeUtil;
import com.zensatec.mytuber.common.db.ItemDownloadEntity;
import com.zensatec.mytuber.ui.main.cast.DialogMediaCast;
import com.zensatec.mytuber.ui.main.fragment.download.DialogRenameFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** "Add to playlist": the picked playlist gets the item once, and the playlists file keeps it. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistBottomSheetDialogTest {

    private static void pick(AppCompatActivity activity, IModel model, String playlist) {
        List<IModel> items = new ArrayList<>(List.of(model));
        PlaylistBottomSheetDialog sheet = PlaylistBottomSheetDialog.newInstance(items, true);
        sheet.show(activity.getSupportFragmentManager(), "playlists");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = sheet.requireView().findViewById(R.id.I7);
        int row = BMediaHolder.getInstance().getPlaylists().indexOf(new BMediaHolder.PlaylistData(playlist));
        // Taps closer than half a second to the last one are dropped (TimeUtil.isRapidTap).
        SystemClock.sleep(600);
        list.getChildAt(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedPlaylistGetsTheItemOnce() throws Exception {
        BMediaHolder.INSTANCE = null;
        TimeUtil.lastCheckTime = 0; // the last tap of an earlier test
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BMediaHolder.getInstance().createPlaylist("Road trip");
        BMediaHolder.getInstance().createPlaylist("Evening");
        VideoModel model = new VideoModel();
        model.setPath("/sdcard/Movies/coast.mp4");

        pick(activity, model, "Road trip");
        pick(activity, model, "Road trip");

        assertEquals(List.of(model), BMediaHolder.getInstance().getPlaylist("Road trip").getModels());
        assertTrue(BMediaHolder.getInstance().getPlaylist("Evening").getModels().isEmpty());
        String saved = new String(Files.readAllBytes(
                new File(activity.getFilesDir(), BMediaHolder.getPlaylistFileName()).toPath()));
        assertTrue(saved, saved.contains("/sdcard/Movies/coast.mp4"));
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    /** A turn of the screen: the info dialog shows its model again, the dialogs whose callbacks are gone close. */
    @Test
    public void recreatedDialogsKeepTheirModelOrClose() {
        BMediaHolder.INSTANCE = null;
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        FragmentManager manager = controller.get().getSupportFragmentManager();
        VideoModel model = new VideoModel();
        model.setPath("/sdcard/Movies/coast.mp4");
        model.setTitle("coast");
        InfoDialogFragment.show(model, manager);
        PasswordDialogFragment.Companion.newInstance("1234", () -> kotlin.Unit.INSTANCE).show(manager, "pin");
        ((PlaylistBottomSheetDialog) PlaylistBottomSheetDialog.newInstance(new ArrayList<>(List.of(model)), true)
                .setListener((PlaylistBottomSheetDialog.OnPlaylistDataAdded) (items, dialog) -> { })).show(manager, "playlists");
        DialogRenameFragment.newInstance(new ItemDownloadEntity("u", "u", "/sdcard/DCIM/a.mp4", "", "a.mp4", "", 0, 0,
                null, 100, 0, "video/mp4", 0, null), path -> kotlin.Unit.INSTANCE).show(manager, "rename");
        DialogInDownload.Companion.newInstance(DialogInDownload.deleteDialog, () -> kotlin.Unit.INSTANCE).show(manager, "delete");
        DialogMediaCast.Companion.create(model, List.of(), List.of(), (url, video) -> kotlin.Unit.INSTANCE).show(manager, "cast");
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        manager = controller.get().getSupportFragmentManager();
        assertEquals(1, manager.getFragments().size()); // the info dialog alone: no other dialog, no cast page
        InfoDialogFragment info = (InfoDialogFragment) manager.findFragmentByTag("InfoDialogFragment");
        assertEquals(controller.get().getString(R.string.title) + ": coast", Objects.requireNonNull(info).titleView.getText().toString());
    }
}
