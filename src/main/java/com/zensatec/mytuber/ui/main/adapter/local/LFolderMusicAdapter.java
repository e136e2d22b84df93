/*
 * Shows one row per folder in a RecyclerView. The inherited list of folder path strings sets the
 * order and the row count, and each path is the key into modelsByFolder for that folder's media
 * items. A row takes its name and path from the folder's first item and shows how many items the
 * folder holds. Taps on the row or its more button pass that first item to the listener, after a
 * rapid-tap check. updateFolders swaps the path list and redraws every row, while modelsByFolder
 * stays the map given at construction.
 */
package com.zensatec.mytuber.ui.main.adapter.local;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltara.core.bmedia.MediaContainer;
import com.soltara.core.bmedia.model.IModel;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ads.NativeAdHelper;
import com.zensatec.mytuber.bplayer.util.TimeUtil;
import com.zensatec.mytuber.common.FolderIcon;
import com.zensatec.mytuber.ui.main.adapter.BaseAdapter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LFolderMusicAdapter extends BaseAdapter<LFolderMusicAdapter.MyViewHolder> {

    // ====== Models group theo folderPath ======
    public final Map<String, List<IModel>> modelsByFolder;
    public final OnItemClickListener itemClickListener;

    public LFolderMusicAdapter(Map<String, List<IModel>> foldersChild,
                              Context context,
                              List<String> folders,
                              MediaContainer mediaContainer,
                              OnItemClickListener listener) {
        super(folders, context, mediaContainer);
        this.modelsByFolder = foldersChild;
        this.itemClickListener = listener;
    }

    public final SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, MMM d, ''yy", Locale.ENGLISH);

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView folderIcon;
        public TextView titleText;
        public View rootView;
        public com.google.android.gms.ads.nativead.NativeAdView adView;
        public TextView countText;
        public TextView pathText;
        public ImageView moreButton;

        /**
         * Each view is looked up once per inflated row; an id that the chosen layout lacks leaves
         * its field null.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            titleText = itemView.findViewById(R.id.B1);
            countText = itemView.findViewById(R.id.E1);
            pathText = itemView.findViewById(R.id.D1);
            folderIcon = itemView.findViewById(R.id.I2);
            adView = itemView.findViewById(R.id.p);
            moreButton = itemView.findViewById(R.id.S3);
        }
    }

    // Interface để báo click
    public interface OnItemClickListener {
        void onItemClick(int position, IModel item);

        void onItemMoreClick(int position, IModel item);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing shows until updateFolders supplies a list.
        return (stringItems != null) ? stringItems.size() : 0;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateFolders(List<String> folders) {
        this.stringItems = folders;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final String folderPath = stringItems.get(position);
        final List<IModel> list = modelsByFolder.get(folderPath);
        // Returning early leaves a recycled holder showing whatever it last bound, including its
        // old click listeners.
        if (list == null || list.isEmpty()) return;

        // Đại diện folder lấy item đầu
        final IModel model = list.get(0);

        holder.titleText.setText(model.getFolderName());
        // A folder with 12 items shows "(12)"; Locale.US keeps the digits ASCII whatever the
        // device locale.
        holder.countText.setText(String.format(Locale.US, "(%d)", list.size()));

        // Hiển thị đường dẫn thư mục cha
        File f = new File(model.getPath());
        // getParent drops the last segment of the item's path, so /storage/Music/a.mp3 gives
        // /storage/Music; it is null when the path has no separator.
        String parent = f.getParent();
        holder.pathText.setText(parent);

        // ===== Click toàn item
        holder.rootView.setOnClickListener(v -> dispatchItemClick(position, model, v));
        // ===== Click nút more
        holder.moreButton.setOnClickListener(v -> dispatchItemAction(position, model, v));

        // Quảng cáo
        NativeAdHelper.showCachedAd(context, holder.adView,
                false, false, null);
        // The icon is picked from the same path string that pathText shows.
        holder.folderIcon.setImageResource(FolderIcon.getFolderIconRes(f.getParent()));
    }

    private void dispatchItemClick(int position, IModel model, View v) {
        // A click is dropped whenever TimeUtil.isRapidTap returns true, and a null listener makes
        // it do nothing.
        if (TimeUtil.isRapidTap()) return;
        if (itemClickListener != null) itemClickListener.onItemClick(position, model);
    }

    private void dispatchItemAction(int position, IModel model, View v) {
        if (TimeUtil.isRapidTap()) return;
        if (itemClickListener != null) itemClickListener.onItemMoreClick(position, model);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 2 inflates layout G1 and any other type inflates F1; this class does not
        // override getItemViewType.
        int layout = (viewType == 2) ? R.layout.G1 : R.layout.F1;
        View v = inflater.inflate(layout, parent, false);
        return new MyViewHolder(v);
    }
}
