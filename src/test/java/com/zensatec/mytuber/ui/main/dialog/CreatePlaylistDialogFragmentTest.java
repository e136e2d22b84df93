package com.zensatec.mytuber.ui.main.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.soltara.core.bmedia.BMediaHolder;
import com.soltara.core.bmedia.model.IModel;
import com.soltara.core.bmedia.model.VideoModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Creating a playlist with items, refusing a name another playlist has. */
@RunWith(RobolectricTestRunner.class)
public class CreatePlaylistDialogFragmentTest {

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        BMediaHolder.INSTANCE = null;
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BMediaHolder.getInstance().createPlaylist("Evening");
    }

    private static void submit(CreatePlaylistDialogFragment dialog, String name) {
        dialog.binding.nameInput.setText(name);
        dialog.binding.createText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newPlaylistGetsTheItems() {
        VideoModel model = new VideoModel();
        model.setPath("/sdcard/Movies/coast.mp4");
        CreatePlaylistDialogFragment dialog = (CreatePlaylistDialogFragment)
                CreatePlaylistDialogFragment.showAddToNewPlaylist(activity, new ArrayList<IModel>(List.of(model)));
        shadowOf(Looper.getMainLooper()).idle();

        submit(dialog, "Evening");
        assertNotNull(dialog.binding.nameInputLayout.getError());
        assertTrue(dialog.isAdded());

        submit(dialog, "  Night drive ");
        assertEquals(List.of(model), BMediaHolder.getInstance().getPlaylist("Night drive").getModels());
        assertFalse(dialog.isAdded());
    }

}
