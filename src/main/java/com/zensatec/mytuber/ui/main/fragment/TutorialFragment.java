/*
 * Shows one tutorial page. Index 1 shows a dedicated layout, and every other index shows the
 * pageImages entry at that index. newInstance stores the index in the field and in the arguments,
 * onCreate restores it, and onViewCreated draws the page.
 */
package com.zensatec.mytuber.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zensatec.mytuber.R;
import com.zensatec.mytuber.base.BaseFragment;
import com.zensatec.mytuber.databinding.FragmentTutorial1Binding;

public class TutorialFragment extends BaseFragment {

    /**
     * Valid indexes are 0 to 4, and any other index throws when shown. The entry at index 1 is
     * never displayed because that page uses viewTutorial1.
     */
    public static final int[] pageImages = {R.drawable.img_tutorial_1, R.drawable.img_tutorial_2, R.drawable.img_tutorial_3, R.drawable.img_tutorial_4, R.drawable.img_tutorial_5};
    /**
     * tabIndex is also kept in the fragment arguments, so a recreated fragment keeps its page.
     */
    public int tabIndex = 0;

    private static final String ARG_TAB_INDEX = "tab_index";

    public FragmentTutorial1Binding binding;

    private void showPage() {
        if (tabIndex == 1) {
            binding.viewTutorial1.setVisibility(View.VISIBLE);
            binding.ivTutorial.setVisibility(View.GONE);
        } else {
            binding.viewTutorial1.setVisibility(View.GONE);
            binding.ivTutorial.setVisibility(View.VISIBLE);
            binding.ivTutorial.setImageResource(pageImages[tabIndex]);
        }
    }

    public static TutorialFragment newInstance(int currentTab) {
        TutorialFragment fragment = new TutorialFragment();
        fragment.tabIndex = currentTab;
        Bundle args = new Bundle();
        args.putInt(ARG_TAB_INDEX, currentTab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Keeps the current field value when the arguments lack the key.
            tabIndex = getArguments().getInt(ARG_TAB_INDEX, tabIndex);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = FragmentTutorial1Binding.inflate(getLayoutInflater(), null, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showPage();
    }
}
