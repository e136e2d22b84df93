/*
 * Bottom-sheet star-rating prompt. onViewCreated sizes the window and calls bindViews, which looks
 * up the views, wires the five stars to setRating and the two buttons to onClick, and then replays
 * the stored rating. setRating keeps the shared AtomicInteger, each star's selected state, the
 * header image and the hint opacity in step. onClick reports to the listener passed to
 * newInstance: cancel for the later button, and high or low stars for submit.
 */
package com.zensatec.mytuber.ui.main.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zensatec.mytuber.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class RateDialog extends BottomSheetDialogFragment {
    public ImageView starImage;
    public ImageView star1;
    public ImageView star2;
    public ImageView star3;
    public ImageView star4;
    public ImageView star5;
    public View laterButton;
    public View submitButton;

    /**
     * Holds 0 for no choice, or 1 to 5; it lives on the fragment rather than the view, so
     * bindViews can re-apply it to a newly inflated view.
     */
    public final AtomicInteger rating = new AtomicInteger(0); // Mặc định chưa chọn

    /**
     * Filled by bindViews in star order; setRating indexes positions 0 to 4, so all five entries
     * must be present before any setRating call.
     */
    public final List<View> starViews = new ArrayList<>();
    public TextView titleText;
    public TextView hintText;
    /**
     * Every callback is guarded against null, so a dialog built without a listener still closes
     * normally.
     */
    public IDialogRateListener listener = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated unattached; the bottom-sheet dialog adds the root view itself.
        return inflater.inflate(R.layout.e0, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getDialog is null when the fragment is not shown as a dialog, and the window tweaks are
        // skipped then.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
            Window window = getDialog().getWindow();
            if (window != null) {
                // Stretches the window to match the parent in both directions and clears its
                // background, so only the inflated layout draws.
                window.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
                window.getAttributes().height = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        bindViews(view);
    }

    public final void bindViews(View view) {
        titleText = view.findViewById(R.id.T9);
        hintText = view.findViewById(R.id.nb);
        submitButton = view.findViewById(R.id.w0);
        laterButton = view.findViewById(R.id.o0);
        starImage = view.findViewById(R.id.z3);
        star1 = view.findViewById(R.id.p8);
        star2 = view.findViewById(R.id.q8);
        star3 = view.findViewById(R.id.r8);
        star4 = view.findViewById(R.id.s8);
        star5 = view.findViewById(R.id.t8);

        // Clearing first keeps the list at exactly five entries if bindViews runs again for a new
        // view.
        starViews.clear();
        starViews.addAll(Arrays.asList(star1, star2, star3, star4, star5));

        String title = getString(com.dallavan.core.R.string.B1);
        titleText.setText(title);
        // Inter-word justification exists only from API 29 (Q); older versions keep the default
        // alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            titleText.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
        // Gán listeners sử dụng lambda
        star1.setOnClickListener(v -> setRating(1));
        star2.setOnClickListener(v -> setRating(2));
        star3.setOnClickListener(v -> setRating(3));
        star4.setOnClickListener(v -> setRating(4));
        star5.setOnClickListener(v -> setRating(5));

        submitButton.setOnClickListener(this::onClick);
        laterButton.setOnClickListener(this::onClick);

        // On first show this is 0, giving the default image and a dimmed hint; after view
        // recreation it restores the earlier choice.
        setRating(rating.get());
    }


    @SuppressLint("NonConstantResourceId")
    private void onClick(View view) {
        // Both buttons share this handler and are told apart by view id.
        int id = view.getId();
        if (id == R.id.o0) {
            dismiss(); // Đóng dialog
            if (listener != null) {
                listener.onCancel();
            }
        } else if (id == R.id.w0) {
            // Submit with no star chosen does nothing, and the dialog stays open.
            if (rating.get() == 0) {
                return; // Không làm gì nếu chưa chọn sao
            }
            dismiss(); // Đóng dialog

            // Gọi listener cho callback
            if (listener != null) {
                // 4 or 5 stars count as high; 1 to 3 count as low. For example, a rating of 3
                // calls onRateLowStars.
                if (rating.get() > 3) {
                    listener.onRateHighStars();
                } else {
                    listener.onRateLowStars();
                }
            }
        }
    }

    /**
     * Stores the callback directly on the new instance before it is shown.
     */
    public static RateDialog newInstance(IDialogRateListener listener) {
        RateDialog fragment = new RateDialog();
        fragment.listener = listener;
        return fragment;
    }

    /**
     * Stars whose index is below numStar are selected. For example, 3 selects star1 to star3 and
     * clears star4 and star5, and 0 clears all five. The image and hint then follow the same
     * value.
     */
    public final void setRating(int numStar) {
        rating.set(numStar);
        for (int i = 0; i < 5; i++) {
            starViews.get(i).setSelected(i < numStar);
        }
        updateStarImage(numStar);
        updateHintText(numStar);
    }

    /**
     * Same effect as the lambdas wired in bindViews, exposed as view-taking handlers.
     */
    public final void onStar1Click(View v) {
        setRating(1);
    }

    public final void onStar2Click(View v) {
        setRating(2);
    }

    public final void onStar3Click(View v) {
        setRating(3);
    }

    public final void onStar4Click(View v) {
        setRating(4);
    }

    public final void onStar5Click(View v) {
        setRating(5);
    }

    /**
     * Each rating from 1 to 5 gets its own drawable; 0 or any other value falls to the S2
     * drawable.
     */
    public final void updateStarImage(int numStar) {
        switch (numStar) {
            case 1:
                starImage.setImageResource(R.drawable.T2);
                break;
            case 2:
                starImage.setImageResource(R.drawable.U2);
                break;
            case 3:
                starImage.setImageResource(R.drawable.V2);
                break;
            case 4:
                starImage.setImageResource(R.drawable.W2);
                break;
            case 5:
                starImage.setImageResource(R.drawable.X2);
                break;
            default:
                starImage.setImageResource(R.drawable.S2);
                break;
        }
    }

    public final void updateHintText(int numStar) {
        // The text is the same for every rating; only the opacity changes, half-transparent at 0
        // and fully opaque once a star is chosen.
        hintText.setText(R.string.J6);
        hintText.setAlpha(numStar == 0 ? 0.5f : 1.0f);
    }

    /**
     * onCancel follows the later button; the other two follow submit, split at more than 3 stars.
     */
    public interface IDialogRateListener {
        void onRateLowStars();

        void onRateHighStars();

        void onCancel();
    }
}
