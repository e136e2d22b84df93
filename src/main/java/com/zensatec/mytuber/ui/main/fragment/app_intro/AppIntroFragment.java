/*
 * Runs the onboarding pager. onViewCreated builds the AppIntro list, gives it to an
 * AppIntroAdapter on a ViewPager2 with swiping turned off, and wires the next and skip buttons to
 * onClick. Pages move forward only through the next button. On the last page, or on skip, the
 * click goes to the listener passed to newInstance. Each of these steps logs a Firebase event.
 */
package com.zensatec.mytuber.ui.main.fragment.app_intro;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.soltara.core.bmedia.SyncList;
import com.alroren.core.utils.FirebaseHelper;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.base.BaseFragment;
import com.zensatec.mytuber.databinding.FragmentAppIntroBinding;
import com.zensatec.mytuber.ui.main.viewpager_transition.ZoomOutPageTransformer;

import java.util.List;
import java.util.Locale;

public class AppIntroFragment extends BaseFragment {

    /**
     * Set only by newInstance and not saved. A fragment the system recreates through the empty
     * constructor has a null listener, so notifyFinished does nothing there.
     */
    public View.OnClickListener listener;
    public FragmentAppIntroBinding binding;

    /**
     * The adapter shares this list by reference, so it must be filled before setupViewPager
     * creates the adapter.
     */
    public final List<AppIntro> intros = new SyncList<>();
    public boolean pipSupported = false;

    public AppIntroFragment() {
    }

    /**
     * Clears the list first so a repeated onViewCreated does not add duplicate pages. The result
     * is four pages, or five when the device reports picture-in-picture support.
     */
    private void loadIntros() {
        if (getActivity() != null) {
            pipSupported = getActivity().getPackageManager().hasSystemFeature(
                    PackageManager.FEATURE_PICTURE_IN_PICTURE);
        }

        intros.clear();

        intros.add(new AppIntro(R.drawable.W7,
                getString(R.string.t7),
                getString(R.string.s7)));

        intros.add(new AppIntro(R.drawable.X7,
                getString(R.string.v7),
                getString(R.string.u7)));

        intros.add(new AppIntro(R.drawable.Y7,
                getString(R.string.x7),
                getString(R.string.w7)));
        // The picture-in-picture page is only shown on devices that support it
        if (pipSupported) {
            intros.add(new AppIntro(R.drawable.Z7,
                    getString(R.string.z7),
                    getString(R.string.y7)));
        }

        intros.add(new AppIntro(R.drawable.a8,
                getString(R.string.B7),
                getString(R.string.A7)));

    }

    public static Fragment newInstance(View.OnClickListener listener) {
        AppIntroFragment fragment = new AppIntroFragment();
        fragment.listener = listener;
        return fragment;
    }

    private void setupViewPager(ViewPager2 viewPager) {
        var adapter = new AppIntroAdapter(this, intros);
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
            }
        });

        // Disable swipe or touch to change page in ViewPager2
        viewPager.setUserInputEnabled(false);

        binding.dotsIndicator.setViewPager2(viewPager);

        viewPager.setPageTransformer(new ZoomOutPageTransformer());
        // Keeps all other pages loaded: with five intros the limit is 4, with four it is 3, so
        // each child fragment and its ad load only once.
        viewPager.setOffscreenPageLimit(intros.size() - 1);
    }

    /**
     * Notify the click action event to the caller
     *
     * @param view view clicked
     */
    public final void notifyFinished(View view) {
        if (listener != null) listener.onClick(view);
    }

    public void onClick(View v) {
        var id = v.getId();
        if (id == R.id.Fa) {// next event
            // The event name uses the zero-based position, so a tap on the first page logs
            // splash_next_0.
            var currentPosition = binding.viewPager.getCurrentItem();

            FirebaseHelper.logEvent(
                    String.format(
                            Locale.US,
                            "splash_next_%d",
                            currentPosition));

            // event on the last screen
            if (currentPosition == intros.size() - 1) {
                // On the last page (position 4 of five) the next button finishes the intro instead
                // of moving on.
                notifyFinished(v);
                FirebaseHelper.logEvent("splash_start_to_main");
                return;
            }

            // Swiping is disabled, so this call is the only way to move forward.
            binding.viewPager.setCurrentItem(currentPosition + 1);

        } else if (id == R.id.Ab) {// skip event
            FirebaseHelper.logEvent("screen_splash_skip");
            notifyFinished(v);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAppIntroBinding.inflate(getLayoutInflater(), null, false);

        return binding.root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading must come first, because setupViewPager sizes the adapter and the offscreen
        // limit from intros.
        loadIntros();
        setupViewPager(binding.viewPager);

        binding.nextButton.setOnClickListener(this::onClick);
        binding.skipButton.setOnClickListener(this::onClick);

        FirebaseHelper.logEvent("show_intro");
    }
}
