package com.zensatec.mytuber.ui.main.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.soltara.core.bmedia.SyncList;
import com.soltara.core.bmedia.model.IModel;
import com.soltara.core.bmedia.model.VideoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** A row of the queue dragged to another place moves there and the others close up. */
@RunWith(RobolectricTestRunner.class)
public class PlayingListAdapterTest {

    private static IModel video(String name) {
        VideoModel model = new VideoModel();
        model.setPath("/sdcard/Movies/" + name + ".mp4");
        return model;
    }

    @Test
    public void draggedRowMovesInTheList() {
        IModel a = video("a"), b = video("b"), c = video("c"), d = video("d");
        List<IModel> items = new SyncList<>();
        items.addAll(List.of(a, b, c, d));
        PlayingListAdapter adapter = new PlayingListAdapter(
                RuntimeEnvironment.getApplication(), items, new AtomicInteger(0), null);

        assertTrue(adapter.onItemMove(0, 2));
        assertEquals(List.of(b, c, a, d), items);
        assertTrue(adapter.onItemMove(3, 1));
        assertEquals(List.of(b, d, c, a), items);
        assertEquals(4, adapter.getItemCount());
    }
}
