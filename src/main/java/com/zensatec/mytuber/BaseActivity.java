/*
 * Common base for the app's activities: it registers each instance with ActivityController for its
 * lifetime, applies the saved locale and an optional theme, and routes the back button to an
 * overridable hook. Permission checks and requests branch on API level, and request results reach
 * RxPermissions subscribers that call a PermissionInterface on success or show a settings or
 * permission dialog on denial. A stop-video dialog is queued through pendingStopMessage and
 * stopMessagePending, so a call that cannot show it is retried in onResume. Fragment helpers wrap
 * add, replace and pop transactions, and static helpers hide, show or pad around the system bars.
 */
package com.zensatec.mytuber;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dallavan.core.BUtils;
import com.soltara.core.bmedia.PermsUtil;
import com.soltara.core.bmedia.WToast;
import com.soltara.core.bmedia.model.IModel;
import com.soltara.core.bmedia.task.BAsyncTask;
import com.soltara.core.bmedia.ui.custom.BResource;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.zensatec.mytuber.bplayer.BVideoPlayerControlActivity;
import com.zensatec.mytuber.model.StopMessage;
import com.zensatec.mytuber.ui.main.dialog.CreatePlaylistDialogFragment;
import com.zensatec.mytuber.ui.main.dialog.PlaylistBottomSheetDialog;
import com.zensatec.mytuber.ui.main.dialog.StopVideoDialogFragment;
import com.zensatec.mytuber.ui.main.fragment.passcode.PasswordFragment;
import com.zensatec.mytuber.util.LocaleHelper;
import com.zensatec.mytuber.util.PermissionUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class BaseActivity extends AppCompatActivity {
    /**
     * Passed as the request code to BUtils.showPermissionDialog in both denial paths below.
     */
    public static final int REQUEST_CODE = 539101218;
    /**
     * Sentinel compared with BResource's state value in onCreate; -1 means no theme override is
     * applied.
     */
    public final int unsetValue = -1;
    public final int initialValue = 1;
    /**
     * Starts true and is true again between onStop and the next onResume; read through isStopped.
     */
    public final AtomicBoolean stopped = new AtomicBoolean(true);
    /**
     * View handed to WindowInsetsControllerCompat in the edge-to-edge helpers; null until
     * assigned.
     */
    public View rootView;
    /**
     * Set in onCreate from the PICTURE_IN_PICTURE system feature.
     */
    public boolean pipSupported = false;
    public final Object lock = new Object();
    /**
     * Stop message still waiting to be shown; paired with stopMessagePending and replayed from
     * onResume.
     */
    public final AtomicReference<StopMessage> pendingStopMessage = new AtomicReference<>();
    public final AtomicBoolean pendingRequest = new AtomicBoolean(false);
    public final AtomicBoolean stopMessagePending = new AtomicBoolean(false);
    public final int activityRequestCode = 1309;
    /**
     * Created in onCreate, so every request method below needs onCreate to have run first, or it
     * dereferences null.
     */
    public RxPermissions rxPermissions;

    public BAsyncTask asyncTask = new BAsyncTask();
    /**
     * The context exactly as attachBaseContext received it, before the saved locale is applied.
     */
    public Context baseContext;
    /**
     * Ignores the adapter and opens the new-playlist dialog for the given items, passing null as
     * the dialog.
     */
    public PlaylistBottomSheetDialog.OnPlaylistDataAdded playlistDataListener = (playlistList, adapter) ->
            showCreatePlaylistDialog(playlistList, null);


    /**
     * Three tiers. On API 33+ it defers to hasPermission(ALL_FILE): READ_MEDIA_VIDEO plus
     * READ_MEDIA_AUDIO on 33, PermissionUtils.hasAllFilesPermission on 34+. On API 30–32 it needs
     * all-files access via isExternalStorageManager. Below 30, legacy read and write must both be
     * granted, where 0 is PERMISSION_GRANTED.
     */
    public static boolean hasStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            return hasPermission(context, TypePermission.ALL_FILE);


        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        } else {
            boolean hasPermissionGetData = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == 0;
            boolean hasPermissionPutData = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0;
            return hasPermissionGetData && hasPermissionPutData;
        }


    }

    /**
     * Notification permission exists only from API 33, so earlier versions report true.
     */
    public static boolean hasNotificationPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return PermsUtil.hasPermissions(context, Manifest.permission.POST_NOTIFICATIONS);
        } else {
            return true;
        }
    }

    /**
     * Asks AppOpsManager whether this app's uid may enter picture-in-picture. Any mode other than
     * MODE_ALLOWED gives false, as does every version before API 26.
     */
    public static boolean isPictureInPictureAllowed(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            return appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, context.getApplicationInfo().uid, context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
        } else {
            return false;
        }
    }

    /**
     * Above API 29 only read access is checked; up to API 29 read and write must both be held.
     */
    public static boolean hasLegacyStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            return PermsUtil.hasPermissions(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        } else {
            return PermsUtil.hasPermissions(context, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }


    /**
     * True if either the media check or the video check in PermissionUtils passes.
     */
    public static boolean hasMediaAccess(Context context) {
        return PermissionUtils.hasMediaPermission(context) || PermissionUtils.INSTANCE.hasVideoPermission(context);
    }

    /**
     * No-op result callback; settingsLauncher uses it because returning from settings needs no
     * handling.
     */
    public static void discardActivityResult(ActivityResult data) {

    }

    public static void discardActivityResultSilently(ActivityResult data) {

    }

    /**
     * Returns true as soon as any fragment is both added and an instance of one of the classes. An
     * empty class list gives false, and any exception during the scan is logged and also gives
     * false.
     */
    public static boolean hasAddedFragmentOf(FragmentManager fm, @NonNull Class<?>... classModels) {
        try {
            List<Fragment> fragments = fm.getFragments();
            for (Fragment f : fragments) {
                for (Class<?> clazz : classModels) {
                    if (f.isAdded() && clazz.isInstance(f)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Order matters. ALL_FILE on API 34+ and VIDEO on any API go to PermissionUtils before the
     * generic path. Other types use getPermissionsFor on API 33+, and below 33 every type falls
     * back to the legacy storage check; for example AUDIO on API 31 returns
     * hasLegacyStoragePermission.
     */
    public static boolean hasPermission(Context context, TypePermission typePermission) {
        if (typePermission == TypePermission.ALL_FILE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return PermissionUtils.hasAllFilesPermission(context);
        }
        if (typePermission == TypePermission.VIDEO) {
            return PermissionUtils.hasVideoPermission(context);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            final String[] permissions = getPermissionsFor(typePermission);
            return PermsUtil.hasPermissions(context, permissions);
        } else {
            return hasLegacyStoragePermission(context);
        }
    }


    @Override
    public void attachBaseContext(Context base) {
        baseContext = base;
        // super receives the context returned by LocaleHelper, so the activity's resources come
        // from that context rather than from base.
        super.attachBaseContext(LocaleHelper.INSTANCE.applySavedLocale(base));
    }

    @SuppressLint("InlinedApi")
    public static String[] getPermissionsFor(TypePermission typePermission) {
        String[] p;
        // A null type throws NullPointerException here; the default branch is not reached by any
        // of the four current constants.
        switch (typePermission) {
            case VIDEO:
                p = new String[]{Manifest.permission.READ_MEDIA_VIDEO};
                break;
            case AUDIO:
                p = new String[]{Manifest.permission.READ_MEDIA_AUDIO};
                break;
            case ALL_FILE:
                p = new String[]{Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO};
                break;
            case NOTIFICATION:
                p = new String[]{Manifest.permission.POST_NOTIFICATIONS};
                break;
            default:
                p = new String[]{Manifest.permission.READ_MEDIA_VIDEO};
                break;
        }
        // On API 34+, VIDEO also asks for READ_MEDIA_VISUAL_USER_SELECTED. For example VIDEO
        // yields two permissions on API 34 but only READ_MEDIA_VIDEO on 33; ALL_FILE is not
        // widened.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && typePermission == TypePermission.VIDEO) {
            p = new String[]{Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED};
        }
        return p;
    }

    public void onModelSet(IModel model) {

    }

    public final boolean isStopped() {
        return stopped.get();
    }

    /**
     * The dialog argument is not used; the keys go straight to CreatePlaylistDialogFragment.
     */
    public final void showCreatePlaylistDialog(List<IModel> keys, DialogFragment dl) {

        CreatePlaylistDialogFragment.showAddToNewPlaylist(this, keys);
    }

    /**
     * Result callback of passcodeLauncher. It ignores the result and, only when storage access is
     * held, stacks a PasswordFragment into container R.id.q with a back stack entry.
     */
    public final void showPasscodeIfNeeded(ActivityResult result) {

        if (!hasStoragePermission(this)) return;
        addFragment(PasswordFragment.create(false, false, false), R.id.q);
    }

    /**
     * Acts only on API 35+ with a non-null view: the window stops fitting system windows, and the
     * view is padded by the system-bar insets on every inset dispatch.
     */
    public void setSDK35(@Nullable View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && view != null) {
            getWindow().setDecorFitsSystemWindows(false);
            ViewCompat.setOnApplyWindowInsetsListener(view, BaseActivity::applyInsetsListener);
        }
    }


    public void onSetupComplete() {

    }

    /**
     * Plain remove and commit with no back stack entry, so pressing back does not restore the
     * fragment.
     */
    public void removeFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commit();
    }

    public void replaceFragment(Fragment fragment, int id) {
        replaceFragmentTransaction(fragment, id, true);
    }

    /**
     * The back stack entry is named by the fragment's simple class name, which popFragment later
     * looks up. With addToBackStack false, back cannot undo the replace.
     */
    public void replaceFragmentTransaction(Fragment fragment, int id, boolean addToBackStack) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(id, fragment);

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        fragmentTransaction.commit();
    }

    /**
     * Below API 33 nothing is requested and p is never called. On API 34+, while the player is in
     * picture-in-picture, a toast is shown first, but the request still goes ahead.
     */
    public void requestNotificationPermission(PermissionInterface p, boolean goSetting) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && BVideoPlayerControlActivity.isInPipMode("requestPermission")) {
            WToast.showToastText(getApplicationContext(), getString(R.string.d4));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            rxPermissions.request(getPermissionsFor(TypePermission.NOTIFICATION)).subscribe(granted -> onPermissionResult(p, goSetting, granted));
        }
    }

    /**
     * On grant, calls p when it is present. On denial, opens the settings prompt only when
     * goSetting is true and otherwise does nothing.
     */
    public final void onPermissionResult(PermissionInterface p, boolean goSetting, Boolean granted) throws Throwable {
        if (granted) {
            if (p != null) {
                p.onGranted();
            }
        } else {
            if (goSetting) {
                showOpenSettingsDialog();
            }
        }

    }

    /**
     * Both launchers are registered in field initializers, during construction, which meets the
     * Activity Result rule that registration happens before the activity is started.
     */
    public final ActivityResultLauncher<Intent> passcodeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            this::showPasscodeIfNeeded);

    public ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            BaseActivity::discardActivityResult);


    /**
     * Above API 29 only READ_EXTERNAL_STORAGE is requested; up to 29, write is requested too. The
     * observer receives RxPermissions' single combined result.
     */
    public void requestStoragePermission(Observer<Boolean> observer) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && BVideoPlayerControlActivity.isInPipMode("requestPermission")) {
            WToast.showToastText(getApplicationContext(), getString(R.string.d4));
        }
        String[] p;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            p = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        } else {
            p = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        rxPermissions.request(p).subscribe(observer);
    }


    /**
     * On API 33+ the typed media permissions are requested; older versions ignore the type and
     * request storage access.
     */
    public void requestPermission(Observer<Boolean> observer, TypePermission typePermission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && BVideoPlayerControlActivity.isInPipMode("requestPermission")) {
            WToast.showToastText(getApplicationContext(), getString(R.string.d4));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            rxPermissions.request(getPermissionsFor(typePermission)).subscribe(observer);
        } else {
            requestStoragePermission(observer);
        }


    }

    /**
     * The grant is re-checked with hasLegacyStoragePermission before p runs. On denial the shared
     * permission dialog appears, and its button only shows a toast. Errors and completion are
     * ignored.
     */
    public void requestLegacyPermission(final PermissionInterface p) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && BVideoPlayerControlActivity.isInPipMode("requestPermission")) {
            WToast.showToastText(getApplicationContext(), getString(R.string.d4));
        }
        requestStoragePermission(
                new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted && hasLegacyStoragePermission(getApplicationContext())) {
                            if (p != null) {
                                p.onGranted();
                            }
                        } else {

                            BUtils.showPermissionDialog(BaseActivity.this,
                                    R.style.a,
                                    REQUEST_CODE,
                                    (dialogInterface, i) -> {
                                        WToast.showToastText(getApplicationContext(), getString(com.dallavan.core.R.string.x2));
                                    });


                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Always creates a back stack entry named by the fragment's class.
     */
    public void addFragment(Fragment fragment, int id) {
        addFragmentTransaction(fragment, id, true);
    }

    /**
     * Below API 33 the type is ignored and the legacy storage flow runs instead.
     */
    public void requestTypedPermission(final PermissionInterface p, TypePermission typePermission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && BVideoPlayerControlActivity.isInPipMode("requestPermission")) {
            WToast.showToastText(getApplicationContext(), getString(R.string.d4));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            final String[] permissions = getPermissionsFor(typePermission);
            rxPermissions.request(permissions).subscribe(granted -> onTypedPermissionResult(typePermission, p, granted));
        } else {
            requestLegacyPermission(p);
        }

    }

    /**
     * VIDEO succeeds whenever hasPermission passes, even if RxPermissions reported false. Other
     * types need both the reported grant and a passing re-check. Otherwise the permission dialog
     * appears, and its button shows the denied toast.
     */
    public final void onTypedPermissionResult(TypePermission typePermission, PermissionInterface p, Boolean granted) throws Throwable {


        if ((typePermission == TypePermission.VIDEO && hasPermission(getApplicationContext(), typePermission)) || ((granted && hasPermission(getApplicationContext(), typePermission)))) {
            if (p != null) {
                p.onGranted();
            }
        } else {
            BUtils.showPermissionDialog(BaseActivity.this,
                    R.style.a,
                    REQUEST_CODE,
                    this::showPermissionDeniedToast);
        }
    }

    public final void showPermissionDeniedToast(DialogInterface dialogInterface, int i) {
        WToast.showToastText(getApplicationContext(), getString(com.dallavan.core.R.string.x2));
    }

    /**
     * Passes no callback, so a grant has no follow-up; a denial still shows the permission dialog.
     */
    public final void requestAllFilesPermission() {
        requestTypedPermission(null, TypePermission.ALL_FILE);
    }


    public void addFragmentTransaction(Fragment fragment, int id, boolean addToBackStack) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.add(id, fragment);

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // With addToBackStack false an entry is still pushed, only unnamed. Back still removes the
        // fragment, but popFragment's name lookup cannot match it.
        fragmentTransaction.addToBackStack(addToBackStack ? fragment.getClass().getSimpleName() : null);
        fragmentTransaction.commit();
    }

    /**
     * Tries the app's own details page first. If that intent cannot be resolved, or launching
     * fails in any other way, it retries the same action without a package URI, and a failure of
     * the retry is swallowed.
     */
    public void openAppDetailsSettings() {
        try {
            Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            settingsIntent.setData(uri);
            settingsLauncher.launch(settingsIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();

            try {
                Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                settingsLauncher.launch(settingsIntent);
            } catch (Exception ex) {
            }
        } catch (Exception e) {
            try {
                Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                settingsLauncher.launch(settingsIntent);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Pops the topmost entry named with the fragment's simple class name together with everything
     * pushed above it.
     */
    public void popFragment(Fragment f) {
        FragmentManager fm = getSupportFragmentManager();
        fm.popBackStack(f.getClass().getSimpleName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Does nothing when the container holds no added fragment.
     */
    public void popFragmentById(int fragmentId) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment f = fm.findFragmentById(fragmentId);
        if (f != null && f.isAdded())
            popFragment(f);
    }

    /**
     * The dialog cannot be cancelled, so the user must choose: the positive button opens app
     * settings, and the negative button shows the denied toast.
     */
    public void showOpenSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.a);
        builder.setTitle(R.string.X8);
        builder.setMessage(R.string.g4);
        builder.setPositiveButton(com.dallavan.core.R.string.r0, (d, w) -> openAppDetailsSettings());
        builder.setNegativeButton(R.string.c0, (d, w) -> showPermissionDeniedNotice(d, w));
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Dialog-click form of openAppDetailsSettings; both arguments are ignored.
     */
    public final void onOpenSettingsClicked(DialogInterface dialogInterface, int i) {
        openAppDetailsSettings();
    }

    public final void showPermissionDeniedNotice(DialogInterface dialogInterface, int i) {
        WToast.showToastText(getApplicationContext(), getString(com.dallavan.core.R.string.x2));
    }

    public void replaceFragmentAnimated(Fragment fragment, int id) {
        replaceFragmentAnimatedTransaction(fragment, id, true);
    }

    /**
     * The flags are set first, so if showing fails, for example because the fragment state is
     * already saved, the catch leaves them in place and onResume retries. If a
     * StopVideoDialogFragment is already added, the call returns with the flags still set. A null
     * message clears the stored message but leaves the flag set. Both are cleared only after a
     * successful show.
     */
    public void showStopVideoDialog(StopMessage message) {
        pendingStopMessage.set(message);
        stopMessagePending.set(true);
        try {
            if (message == null) {
                pendingStopMessage.set(null);
                return;
            }
            if (hasAddedFragmentOf(getSupportFragmentManager(), StopVideoDialogFragment.class))
                return;


            // The dialog's callback requests the media permissions through
            // requestAllFilesPermission.
            StopVideoDialogFragment.newInstance(message, this::requestAllFilesPermission).show(getSupportFragmentManager(),
                    StopVideoDialogFragment.class.getName());


            stopMessagePending.set(false);
            pendingStopMessage.set(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Adds on top of the container's current fragment rather than replacing it, using R.anim.d and
     * R.anim.e for the enter, exit, pop-enter and pop-exit animations.
     */
    public void replaceFragmentAnimatedTransaction(Fragment fragment, int id, boolean addToBackStack) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();

        fragmentTransaction.setCustomAnimations(R.anim.d, R.anim.e, R.anim.d, R.anim.e);
        fragmentTransaction.add(id, fragment);
        fragmentTransaction.addToBackStack(addToBackStack ? fragment.getClass().getSimpleName() : null);
        fragmentTransaction.commit();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Registered here and removed in onDestroy, so ActivityController lists only activities
        // between those two callbacks.
        ActivityController.register(this);
        // Hardware volume keys adjust the music stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        pipSupported = getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);

        // Applied after super.onCreate; a value of -1 leaves the current theme in place.
        int theme = BResource.getInstance().getStateValue();
        if (theme != unsetValue) {
            setTheme(theme);
        }
        rxPermissions = new RxPermissions(this);

        // An always-enabled callback takes every back press, so back does nothing unless a
        // subclass overrides onBackPressedAction.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressedAction();
            }
        });
    }

    public void onBackPressedAction() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        ActivityController.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        stopped.set(false);
        // Replays a stop message that could not be shown earlier.
        if (stopMessagePending.get()) {
            showStopVideoDialog(pendingStopMessage.get());
        }
    }

    @Override
    public void onStop() {
        // Marked stopped before super.onStop, so the flag is already true for the rest of the
        // stop.
        stopped.set(true);
        super.onStop();
    }


    public enum TypePermission {
        VIDEO, AUDIO, NOTIFICATION, ALL_FILE
    }

    public interface PermissionInterface {
        void onGranted();
    }

    public Fragment findFragment(int id) {
        return getSupportFragmentManager().findFragmentById(id);
    }

    /**
     * Hands the model to the onModelSet hook before the stop dialog is shown or queued.
     */
    public void stopWithModel(IModel model, StopMessage stopMessage) {
        onModelSet(model);
        showStopVideoDialog(stopMessage);
    }


    /**
     * Lets content draw behind the system bars, hides them, and lets a swipe reveal them
     * temporarily.
     */
    public void hideSystemBarsEdgeToEdge() {
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(getWindow(), rootView);
        windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());
    }

    /**
     * Reverses hideSystemBarsEdgeToEdge: content fits inside the bars again and the bars are
     * shown.
     */
    public void showSystemBarsEdgeToEdge() {
        WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
        WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(getWindow(), rootView);
        windowInsetsController.show(WindowInsetsCompat.Type.systemBars());
    }

    /**
     * Uses the platform WindowInsetsController, available from API 30; the caller supplies the
     * controller.
     */
    public static void hideSystemBars(WindowInsetsController controller) {
        controller.hide(WindowInsets.Type.systemBars());
        controller.setSystemBarsBehavior(
                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        );
    }

    /**
     * Relies on Window.getInsetsController, which exists from API 30.
     */
    public static void showSystemBars(Window window) {
        window.getInsetsController().show(WindowInsets.Type.systemBars());
    }

    /**
     * Flag-based immersive mode: it hides the status and navigation bars, lays content out as if
     * they were absent, and hides them again after a swipe reveals them.
     */
    public static void setImmersiveMode(Window window) {
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );
    }

    // Clears the flags of this activity's own window; the argument is not used
    public final void resetSystemUiVisibility(Window window) {
        getWindow().getDecorView().setSystemUiVisibility(0);
    }

    /**
     * Replaces the view's padding with the system-bar insets and returns the insets unconsumed, so
     * child views still receive them. For example, a 24 px status bar and a 48 px navigation bar
     * give padding (0, 24, 0, 48).
     */
    public static WindowInsetsCompat applyWindowInsetsPadding(View view, WindowInsetsCompat windowInsetsCompat) {
        Insets systemBarsInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(systemBarsInsets.left, systemBarsInsets.top, systemBarsInsets.right, systemBarsInsets.bottom);
        return windowInsetsCompat;
    }

    /**
     * Method-reference target for the listener installed by setSDK35.
     */
    public static WindowInsetsCompat applyInsetsListener(View view, WindowInsetsCompat insets) {
        return applyWindowInsetsPadding(view, insets);
    }

}
