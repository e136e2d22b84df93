package com.zensatec.mytuber.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.PixelFormat;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.soltara.core.bmedia.MediaStoreFixture;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.WHomeActivity;
import com.zensatec.mytuber.common.HideVideoUtil;
import com.zensatec.mytuber.common.SharedPreferencesUtil;
import com.zensatec.mytuber.ui.main.cus.view.KeypadNumberView;
import com.zensatec.mytuber.ui.main.dialog.HideVideoDialog;
import com.zensatec.mytuber.ui.main.dialog.MoreItemHideDialogBottomSheet;
import com.zensatec.mytuber.ui.main.dialog.PasswordDialogFragment;
import com.zensatec.mytuber.ui.main.fragment.HistoryFragment;
import com.zensatec.mytuber.ui.main.fragment.hidevideo.FolderVideoFragment;
import com.zensatec.mytuber.ui.main.fragment.hidevideo.HideVideoFragment;
import com.zensatec.mytuber.ui.main.fragment.hidevideo.VideosInFolderFragment;
import com.zensatec.mytuber.ui.main.fragment.passcode.PasswordFragment;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The private vault from the History tab: passcode, hiding a folder's videos, unhiding, deleting. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaScannerShadow.class)
public class VaultScreenTest {

    static void type(KeypadNumberView keypad, String pin) {
        for (char digit : pin.toCharArray()) {
            View key = keypad.findViewById(keypad.getResources().getIdentifier("number_" + digit, "id",
                    keypad.getContext().getPackageName()));
            Home.tap(key);
        }
    }

    @Test
    public void aPasscodeOpensTheVaultWhereVideosAreHiddenUnhiddenAndDeleted() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO);
        MediaStoreFixture.install();
        File camera = new File(Environment.getExternalStorageDirectory(), "Camera");
        File cat = MediaStoreFixture.add(RuntimeEnvironment.getApplication(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                camera, "cat.mp4", "cat", 30_000, 16, 1_700_000_000L, null, null);
        File dog = MediaStoreFixture.add(RuntimeEnvironment.getApplication(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                camera, "dog.mp4", "dog", 30_000, 16, 1_700_000_100L, null, null);
        WHomeActivity home = Home.open();

        Home.tab(home, R.id.C2);
        HistoryFragment history = Home.page(home, HistoryFragment.class);
        Home.tap(Home.row(history.binding.rvControlCenter, 3));
        PasswordFragment password = (PasswordFragment) Home.overlay(home);
        // the screens over the tabs hide them
        assertTrue(home.findViewById(R.id.q).getZ() >= home.binding.bottomNavigation.getZ());
        assertEquals(PixelFormat.OPAQUE, password.requireView().getBackground().getOpacity());
        type(password.getBinding().keyPad, "1234");
        assertEquals(home.getString(R.string.confirm_passcode), password.getBinding().titlePass.getText().toString());
        type(password.getBinding().keyPad, "1234");
        assertEquals("1234", SharedPreferencesUtil.INSTANCE.getPassCodeHideVideo());
        PasswordDialogFragment told = (PasswordDialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag(PasswordDialogFragment.class.getSimpleName());
        Home.tap(told.getBinding().doneText);
        HideVideoFragment vault = (HideVideoFragment) Home.overlay(home);
        assertEquals(PixelFormat.OPAQUE, vault.requireView().getBackground().getOpacity());

        Home.tap(vault.binding.fbOpenFolder);
        FolderVideoFragment folders = (FolderVideoFragment) Home.overlay(home);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Home.tap(Home.row(folders.binding.rvHideItem, 0).findViewById(R.id.B1));
        VideosInFolderFragment videos = (VideosInFolderFragment) Home.overlay(home);
        Home.tap(Home.row(videos.binding.rvHideItem, 0));
        Home.tap(Home.row(videos.binding.rvHideItem, 1));
        Home.tap(videos.binding.llMoveToPrivacy);
        Home.await(() -> Home.overlay(home) == folders);
        assertFalse(cat.exists() || dog.exists());
        Home.back(home);
        assertTrue(Home.overlay(home) == vault);
        Home.await(() -> vault.binding.rvHideItem.getAdapter().getItemCount() == 2);
        assertEquals(2, new File(HideVideoUtil.getVideosDir()).list().length);

        // unhide the first: it goes back where it was
        Home.tap(Home.row(vault.binding.rvHideItem, 0).findViewById(R.id.S3));
        Home.tap(vault.getMoreItemDialog().requireView().findViewById(R.id.v6));
        HideVideoDialog confirm = (HideVideoDialog) home.getSupportFragmentManager().findFragmentByTag("HideVideoDialog");
        Home.tap(confirm.getBinding().confirmText);
        Home.await(() -> vault.getLoadingDialog().getFinished());
        Home.tap(vault.getLoadingDialog().binding.cancelText);
        Home.await(() -> vault.binding.rvHideItem.getAdapter().getItemCount() == 1);
        assertTrue(dog.exists() || cat.exists());

        // delete the other for good
        Home.tap(Home.row(vault.binding.rvHideItem, 0).findViewById(R.id.S3));
        Home.tap(vault.getMoreItemDialog().requireView().findViewById(R.id.l1));
        confirm = (HideVideoDialog) home.getSupportFragmentManager().findFragmentByTag(HideVideoDialog.class.getSimpleName());
        Home.tap(confirm.getBinding().confirmText);
        Home.await(() -> vault.binding.rvHideItem.getAdapter().getItemCount() == 0);
        assertEquals(0, new File(HideVideoUtil.getVideosDir()).list().length);
        assertFalse(dog.exists() && cat.exists());
    }

    @Test
    public void theVaultAsksForThePasscodeAgainAfterTheAppWasLeft() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO);
        WHomeActivity home = Home.open();
        SharedPreferencesUtil.INSTANCE.setPassCodeHideVideo("2468");

        Home.tab(home, R.id.C2);
        Home.tap(Home.row(Home.page(home, HistoryFragment.class).binding.rvControlCenter, 3));
        PasswordFragment password = (PasswordFragment) Home.overlay(home);
        assertEquals(home.getString(R.string.enter_passcode), password.getBinding().titlePass.getText().toString());
        type(password.getBinding().keyPad, "1111");
        assertEquals(home.getString(R.string.wrong_passcode), password.getBinding().titlePass.getText().toString());
        assertTrue(Home.overlay(home) == password);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        type(password.getBinding().keyPad, "2468");
        Home.idle();
        HideVideoFragment vault = (HideVideoFragment) Home.overlay(home);

        // the user leaves the app and comes back: the vault is locked until the passcode is typed
        Home.controller.pause().stop();
        Home.controller.start().resume();
        Home.idle();
        PasswordFragment lock = (PasswordFragment) Home.overlay(home);
        assertTrue(lock.getReturnOnSuccess());
        type(lock.getBinding().keyPad, "2468");
        assertTrue(Home.overlay(home) == vault);
    }
}
