package com.zensatec.mytuber.ui.main.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.soltara.core.bmedia.pref.MPrefUtil;
import com.soltara.core.bmedia.task.SortTask;
import com.zensatec.mytuber.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The sort dialog of the song list: the chosen key and order reach the list and come back next time. */
@RunWith(RobolectricTestRunner.class)
public class SortDialogFragmentTest {

    private static final String KEY = "core.bmedia.PREF_KEY_AUDIO_SORTBY";

    private SortDialogFragment show(AppCompatActivity activity, List<SortTask.SortBy> applied) {
        SortDialogFragment dialog = SortDialogFragment.newInstance(KEY);
        dialog.setListener((SortDialogFragment.IOnSortApply) (sortBy, d) -> applied.add(sortBy));
        dialog.show(activity.getSupportFragmentManager(), "sort");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static int mark(SortDialogFragment dialog, int id) {
        ImageView view = dialog.requireView().findViewById(id);
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void appliedChoiceReachesTheListenerAndIsRestored() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<SortTask.SortBy> applied = new ArrayList<>();

        SortDialogFragment dialog = show(activity, applied);
        dialog.requireView().findViewById(R.id.m8).performClick(); // size
        dialog.requireView().findViewById(R.id.M6).performClick(); // A to Z
        dialog.requireView().findViewById(R.id.v9).performClick(); // apply
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(SortTask.SortBy.SORT_BY_SIZE_A_Z), applied);
        assertEquals(SortTask.SortBy.SORT_BY_SIZE_A_Z,
                MPrefUtil.getSortBy(activity, KEY, SortTask.SortBy.SORT_BY_NAME_A_Z));

        // Opened again, the dialog marks the saved key and order; closing it applies nothing.
        dialog = show(activity, applied);
        assertEquals(R.drawable.r2, mark(dialog, R.id.S0));
        assertEquals(R.drawable.z6, mark(dialog, R.id.P0));
        assertEquals(R.drawable.r2, mark(dialog, R.id.R0));
        dialog.requireView().findViewById(R.id.A9).performClick();
        assertEquals(1, applied.size());
    }

    @Test
    public void aChoiceAfterTurningTheScreenIsSavedForTheList() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        show(controller.get(), new ArrayList<>());
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        SortDialogFragment dialog = (SortDialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("sort");
        dialog.requireView().findViewById(R.id.m8).performClick(); // size
        dialog.requireView().findViewById(R.id.M6).performClick(); // A to Z
        dialog.requireView().findViewById(R.id.v9).performClick(); // apply
        assertEquals(SortTask.SortBy.SORT_BY_SIZE_A_Z,
                MPrefUtil.getSortBy(controller.get(), KEY, SortTask.SortBy.SORT_BY_NAME_A_Z));
    }
}
