package com.zensatec.mytuber.ui.main.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.soltara.core.bmedia.model.AudioModel;
import com.zensatec.mytuber.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** "Set as ringtone" without the write-settings permission leads to that setting for this app. */
@RunWith(RobolectricTestRunner.class)
public class MoreLMusicBottomSheetDialogTest {

    @Test
    public void ringtoneAsksForWriteSettingsOfThisApp() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ERRORED);
        AudioModel song = new AudioModel();
        song.setPath("/sdcard/Music/dawn.mp3");

        MoreLMusicBottomSheetDialog sheet = MoreLMusicBottomSheetDialog.newInstance(0, song, List.of(song));
        sheet.show(activity.getSupportFragmentManager(), "more");
        shadowOf(Looper.getMainLooper()).idle();
        sheet.requireView().findViewById(R.id.btn_ringtone).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RingtonePermissDialogFragment ask = (RingtonePermissDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("RingtonePermissDialogFragment");
        assertNotNull(ask);
        ask.requireView().findViewById(R.id.u9).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, started.getAction());
        assertEquals("package:" + activity.getPackageName(), started.getDataString());
    }
}
