package com.zensatec.mytuber.ui.main.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AppCompatActivity;

import com.soltara.core.bmedia.BMediaHolder;
import com.soltara.core.bmedia.model.VideoModel;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.message.UpdateDataRemove;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The delete sheet of a local video's menu deletes the file it was opened for. */
@RunWith(RobolectricTestRunner.class)
public class DeleteFileDialogBottomSheetTest {

    public static class Removals {
        public final List<UpdateDataRemove> events = new ArrayList<>();

        @Subscribe
        public void onRemoved(UpdateDataRemove event) {
            events.add(event);
        }
    }

    @Test
    public void confirmingDeletesTheFileFromDeviceAndLists() throws Exception {
        BMediaHolder.INSTANCE = null;
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        File file = new File(activity.getExternalFilesDir(null), "clip.mp4");
        Files.write(file.toPath(), new byte[]{0, 0, 0, 24});
        VideoModel model = new VideoModel();
        model.setPath(file.getPath());
        model.setTitle("clip");
        BMediaHolder.getInstance().addFavourite(model);
        Removals removals = new Removals();
        EventBus.getDefault().register(removals);

        DeleteFileDialogBottomSheet sheet = DeleteFileDialogBottomSheet.newInstance(model);
        sheet.show(activity.getSupportFragmentManager(), "delete");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.style.BottomSheetDialogStyle,
                ((ContextThemeWrapper) sheet.requireDialog().getContext()).getThemeResId());
        sheet.requireView().findViewById(R.id.btn_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(removals);

        assertFalse(file.exists());
        assertFalse(BMediaHolder.getInstance().isModelInFavourites(model));
        assertEquals(1, removals.events.size());
        assertEquals(List.of(file.getPath()), removals.events.get(0).list);
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }
}
