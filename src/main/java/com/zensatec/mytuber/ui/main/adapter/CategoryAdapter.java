/*
 * Shows Category entries as rows of name and icon, with exactly one row marked selected. Selection
 * is tracked in its own selectedPosition2 rather than the base class field. A tap reports only the
 * row position, through OnItemClickListener.onItemPlay with a null item and list. The caller is
 * expected to look the category up by position and call setSelectedPosition to move the highlight.
 */
package com.zensatec.mytuber.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatec.mytuber.R;
import com.zensatec.mytuber.model.Category;

import java.util.List;

public class CategoryAdapter extends BaseAdapter<CategoryAdapter.ViewHolder>{
    public List<Category> categories;
    /**
     * Starts at 0, so the first category is selected before any tap.
     */
    public int selectedPosition2 = 0;
    public OnItemClickListener clickListener;

    public CategoryAdapter(Context context, List<Category> categories, OnItemClickListener clickListener) {
        super(context);
        this.categories = categories;
        this.clickListener = clickListener;
    }

    /**
     * Uses selectedPosition2 and leaves the base selectedPosition untouched. Moving from 0 to 3
     * rebinds rows 0 and 3.
     */
    @Override
    public void setSelectedPosition(int position) {
        int lastPosition = selectedPosition2;
        this.selectedPosition2 = position;
        if (lastPosition != selectedPosition2) notifyItemChanged(lastPosition);
        notifyItemChanged(selectedPosition2);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.q, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Category category = categories.get(position);
        holder.titleView.setText(category.getCategoryName());
        holder.iconView.setImageResource(category.getCategoryResId());
        // The selected state is set on every bind, so a rebind after setSelectedPosition refreshes
        // the highlight.
        holder.itemView.setSelected(position == selectedPosition2);
        holder.itemView.setOnClickListener(v -> {
            onItemClick(position, v);
        });
    }

    private void onItemClick(int position, View v) {
        if (clickListener != null) {
            // No model or list exists for categories, so only the position carries meaning.
            clickListener.onItemPlay(position, null, null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        if (categories == null) {
            return 0;
        }
        return categories.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView iconView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.y6);
            iconView = itemView.findViewById(R.id.u2);
        }
    }

}
