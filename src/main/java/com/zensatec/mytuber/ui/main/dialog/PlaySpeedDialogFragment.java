/*
 * Shows a dialog that lists five playback speeds, with the current one highlighted and a small
 * native ad below. The current speed arrives both in the fragment arguments and as a field;
 * onViewCreated prefers the argument and uses it to choose the highlighted row. When a speed is
 * tapped, it goes to the host's OnSpeedChanged listener and the dialog closes 400 ms later. Taps
 * that TimeUtil.isRapidTap flags are ignored.
 */
package com.zensatec.mytuber.ui.main.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ads.NativeAdHelper;
import com.zensatec.mytuber.base.BaseDialogFragment;
import com.zensatec.mytuber.bplayer.util.TimeUtil;
import com.zensatec.mytuber.model.SpeedModel;
import com.zensatec.mytuber.ui.main.adapter.PlaySpeedAdapter;

import java.util.ArrayList;
import java.util.List;

public class PlaySpeedDialogFragment extends BaseDialogFragment implements
                                                                PlaySpeedAdapter.OnItemClickListener {

    public RecyclerView speedList;
    public PlaySpeedAdapter adapter;
    public List<SpeedModel> speedModels;
    /**
     * Defaults to 1, the normal speed, when no arguments are present.
     */
    public float currentSpeed = 1F; // Giá trị tốc độ hiện tại
    public FrameLayout adContainer;

    public PlaySpeedDialogFragment() {
    }

    // Method to create a new instance of the dialog fragment with the current speed
    public static PlaySpeedDialogFragment newInstance(float currentSpeed) {
        // currentSpeed is kept in the arguments so it survives recreation.
        Bundle args = new Bundle();
        args.putFloat("current_speed", currentSpeed);
        PlaySpeedDialogFragment fragment = new PlaySpeedDialogFragment();
        fragment.setArguments(args);
        fragment.currentSpeed = currentSpeed;
        return fragment;
    }

    /**
     * The list order sets the adapter positions: index 2 is 1.0, shown with the localized normal
     * label instead of a number.
     */
    private void initSpeedModels() {
        speedModels = new ArrayList<>();
        speedModels.add(new SpeedModel("0.25", 0.25f));
        speedModels.add(new SpeedModel("0.5", 0.5f));
        speedModels.add(new SpeedModel(getString(R.string.speed_normal), 1.0f));
        speedModels.add(new SpeedModel("1.5", 1.5f));
        speedModels.add(new SpeedModel("2.0", 2.0f));
    }

    @Override

    public int getLayoutResId() {
        return R.layout.dialog_play_speed;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Widens the dialog to the full screen width, with height wrapping its content.
        Window window = requireDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        speedList = (RecyclerView) findViewById2(R.id.rv_speed);
        adContainer = (FrameLayout) findViewById2(R.id.fl_native_ad);

        initSpeedModels();

        if (getArguments() != null) {
            // The stored argument wins, and the field is only the fallback when the key is
            // missing.
            currentSpeed = getArguments().getFloat("current_speed", currentSpeed);
        }

        // Khởi tạo adapter với callback
        int selectedPosition = 0;
        // Uses exact float equality. 1.5f matches index 3, but a speed not in the list, such as
        // 1.25f, leaves position 0, so 0.25 is highlighted.
        for (int i = 0; i < speedModels.size(); i++) {
            if (speedModels.get(i).getSpeedValue() == currentSpeed) {
                selectedPosition = i;
                break;
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        speedList.setLayoutManager(layoutManager);

        adapter = new PlaySpeedAdapter(requireContext(), speedModels, selectedPosition, this);
        speedList.setAdapter(adapter);
        // Loads a small native ad into adContainer, using the shimmer view inside it as the
        // loading placeholder.
        NativeAdHelper.loadWithShimmer(getActivity(), R.layout.layout_native_ad_small, adContainer.findViewById(R.id.shimmer_native_ad), adContainer, false, false, null, null);

    }

    // method xử lý callback từ adapter
    @Override
    public void onSpeedSelected(SpeedModel selectedModel) {
        // Drops taps that TimeUtil reports as too rapid, so one selection is not delivered twice.
        // Accepted taps are dismissed after a 400 ms delay with state loss allowed.
        if (TimeUtil.isRapidTap()) {
            return;
        }
        // Gửi kết quả về activity/fragment lớn
        if (listener instanceof OnSpeedChanged) {
            ((OnSpeedChanged) listener).onSpeedChanged(selectedModel, this);
        }

        // Dismiss after a short delay
        new Handler().postDelayed(this::dismissAllowingStateLoss, 400);
    }

    /**
     * Host callback that receives the chosen SpeedModel along with this dialog.
     */
    public interface OnSpeedChanged extends IBaseDialogListener {
        void onSpeedChanged(SpeedModel speedModel, DialogFragment dialog);
    }
}
