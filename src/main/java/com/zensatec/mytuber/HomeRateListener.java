/*
 * Handles the three outcomes of the rating dialog: a cancel asks BRateApp to remind later, and
 * either rating marks the app as rated, then sends a low score to a feedback email and a high
 * score to the store page.
 */
package com.zensatec.mytuber;

import com.dallavan.core.BRateApp;
import com.dallavan.core.BUtils;
import com.zensatec.mytuber.common.AppUtils;
import com.zensatec.mytuber.ui.main.dialog.RateDialog;

import java.util.Locale;

class HomeRateListener implements RateDialog.IDialogRateListener {
    public final WHomeActivity activity;

    public HomeRateListener(final WHomeActivity home) {
        activity = home;
    }

    @Override
    public void onCancel() {
        BRateApp.remindLater(activity.getApplicationContext());
    }

    @Override
    public void onRateLowStars() {
        BRateApp.setRated(activity.getApplicationContext());
        AppUtils.sendFeedbackEmail(activity, String.format(Locale.US, "[%s]:Rating-Feedback", "wTuber"), "support@mail.example");
    }

    @Override
    public void onRateHighStars() {
        BRateApp.setRated(activity.getApplicationContext());
        BUtils.openStorePage(activity.getApplicationContext());
    }
}
