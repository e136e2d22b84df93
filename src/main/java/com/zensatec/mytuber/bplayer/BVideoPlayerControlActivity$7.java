/*
 * Forwards the controller fragment's save callbacks to the player activity, posting each one onto
 * the activity's main handler so that toast, haptic and analytics work runs on that handler's
 * thread. The two toast runnables return early once the activity is destroyed or finishing, and
 * the successful-save runnable builds a custom long toast showing the saved path.
 */
package com.zensatec.mytuber.bplayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.soltara.core.bmedia.Boast;
import com.alroren.core.utils.FirebaseHelper;
import com.elnetra.gpuvideo.utils.HapticManager;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ui.main.fragment.BaseVPlayerFragment;

/** Callback from controller fragment save flow for UI feedback. */
class BVideoPlayerControlActivity$7 implements BaseVPlayerFragment.SaveCallback {
    /**
     * Owning activity; every callback reaches its mainHandler, binding and lifecycle state through
     * this reference.
     */
    public final BVideoPlayerControlActivity activity;

    public BVideoPlayerControlActivity$7(final BVideoPlayerControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSaveStarted() {
        activity.mainHandler.post(this::showSaveFailedToast);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onSaveSucceeded(final String path) {
        activity.mainHandler.post(() -> showSavedToastMessage(path));
    }

    @Override
    public void onSaveFailed() {
        activity.mainHandler.post(this::requestLegacyPermissionNoop);
    }

    private void showSaveFailedToast() {
        // The guard runs when the posted runnable executes, not when it is posted, because the
        // activity may have gone away in between.
        if (activity.isDestroyed() || activity.isFinishing()) return;
        Boast.show(activity.getApplicationContext(), R.string.screenshot_failed);
        FirebaseHelper.logEvent("capture_screenshot_failed");
    }

    private void requestLegacyPermissionNoop() {
        // Asks the activity for the legacy permission and hands it a PermissionGrantedNoop as the
        // callback.
        activity.requestLegacyPermission(new PermissionGrantedNoop());
    }

    private void showSavedToastMessage(String path) {
        if (activity.isDestroyed() || activity.isFinishing()) return;
        final Context appContext = activity.getApplicationContext();
        // No parent view exists for a toast layout, so it is inflated with a null root from the
        // application context.
        View view = LayoutInflater.from(appContext).inflate(R.layout.toast_screenshot_saved, null);
        TextView textView = view.findViewById(R.id.toast_message);
        // The text reads as the saved-screenshot string, then " : ", then the path passed to
        // onSaveSucceeded.
        textView.setText(appContext.getString(R.string.screenshot_saved) + " : " + path);
        Toast toast = new Toast(appContext);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
        // Haptic feedback is attached to the player root view, so it needs the activity binding to
        // still exist, which the guard above helps ensure.
        HapticManager.INSTANCE.performFlaggedHapticFeedback(activity.binding.playerRoot);
        FirebaseHelper.logEvent("capture_screenshot_done");
    }
}
