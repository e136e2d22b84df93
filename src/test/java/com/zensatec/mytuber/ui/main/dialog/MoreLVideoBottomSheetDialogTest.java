package com.zensatec.mytuber.ui.main.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.soltara.core.bmedia.BMediaHolder;
import com.soltara.core.bmedia.model.IModel;
import com.soltara.core.bmedia.model.VideoModel;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ui.main.adapter.BaseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** "Remove from playlist" in a video's menu: the playlist and the screen's list both lose the item. */
@RunWith(RobolectricTestRunner.class)
public class MoreLVideoBottomSheetDialogTest {

    private static IModel video(String name) {
        VideoModel model = new VideoModel();
        model.setPath("/sdcard/Movies/" + name + ".mp4");
        return model;
    }

    @Test
    public void removedItemLeavesPlaylistAndList() {
        BMediaHolder.INSTANCE = null;
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        IModel coast = video("coast"), hills = video("hills");
        BMediaHolder holder = BMediaHolder.getInstance();
        holder.updatePlaylist("Road trip", List.of(coast, hills), false);
        List<List<IModel>> updates = new ArrayList<>();
        MoreBottomSheetDialog.OnMoreBottomSheetListener listener = new MoreBottomSheetDialog.OnMoreBottomSheetListener() {
            @Override
            public void onButtonClick(int viewId, DialogFragment dialog) {
            }

            @Override
            public void onPlaylistUpdated(List<IModel> contentList) {
                updates.add(contentList);
            }
        };

        for (IModel model : List.of(coast, hills)) {
            List<IModel> shown = new ArrayList<>(holder.getPlaylist("Road trip").getModels());
            MoreLVideoBottomSheetDialog sheet = MoreLVideoBottomSheetDialog.newInstanceWithPlaylist(
                    shown.indexOf(model), model, shown, BaseAdapter.AdapterType.TYPE_PLAYLIST,
                    holder.getPlaylist("Road trip"));
            sheet.setListener(listener);
            sheet.show(activity.getSupportFragmentManager(), "more");
            shadowOf(Looper.getMainLooper()).idle();
            sheet.requireView().findViewById(R.id.delete_in_playlist).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(List.of(hills), updates.get(0));
        assertNull(updates.get(1)); // the playlist is empty now
        assertEquals(List.of(), holder.getPlaylist("Road trip").getModels());
    }
}
