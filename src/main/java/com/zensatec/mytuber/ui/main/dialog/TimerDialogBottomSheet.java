/*
 * Lets the user pick a sleep timer of 15, 30, 45 or 60 minutes or end-of-song, or turn the timer
 * off, and shows how much time is left. The timer state itself lives in SleepTimerUtil; this sheet
 * only reads it and writes to it. setupData labels the options, draws the remaining time once and
 * starts a one-second main-thread interval that redraws it on every tick. The interval is held in
 * a SerialDisposable, and a non-null value there is what isTimerRunning reports. updateTimerLabel
 * and onDismiss clear it again. A click changes the timer, refreshes the host's sleep icon,
 * dismisses the sheet and forwards the view id to the listener.
 */
package com.zensatec.mytuber.ui.main.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.soltara.core.bmedia.WToast;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ads.NativeAdHelper;
import com.zensatec.mytuber.base.BaseWTubeDialogBottomSheet;
import com.zensatec.mytuber.bplayer.BVideoPlayerActivity;
import com.zensatec.mytuber.bplayer.BVideoPlayerControlActivity;
import com.zensatec.mytuber.bplayer.util.TimeUtil;
import com.zensatec.mytuber.common.SleepTimerUtil;
import com.zensatec.mytuber.player.helper.PlayerHelper;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.SerialDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;

import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

public class TimerDialogBottomSheet extends BaseWTubeDialogBottomSheet implements View.OnClickListener {

    /**
     * Setting a new value disposes the old one, and the held value doubles as the running flag for
     * the countdown.
     */
    @NonNull
    public final SerialDisposable countdownDisposable = new SerialDisposable();

    public TextView option15Text, option30Text, option45Text, option60Text, turnOffText;
    public FrameLayout nativeAdContainer;
    public BVideoPlayerControlActivity activity;

    /**
     * The activity is stored in a plain field, not in the arguments, so it can be null;
     * setSleepTimer guards against that with Optional.
     */
    public static TimerDialogBottomSheet newInstance(BVideoPlayerControlActivity activity) {
        TimerDialogBottomSheet sheet = new TimerDialogBottomSheet();
        sheet.activity = activity;
        return sheet;
    }

    public boolean isTimerRunning() {
        return countdownDisposable.get() != null;
    }

    /**
     * The tick count is ignored; each emission only redraws the label from SleepTimerUtil.
     */
    public final void onTimerTick(Long tick) throws Throwable {
        updateTimerLabel();
    }

    /**
     * The guard keeps an existing interval instead of disposing and recreating it, so repeated
     * calls do not restart the one-second phase.
     */
    public void startCountdown() {
        if (!isTimerRunning()) {
            countdownDisposable.set(createCountdownObservable());
        }
    }

    /**
     * set(null) disposes the held subscription and empties the holder, so isTimerRunning becomes
     * false and a later startCountdown can subscribe again.
     */
    public void stopCountdown() {
        if (isTimerRunning()) {
            countdownDisposable.set(null);
        }
    }

    public final void refreshTimerLabel() {
        updateTimerLabel();
    }

    /**
     * The host icon is updated through the stored activity; onClick later updates it again through
     * getActivity.
     */
    public final void setSleepTimer(int minute) {
        SleepTimerUtil.startTimer(TimeUtil.minutesToMillis(minute));
        Optional.ofNullable(activity).ifPresent(BVideoPlayerControlActivity::updateSleepIcon);
    }

