/*
 * Runs the settings screen: once the view exists, bindListeners sets the back icon to pop the
 * activity's fragment back stack, one button to open LanguageActivity and another to send a
 * feedback email.
 */
package com.zensatec.mytuber.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zensatec.mytuber.R;
import com.zensatec.mytuber.base.BaseFragment;
import com.zensatec.mytuber.common.AppUtils;
import com.zensatec.mytuber.databinding.FragmentSettingBinding;
import com.zensatec.mytuber.ui.main.LanguageActivity;

/**
 * Settings screen: back, the app language and the feedback mail.
 */
public class SettingFragment extends BaseFragment implements View.OnClickListener {
    public FragmentSettingBinding binding;

    /**
     * The view binding is needed here, so this runs from onViewCreated, after onCreateView has set
     * it.
     */
    private void bindListeners() {
        binding.ivBack.setOnClickListener(this);
        binding.btnSelectLang.setOnClickListener(v -> startActivity(new Intent(getActivity(), LanguageActivity.class)));
        // The feedback call uses the string resource R.string.E as its second argument.
        binding.btnFeedback.setOnClickListener(v -> AppUtils.sendFeedbackEmail(getActivity(), getString(R.string.E),
                "support@mail.example"));
    }

    public static SettingFragment newInstance() {
        SettingFragment fragment = new SettingFragment();
        // An empty arguments bundle is attached; this fragment reads nothing from it.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public void navigateBack() {
        // Pops from the activity's fragment manager, not the child one, which removes this screen
        // if it was added to the back stack.
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is routed through here; the other buttons use their own lambdas.
        switch (v.getId()) {
            case R.id.h3:
                navigateBack();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSettingBinding.inflate(getLayoutInflater(), null, false);
        return binding.rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindListeners();
    }
}
