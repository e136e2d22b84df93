/*
 * Shows a custom sleep-timer picker with two wheels: hours 00–23 and minutes 00–59. Item-selection
 * listeners parse the chosen label into selectedHour and selectedMinute. A wheel-change listener
 * shared by both pickers enables Confirm only when the total is not zero. Confirm starts
 * SleepTimerUtil with the total time in milliseconds, shows a toast and, if a player activity was
 * supplied, refreshes its sleep icon. initListeners dereferences the pickers bound in initViews,
 * and the selection handlers read the label lists built in setupData.
 */
package com.zensatec.mytuber.ui.main.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.aigestudio.wheelpicker.WheelPicker;
import com.soltara.core.bmedia.WToast;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.base.BaseWTubeDialogBottomSheet;
import com.zensatec.mytuber.bplayer.BVideoPlayerControlActivity;
import com.zensatec.mytuber.bplayer.util.TimeUtil;
import com.zensatec.mytuber.common.SleepTimerUtil;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Optional;

public class OtherChoiceDialogBottomSheet extends BaseWTubeDialogBottomSheet
        implements View.OnClickListener {

    public WheelPicker hourPicker, minutePicker;
    /**
     * Start at 0 to match the first label, 00, on both wheels, which is why Confirm starts
     * disabled.
     */
    public int selectedHour = 0;
    public int selectedMinute = 0;
    public ArrayList<String> hourLabels;
    public ArrayList<String> minuteLabels;
    public BVideoPlayerControlActivity playerActivity;
    public TextView confirmButton;

    // Logic to enable/disable the Confirm button based on time selection
    public final WheelPicker.OnWheelChangeListener wheelChangeListener = new WheelPicker.OnWheelChangeListener() {
        @Override
        public void onWheelScrollStateChanged(int state) {

        }

        @Override
        public void onWheelSelected(int position) {
            // Checks the combined time because both wheels share this listener. For example, 0h 0m
            // disables Confirm, while 0h 5m or 2h 0m enables it.
            if (selectedHour == 0 && selectedMinute == 0) {
                disableConfirmButtonView();
            } else {
                enableConfirmButtonView();
            }
        }

        @Override
        public void onWheelScrolled(int distance) {

        }
    };

    /**
     * playerActivity may be null. Confirm then only starts the timer and skips the icon refresh.
     */
    public static OtherChoiceDialogBottomSheet newInstance(BVideoPlayerControlActivity playerActivity) {
        OtherChoiceDialogBottomSheet dialog = new OtherChoiceDialogBottomSheet();
        dialog.playerActivity = playerActivity; // Truyen tham chieu den activity
        return dialog;
    }

    @Override
    public void initViews() {
        hourPicker = (WheelPicker) findViewById3(R.id.hour_picker);
        minutePicker = (WheelPicker) findViewById3(R.id.minute_picker);
        hourPicker.setCurved(true);
        minutePicker.setCurved(true);
        // Both wheels get the same colour resource, looked up through two different APIs.
        minutePicker.setItemTextColor(ContextCompat.getColor(requireContext(), R.color.wheel_text));
        hourPicker.setItemTextColor(requireContext().getColor(R.color.wheel_text));
    }

    @Override
    public void initListeners() {
        confirmButton = (TextView) findViewById3(R.id.btn_continue);
        findViewById3(R.id.btn_close).setOnClickListener(this);
        findViewById3(R.id.btn_continue).setOnClickListener(this);
        findViewById3(R.id.btn_cancel).setOnClickListener(this);
        // confirmButton must be assigned before this call, and the button starts disabled because
        // both selections start at zero.
        disableConfirmButtonView();

        hourPicker.setOnItemSelectedListener((picker, data, position) -> {
            onHourSelected(picker, data, position);
        });

        minutePicker.setOnItemSelectedListener((picker, data, position) -> {
            onMinuteSelected(picker, data, position);
        });

        // Gan listener cho ca hai picker
        hourPicker.setOnWheelChangeListener(wheelChangeListener);
        minutePicker.setOnWheelChangeListener(wheelChangeListener);
    }

    public final void disableConfirmButtonView() {
        confirmButton.setBackgroundResource(R.drawable.bg_button_disabled);
        confirmButton.setEnabled(false);
    }

    public final void enableConfirmButtonView() {
        confirmButton.setBackgroundResource(R.drawable.bg_button_enabled);
        confirmButton.setEnabled(true);
    }

    public final void onHourSelected(WheelPicker picker, Object data, int position) {
        // Parses the label instead of using the position. Since labels are the zero-padded
        // indices, "07" parses to 7, the same as the position.
        selectedHour = Integer.parseInt(hourLabels.get(position));
    }

    public final void onMinuteSelected(WheelPicker picker, Object data, int position) {
        selectedMinute = Integer.parseInt(minuteLabels.get(position));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Cancel and close do nothing beyond the dismissal below. Confirm converts the selection
        // to minutes first, for example 1h 30m becomes 90, then passes that to
        // TimeUtil.minutesToMillis.
        if (id == R.id.btn_cancel) {
            // Cancel only dismisses the dialog

        } else if (id == R.id.btn_continue) {
            // Handle continue button click
            SleepTimerUtil.startTimer(TimeUtil.minutesToMillis(selectedHour * 60 + selectedMinute));
            String message = getString(R.string.sleep_timer_set);
            WToast.showToastText(requireContext(), message);
            // Reset va update trang thai PlayerActivity
            Optional.ofNullable(playerActivity).ifPresent(OtherChoiceDialogBottomSheet::resetPlayerAndUpdate);

        }

        // Dismiss the dialog after handling the click event
        dismiss();


    }

    /**
     * Static so that Optional.ifPresent can call it as a method reference. It only delegates to
     * resetPlayerState.
     */
    static void resetPlayerAndUpdate(BVideoPlayerControlActivity activity) {
        resetPlayerState(activity);

    }

    // reset main UI
    private static void resetPlayerState(BVideoPlayerControlActivity activity) {
        // Refreshes the sleep-timer icon so the player screen reflects the new timer.
        activity.updateSleepIcon();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_sleep_timer_custom;
    }

    @Override
    public void setupData() {
        // Labels are formatted with Locale.US so the digits always parse back through
        // Integer.parseInt. Each list's index equals its numeric value.
        hourLabels = new ArrayList<>();
        minuteLabels = new ArrayList<>();

        for (int i = 0; i < 24; i++) {
            hourLabels.add(String.format(Locale.US, "%02d", i));
        }

        for (int i = 0; i < 60; i++) {
            minuteLabels.add(String.format(Locale.US, "%02d", i));
        }

        // Set data cho picker data
        hourPicker.setData(hourLabels);
        minutePicker.setData(minuteLabels);

    }

}
