package com.zensatec.mytuber.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.provider.Settings;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zensatec.mytuber.R;
import com.zensatec.mytuber.WHomeActivity;
import com.zensatec.mytuber.databinding.FragmentUninstallBinding;
import com.zensatec.mytuber.ui.main.LanguageActivity;
import com.zensatec.mytuber.ui.main.UninstallActivity;
import com.zensatec.mytuber.ui.main.dialog.DialogRateFragment;
import com.zensatec.mytuber.ui.main.fragment.HistoryFragment;
import com.zensatec.mytuber.ui.main.fragment.SettingFragment;
import com.zensatec.mytuber.ui.main.fragment.uninstall.FragmentUninstall;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Settings, the language, feedback and rating, and the uninstall survey of the launcher's shortcut. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void close() {
        for (ActivityController<?> screen : opened) screen.pause().stop().destroy();
    }

    WHomeActivity home() throws Exception {
        WHomeActivity home = Home.open();
        opened.add(Home.controller);
        return home;
    }

    <T extends Activity> T started(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, next).setup();
        opened.add(screen);
        Home.idle();
        return screen.get();
    }

    @Test
    public void aLanguagePickedInTheSettingsRestartsTheHomeScreenInIt() throws Exception {
        WHomeActivity home = home();
        Home.tap(home.binding.ivSetting);
        SettingFragment settings = (SettingFragment) Home.overlay(home);

        Home.tap(settings.binding.btnSelectLang);
        LanguageActivity language = started(home, LanguageActivity.class);
        Home.await(() -> ((RecyclerView) language.findViewById(R.id.l7)).getAdapter().getItemCount() > 0);
        ((EditText) language.findViewById(R.id.r1)).setText("fren");
        RecyclerView list = language.findViewById(R.id.l7);
        assertEquals(1, list.getAdapter().getItemCount());
        Home.tap(Home.row(list, 0));
        Home.tap(language.findViewById(R.id.w3));

        assertTrue(language.isFinishing());
        WHomeActivity again = started(language, WHomeActivity.class);
        assertEquals("fr", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void feedbackWritesAMailAndRatingOpensTheStorePage() throws Exception {
        WHomeActivity home = home();
        Home.tap(home.binding.ivSetting);
        Home.tap(((SettingFragment) Home.overlay(home)).binding.btnFeedback);
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());

        Home.back(home);
        Home.tab(home, R.id.C2);
        Home.tap(Home.page(home, HistoryFragment.class).binding.btnRate);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("market://details?id=" + home.getPackageName(), store.getDataString());
    }

    @Test
    public void theRatePromptComesOnTheSecondStartAndGoesOnceRated() throws Exception {
        assertNull(home().getSupportFragmentManager().findFragmentByTag("DialogRateFragment"));
        WHomeActivity home = home();
        DialogRateFragment rate = (DialogRateFragment) home.getSupportFragmentManager().findFragmentByTag("DialogRateFragment");

        Home.tap(rate.binding.yesButton);
        Home.tap(rate.binding.yesButton);
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        assertNull(home.getSupportFragmentManager().findFragmentByTag("DialogRateFragment"));
        assertNull(home().getSupportFragmentManager().findFragmentByTag("DialogRateFragment"));
    }

    @Test
    public void theUninstallShortcutAsksWhyThenOpensTheAppsDetails() throws Exception {
        WHomeActivity home = home();
        Intent shortcut = null;
        for (ShortcutInfo info : home.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            if (info.getIntent().getComponent().getClassName().equals(UninstallActivity.class.getName())) {
                shortcut = info.getIntent();
            }
        }
        ActivityController<UninstallActivity> controller = Robolectric.buildActivity(UninstallActivity.class, shortcut).setup();
        opened.add(controller);
        Home.idle();
        UninstallActivity survey = controller.get();
        FragmentUninstallBinding binding = ((FragmentUninstall) survey.getSupportFragmentManager().getFragments().get(0)).getBinding();

        assertEquals(6, binding.rcvUninstall.getAdapter().getItemCount());
        while (shadowOf(survey).getNextStartedActivity() != null) { } // the start's permission request
        Home.tap(binding.tvUninstall);
        Intent details = shadowOf(survey).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:" + survey.getPackageName(), details.getDataString());

        Home.tap(binding.tvCancel);
        assertEquals(WHomeActivity.class.getName(), shadowOf(survey).getNextStartedActivity().getComponent().getClassName());
        assertTrue(survey.isFinishing());
    }
}
