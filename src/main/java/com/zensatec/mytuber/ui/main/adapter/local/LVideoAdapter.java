/*
 * Extends the video list adapter with header rows. An item whose hasHeader is true gets view type
 * 0, a header layout and a holder that shows only its header text. Other items go through the
 * parent adapter's types, layouts and binding.
 */
package com.zensatec.mytuber.ui.main.adapter.local;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.soltara.core.bmedia.model.IModel;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ui.main.adapter.BaseAdapter;
import com.zensatec.mytuber.ui.main.adapter.VideoAdapter;

import java.util.List;

public class LVideoAdapter extends VideoAdapter {


    public LVideoAdapter(Context context, List<IModel> items,
                         boolean isSmall,
                         BaseAdapter.OnItemClickListener listener) {
        super(context, items, isSmall, listener);
    }

    public LVideoAdapter(Context context, List<IModel> items,
                         boolean isSmall,
                         BaseAdapter.OnItemClickListener listener,
                         int flags) {
        super(context, items, isSmall, listener);
    }

    public static class MyViewHolderHeader extends VideoAdapter.MyViewHolder {

        public View rootView;
        public TextView headerText2;

        /**
         * The header title is written into the view found by id B2.
         */
        public MyViewHolderHeader(View itemView) {
            super(itemView);
            rootView = itemView;
            headerText2 = itemView.findViewById(R.id.B2);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Header items take type 0 ahead of the parent's types; a null list falls through to the
        // parent.
        if (items != null && items.get(position).hasHeader()){
            return 0;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoAdapter.MyViewHolder holder, int position) {
        // Dispatch goes by holder class, which lines up with type 0 because onCreateViewHolder
        // builds MyViewHolderHeader only for that type.
        if (holder instanceof MyViewHolderHeader) {
            IModel item = items.get(position);
            if (item.hasHeader()) {
                String title = item.getHeader();
                ((MyViewHolderHeader) holder).headerText2.setText(title);
                ((MyViewHolderHeader) holder).headerText2.setVisibility(View.VISIBLE);
            }
        } else {
            super.onBindViewHolder(holder, position);
        }
    }



    @NonNull
    @Override
    public VideoAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0){
            return new MyViewHolderHeader(inflater.inflate(R.layout.C, parent, false));
        }
        // Type 2 inflates layout u and any other non-header type inflates t, both bound by the
        // parent's holder.
        int layout = (viewType == 2) ? R.layout.u : R.layout.t;
        View v = inflater.inflate(layout, parent, false);
        return new VideoAdapter.MyViewHolder(v);
    }
}