    // Shows the remaining sleep time, or hides the label and stops ticking when no timer is set
    public final void updateTimerLabel() {
        if (SleepTimerUtil.isTimerRunning()) {
            turnOffText.setVisibility(View.VISIBLE);
            // End-of-song mode shows fixed text instead of a countdown, but the interval keeps
            // ticking.
            if (SleepTimerUtil.isEndOfSongMode()) {
                String result = String.format(Locale.US, "%s <font color=#8452F3>(%s)</font>",
                        getString(R.string.i9),
                        getString(R.string.C1));
                turnOffText.setText(Html.fromHtml(result));
            } else {
                // Integer division truncates: 1999 ms gives 1 second, but 999 ms gives 0, so the
                // label is hidden during the last partial second.
                int secondLeft = SleepTimerUtil.getRemainingMillis() / 1000;
                if (secondLeft > 0) {
                    String time = String.format(Locale.US, "%s %s", TimeUtil.formatDuration(secondLeft), getString(R.string.u3));
                    String result = String.format(Locale.US, "%s <font color=#8452F3>(%s)</font>",
                            getString(R.string.i9),
                            time);
                    turnOffText.setText(Html.fromHtml(result));
                } else {
                    // This runs inside a tick, so the interval disposes itself once the timer has
                    // expired.
                    stopCountdown();
                    turnOffText.setVisibility(View.GONE);
                }
            }
        } else {
            stopCountdown();
            turnOffText.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViews() {
        // setupData and initListeners read these fields, so this lookup has to run first.
        option15Text = (TextView) findViewById3(R.id.n9);
        option30Text = (TextView) findViewById3(R.id.o9);
        option45Text = (TextView) findViewById3(R.id.p9);
        option60Text = (TextView) findViewById3(R.id.q9);
        turnOffText = (TextView) findViewById3(R.id.Tb);
        nativeAdContainer = (FrameLayout) findViewById3(R.id.z6);
    }

    @Override
    public void initListeners() {
        findViewById3(R.id.n9).setOnClickListener(this);
        findViewById3(R.id.o9).setOnClickListener(this);
        findViewById3(R.id.p9).setOnClickListener(this);
        findViewById3(R.id.q9).setOnClickListener(this);

        // Ya has no branch in onClick, so it only refreshes the icon, dismisses the sheet and
        // notifies the listener, with no toast.
        findViewById3(R.id.Jb).setOnClickListener(this);
        findViewById3(R.id.Ya).setOnClickListener(this);
        findViewById3(R.id.Tb).setOnClickListener(this);

        // The ad loads only when both the container and its shimmer child exist; otherwise the
        // sheet shows without it.
        if (nativeAdContainer != null) {
            ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) nativeAdContainer.findViewById(R.id.d8);
            if (shimmerContainer != null) {
                NativeAdHelper.loadWithShimmer(getActivity(),
                        R.layout.z2,
                        shimmerContainer, nativeAdContainer, false, false, null, null);
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.Tb) {
            // Turning off shows its own toast, so it is excluded from the confirmation toast
            // further down.
            WToast.showToastText(requireContext(), getString(R.string.U8));
            SleepTimerUtil.resetTimer("SleepTimer.TurnOff");
        } else if (id == R.id.n9) {
            setSleepTimer(15);
        } else if (id == R.id.o9) {
            setSleepTimer(30);
        } else if (id == R.id.p9) {
            setSleepTimer(45);
        } else if (id == R.id.q9) {
            setSleepTimer(60);
        } else if (id == R.id.Jb) {
            SleepTimerUtil.startEndOfSongTimer();
        }
        // The confirmation toast shows for the four minute options and end-of-song.
        if (v.getId() != R.id.Ya && v.getId() != R.id.Tb) {
            String s = getString(R.string.P7);
            WToast.showToastText(requireContext(), s);
        }
        // This runs for every click, Ya and Tb included.
        Optional.ofNullable((BVideoPlayerActivity) getActivity()).ifPresent(BVideoPlayerActivity::updateSleepIcon);
        dismiss();
        // The listener is told after dismiss, with the clicked id and this sheet.
        if (listener instanceof OnButtonClick) {
            ((OnButtonClick) listener).onButtonClick(v.getId(), this);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Stopping first keeps ticks from writing to turnOffText after the sheet is gone.
        stopCountdown();
        super.onDismiss(dialog);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m0;
    }

    @Override
    public void setupData() {
        option15Text.setText(String.format(Locale.US, "%d %s", 15, getString(R.string.Q3)));
        option30Text.setText(String.format(Locale.US, "%d %s", 30, getString(R.string.Q3)));
        option45Text.setText(String.format(Locale.US, "%d %s", 45, getString(R.string.Q3)));
        // The fourth option is shown as 1 with a separate unit string, while its click still sets
        // 60 minutes.
        option60Text.setText(String.format(Locale.US, "%d %s", 1, getString(R.string.h3)));
        // This draws the label right away, because the interval's first emission comes only after
        // one second.
        refreshTimerLabel();
        startCountdown();
    }

    // Refreshes the label once per second on the main thread
    public final Disposable createCountdownObservable() {
        // Both the initial delay and the period are 1000 ms. An interval never completes, so only
        // an error ends it, and that error goes to logError.
        return Observable.interval(1000L, 1000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::onTimerTick,
                        TimerDialogBottomSheet::logError,
                        Functions.EMPTY_ACTION);
    }

    public static void logThrowable(Throwable throwable) throws Throwable {
        throwable.getMessage();
    }

    public static void logError(Throwable throwable) {
        // This is the interval's error consumer; it only reads the message.
        throwable.getMessage();
    }
}
