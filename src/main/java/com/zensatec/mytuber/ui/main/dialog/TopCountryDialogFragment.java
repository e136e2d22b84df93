/*
 * Shows a list of country names in a dialog and puts a check icon on the selected one. The
 * starting selection comes from the "key.country" argument. If that is empty, the first bind looks
 * it up in preferences and falls back to the first list entry. Tapping a row reports the index and
 * name to the listener and moves the check. It then closes the dialog 400 ms later.
 * selectedPosition remembers where the check was last drawn, so the old row can be redrawn with a
 * payload. The dialog can also be dismissed by tapping the area outside it.
 */
package com.zensatec.mytuber.ui.main.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatec.mytuber.R;
import com.zensatec.mytuber.bplayer.util.PrefUtil;
import com.zensatec.mytuber.bplayer.util.TimeUtil;
import com.zensatec.mytuber.databinding.DialogTopCountryBinding;

import java.util.ArrayList;
import java.util.List;

public class TopCountryDialogFragment extends DialogFragment {

    /**
     * onBindViewHolder with payloads compares against this token with ==, so only this exact
     * String instance triggers the check-only rebind.
     */
    public final String payloadCheckbox = "PAYLOAD_CHANGE_CHECKBOX";

    public String selectedCountry;
    public List<String> countries = new ArrayList<>();
    public OnCountryItemClick itemClickListener;
    public LayoutInflater inflater;
    public DialogTopCountryBinding binding;
    /**
     * Holds the adapter position of the row most recently bound as checked; it stays 0 until such
     * a row is bound.
     */
    public int selectedPosition = 0;

    /**
     * args is read directly, so it must not be null; the list is kept as the same reference, not
     * copied.
     */
    public static DialogFragment newInstance(Bundle args, List<String> countries, OnCountryItemClick itemClickListener) {
        TopCountryDialogFragment fragment = new TopCountryDialogFragment();
        fragment.countries = countries;
        fragment.itemClickListener = itemClickListener;
        fragment.setArguments(args);
        fragment.selectedCountry = args.getString("key.country", null);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Dropping the title and using a transparent background leaves only the inflated layout
        // visible.
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        requireDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The adapter inflates rows with this field, so it must be set here before onViewCreated
        // attaches the adapter.
        this.inflater = LayoutInflater.from(getContext());
        binding = DialogTopCountryBinding.inflate(getLayoutInflater(), null, false);
        return binding.rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, once the dialog window exists: full width, with the height
        // wrapping the content.
        requireDialog().getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.viewOutside.setOnClickListener(v -> dismissDialog(v));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(new CountryAdapter());
    }

    private void dismissDialog(View view) {
        dismissAllowingStateLoss();
    }

    public class CountryAdapter extends RecyclerView.Adapter<MyViewHolder> {
        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.R2, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            String s = countries.get(position);
            holder.nameText.setText(s);
            // Rapid repeat taps are ignored. The 400 ms dismissal is scheduled whether or not a
            // listener exists.
            holder.itemView.setOnClickListener(v -> {
                if (TimeUtil.isRapidTap()) return;
                if (itemClickListener != null) {
                    itemClickListener.onCountryClick(position, s);
                    selectedCountry = s;
                    // This uses the old selectedPosition, before any rebind updates it, so the
                    // previously checked row gets redrawn unchecked.
                    notifyItemChanged(selectedPosition, payloadCheckbox);
                    // The tapped row is checked directly instead of waiting for a rebind.
                    holder.checkIcon.setImageResource(R.drawable.r2);

                }
                new Handler().postDelayed(() -> {
                    dismissAllowingStateLoss();
                }, 400);

            });
            // Without a selection, fall back to the saved country, then the default one, then the first in the list
            if (TextUtils.isEmpty(selectedCountry)) {
                selectedCountry = PrefUtil.getCountryCode(requireContext());
                if (!countries.contains(selectedCountry)) {
                    selectedCountry = PrefUtil.getCountryCodeOrDefault(requireContext());
                    if (!countries.contains(selectedCountry)) {
                        if (countries.size() > 0) {
                            selectedCountry = countries.get(0);
                        }
                    }
                }
            }
            // bindCheckState also sets selectedPosition when this row matches.
            bindCheckState(holder, countries.get(position));

        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position, @NonNull List<Object> payloads) {
            // The base implementation performs a full bind, so the payload loop below only redraws
            // the check again.
            super.onBindViewHolder(holder, position, payloads);

            for (Object payload : payloads) {
                if (payload == payloadCheckbox) {
                    String cat = countries.get(position);
                    bindCheckState(holder, cat);
                }
            }
        }

        @Override
        public int getItemCount() {
            return countries.size();
        }

        /**
         * Matching uses equals on the name, so a null selectedCountry leaves every row unchecked.
         */
        public final void bindCheckState(MyViewHolder holder, String cat) {
            if (cat.equals(selectedCountry)) {
                holder.checkIcon.setImageResource(R.drawable.r2);
                selectedPosition = holder.getAbsoluteAdapterPosition();
            } else {
                holder.checkIcon.setImageResource(R.drawable.z6);
            }
        }

    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public ImageView checkIcon;
        public TextView nameText;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            checkIcon = itemView.findViewById(R.id.n3);
            nameText = itemView.findViewById(R.id.A2);
        }
    }

    /**
     * Receives the tapped row's index and its country string.
     */
    public interface OnCountryItemClick {
        void onCountryClick(int position, String regionName);
    }
}
