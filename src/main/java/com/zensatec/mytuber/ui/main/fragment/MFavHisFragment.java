/*
 * Shows either the saved favourites or the watch history as a scrolling list, picked by the
 * adapter type given to newInstance, and lets the user clear the whole list or drop single history
 * entries. Data comes from the BMediaHolder singleton into contentList, which is reloaded on every
 * onResume and on adapter-update callbacks. A copy of that list feeds the VideoAdapter, and each
 * change is reported to the OnFavHisFragmentListener. A row's menu opens a bottom sheet chosen by
 * the kind of media, and its button callbacks play, delete or remove the item. Progress events
 * from EventBus refresh the progress display of one matching row.
 */
package com.zensatec.mytuber.ui.main.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltara.core.bmedia.BMediaHolder;
import com.soltara.core.bmedia.WToast;
import com.soltara.core.bmedia.model.IModel;
import com.zensatec.mytuber.MyApplication;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ads.NativeAdHelper;
import com.zensatec.mytuber.base.BaseDialogFragment;
import com.zensatec.mytuber.base.BaseFragment;
import com.zensatec.mytuber.bplayer.util.PrefUtil;
import com.zensatec.mytuber.bplayer.util.TimeUtil;
import com.zensatec.mytuber.common.PathUtilKt;
import com.zensatec.mytuber.databinding.FragmentMFavoriteBinding;
import com.zensatec.mytuber.ext.RemoteConfigExt;
import com.zensatec.mytuber.message.TypeUpdateProgress;
import com.zensatec.mytuber.message.UpdateDataRemove;
import com.zensatec.mytuber.message.UpdateProgressMessage;
import com.zensatec.mytuber.ui.main.adapter.BaseAdapter;
import com.zensatec.mytuber.ui.main.adapter.VideoAdapter;
import com.zensatec.mytuber.ui.main.dialog.ConfirmRemoveDialogFragment;
import com.zensatec.mytuber.ui.main.dialog.DeleteFileDialogBottomSheet;
import com.zensatec.mytuber.ui.main.dialog.MoreBottomSheetDialog;
import com.zensatec.mytuber.ui.main.dialog.MoreLMusicBottomSheetDialog;
import com.zensatec.mytuber.ui.main.dialog.MoreLVideoBottomSheetDialog;
import com.zensatec.mytuber.ui.main.dialog.TuberSongBottomSheetDialog;
import com.zensatec.mytuber.ui.main.viewmodel.UpdateTabVM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MFavHisFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set in onCreateView and used by every later view step, so methods that touch it need the
     * view to exist.
     */
    public FragmentMFavoriteBinding binding;

    public VideoAdapter adapter;
    /**
     * Only TYPE_FAVORITE and TYPE_HISTORY get a title, icon, clear action and reload; any other
     * type keeps the layout defaults and skips both reloads.
     */
    public BaseAdapter.AdapterType adapterType = BaseAdapter.AdapterType.TYPE_NORMAL;
    public OnFavHisFragmentListener listener;
    public UpdateTabVM viewModel;
    /**
     * A snapshot of the premium flag taken when the fragment is built, compared in onResume to
     * detect a switch to premium.
     */
    public AtomicBoolean premiumState = new AtomicBoolean(MyApplication.isPremium());
    /**
     * The list shown on screen, reassigned from BMediaHolder on each reload and passed whole to
     * the clear-all removals.
     */
    public List<IModel> contentList;

    /**
     * The type and list are stored straight on the fields, and the Bundle attached as arguments
     * carries nothing.
     */
    public static MFavHisFragment newInstance(List<IModel> contentList, BaseAdapter.AdapterType adapterType) {
        MFavHisFragment fragment = new MFavHisFragment();
        fragment.adapterType = adapterType;
        fragment.contentList = contentList;
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The adapter gets its own copy of contentList, so later reassignments of the field do not
     * reach the adapter until a reload pushes new data.
     */
    private void setupRecycler(RecyclerView recyclerView) {
        adapter = new VideoAdapter(getContext(),
                copyContentList(),
                false,
                new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemPlay(int position, IModel model, List<IModel> media) {
                        playMediaFile(getActivity(), position, model, media);
                    }

                    @Override
                    public void onItemMenuClick(int position, IModel model, List<IModel> media) {
                        // Tuber models are checked first, then local music, and anything else is
                        // treated as a video.
                        if (model.isTuberModel()) {
                            showTuberSongMoreDialog(position, model, media);
                        } else if (model.isLocalMusic()) {
                            showMusicMoreDialog(position, model, media);
                        } else
                            showVideoMoreDialog(position, model, media);

                    }
                });
        // Whether native ads may appear inside the list is decided by remote config.
        adapter.setCanShowNativeAd(RemoteConfigExt.isShowNativeYtb());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * The ViewModel is fetched from the activity's provider, so it is shared with anything else in
     * the same activity.
     */
    private void setupViews() {
        binding.ivBack.setOnClickListener(v -> {
            notifyActivityRefresh();
        });
        binding.ivFav.setOnClickListener(this);
        viewModel = new ViewModelProvider(requireActivity()).get(UpdateTabVM.class);
        // Favourites use a delete-favourite icon and history a clean icon on the same clear
        // button, ivFav.
        switch (adapterType) {
            case TYPE_FAVORITE:
                binding.tvTitle.setText(getString(R.string.course_your_favorite));
                binding.ivFav.setImageResource(R.drawable.ic_delete_favorite);
                break;
            case TYPE_HISTORY:
                binding.tvTitle.setText(getString(R.string.course_your_history));
                binding.ivFav.setImageResource(R.drawable.do_clean);
                break;
        }
        setupRecycler(binding.rvFav);
        String tagAd = getString(R.string.course_ads);
        // Loads a small native ad into the header slot, with a shimmer placeholder shown while it
        // loads.
        NativeAdHelper.loadWithShimmer(getActivity(), R.layout.layout_ad_native_small, binding.nativeAds.shimmerLayout, binding.nativeAds.layoutAd, true, true, null, tagAd);
    }

    @Override
    public void onClick(View v) {
        // Taps that come too soon after the previous one are dropped, so one tap cannot open two
        // confirm dialogs.
        if (TimeUtil.isRapidTap()) return;
        // Clicks from any other view id are ignored here.
        if (v.getId() == R.id.C3) {
            onClearClicked();
        }
    }

    /**
     * Routes the clear action to the confirm flow that matches the list type, and does nothing for
     * other types.
     */
    public final void onClearClicked() {
        switch (adapterType) {
            case TYPE_FAVORITE: {
                confirmFavoritesRemoval();
                break;
            }
            case TYPE_HISTORY: {
                confirmHistoryRemoval();
                break;
            }
            default:
                break;
        }
    }

    /**
     * getActivity is null once the fragment is detached, so the dialog is only shown while it is
     * attached.
     */
    public final void confirmFavoritesRemoval() {
        Optional
                .ofNullable(getActivity())
                .ifPresent(this::showFavoritesRemoveDialog);
    }

    public final void showFavoritesRemoveDialog(FragmentActivity activity) {
        ConfirmRemoveDialogFragment.showWithCallback(activity.getSupportFragmentManager(), getString(R.string.remove_all_fav),
                new BaseDialogFragment.OnButtonClick() {
                    @Override
                    public void onButtonClick(int button, DialogFragment dialogFragment) {
                        // Only button hc confirms, and any other button id leaves the data
                        // untouched.
                        if (button == R.id.hc) {
                            // The toast and reload run only when the holder reports that something
                            // was removed.
                            boolean removed = BMediaHolder.getInstance().removeFavourites(contentList);
                            if (removed) {
                                WToast.showToastText(requireContext(), getString(R.string.msg_removed));
                                reloadFavorites();
                            }

                        }
                    }
                });
    }

    public final void confirmHistoryRemoval() {
        Optional.ofNullable(getActivity()).ifPresent(this::showHistoryRemoveDialog);
    }

    public final void showHistoryRemoveDialog(FragmentActivity activity) {
        ConfirmRemoveDialogFragment.showWithCallback(activity.getSupportFragmentManager(), getString(R.string.remove_all_his),
                new BaseDialogFragment.OnButtonClick() {
                    @Override
                    public void onButtonClick(int button, DialogFragment dialogFragment) {
                        if (button == R.id.hc) {
                            // Stored entries for the listed models are removed from preferences
                            // first.
                            PrefUtil.removeModels(requireContext(), contentList);
                            // The paths and URLs are gathered before the two caches are cleared,
                            // because clearing first would leave nothing to report in the removal
                            // events.
                            List<String> paths = BMediaHolder.getInstance().getVideoContainer().getCachedItems().stream().map(item -> item.getPath()).collect(Collectors.toList());
                            List<String> urls = BMediaHolder.getInstance().getTopSongContainer().getCachedItems().stream().map(item -> item.getVideoUrl()).collect(Collectors.toList());
                            BMediaHolder.getInstance().getVideoContainer().getCachedItems().clear();
                            BMediaHolder.getInstance().getTopSongContainer().getCachedItems().clear();
                            // Local items are announced by file path and top-song items by video
                            // URL, each with its own type.
                            EventBus.getDefault().post(new UpdateDataRemove(TypeUpdateProgress.DELETE_ITEM_LOCAL, paths));
                            EventBus.getDefault().post(new UpdateDataRemove(TypeUpdateProgress.DELETE_ITEM_TOP, urls));

                            // The history entries are removed from the holder last, and the screen
                            // reloads only if that removal succeeded.
                            boolean removed = BMediaHolder.getInstance().removeHistoryItems(contentList);
                            if (removed) {
                                WToast.showToastText(requireContext(), getString(R.string.msg_removed_history));
                                reloadHistory();
                            }
                        }
                    }
                });
    }

    /**
     * Removes one history entry and its saved watch position, which is keyed by the video URL for
     * tuber models and by the file path otherwise. Then it re-reads history. An empty result hands
     * control to the activity refresh instead of updating the adapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void removeItem(IModel model, int pos) {
        BMediaHolder.getInstance().removeHistoryItem(model);
        PrefUtil.removeKey(requireContext(), PathUtilKt.toWatchedTimeKey(model.isTuberModel() ? model.getVideoUrl() : model.getPath()));
        contentList = BMediaHolder.getInstance().getHistoryList();
        List<IModel> mediaFiles = BMediaHolder.getInstance().getHistoryList();
        if (mediaFiles.isEmpty()) {
            notifyActivityRefresh();
        } else {
            adapter.setItems(mediaFiles);
            adapter.notifyDataSetChangedAnimated();
        }
        // Tells other screens which item was deleted, with the same URL-or-path choice used for
        // the watch-position key.
        EventBus.getDefault().post(new UpdateProgressMessage(model.isTuberModel() ? TypeUpdateProgress.DELETE_ITEM_TOP : TypeUpdateProgress.DELETE_ITEM_LOCAL, model.isTuberModel() ? model.getVideoUrl() : model.getPath()));
    }

    public final void onEmptyViewClick(View view) {
        notifyActivityRefresh();
    }

    public void setListener(OnFavHisFragmentListener listener) {
        this.listener = listener;
    }

    /**
     * Each reload returns at once when the fragment shows the other list type, so both callbacks
     * are safe to call in either mode.
     */
    @Override
    public void onFavouriteAdapterUpdate() {
        reloadFavorites();
    }

    @Override
    public void onRecentAdapterUpdate() {
        reloadHistory();
    }

    /**
     * The binding is used without a null check, so this must run only after onCreateView. The
     * adapter can still be null before setupViews has run.
     */
    public void reloadFavorites() {
        if (adapterType != BaseAdapter.AdapterType.TYPE_FAVORITE) return;
        contentList = BMediaHolder.getInstance().getFavourites();
        if (adapter != null)
            adapter.updateData(contentList);
        notifyFavoriteChanged(contentList);
        // An empty list hides the clear button and shows the llEmpty view, and a non-empty one
        // does the reverse.
        if (contentList.isEmpty()) {
            binding.ivFav.setVisibility(View.GONE);
            binding.llEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.ivFav.setVisibility(View.VISIBLE);
            binding.llEmpty.setVisibility(View.GONE);
        }

    }

    /**
     * A null list becomes a new empty list, so the adapter is never given null.
     */
    public final List<IModel> copyContentList() {
        if (contentList != null) {
            return new ArrayList<>(contentList);
        } else {
            return new ArrayList<>();
        }
    }

    public void reloadHistory() {
        if (adapterType != BaseAdapter.AdapterType.TYPE_HISTORY) return;
        // Unlike favourites, the adapter gets a copy of the new history list here.
        contentList = BMediaHolder.getInstance().getHistoryList();
        if (adapter != null)
            adapter.updateData(copyContentList());
        notifyHistoryChanged(contentList);
        // An empty history shows tvNoData instead of llEmpty and also asks the activity to
        // refresh.
        if (contentList.isEmpty()) {
            binding.ivFav.setVisibility(View.GONE);
            binding.tvNoData.setVisibility(View.VISIBLE);
            notifyActivityRefresh();
        } else {
            binding.ivFav.setVisibility(View.VISIBLE);
            binding.tvNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached, and the root layout is returned as the
        // fragment's view.
        binding = FragmentMFavoriteBinding.inflate(getLayoutInflater(), null, false);
        return binding.rootLayout;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up favourites or history changed elsewhere while this
        // screen was hidden.
        if (adapterType == BaseAdapter.AdapterType.TYPE_FAVORITE) {
            reloadFavorites();
        } else if (adapterType == BaseAdapter.AdapterType.TYPE_HISTORY) {
            reloadHistory();
        }

        // Drop the ads once the user has become premium
        if (premiumState.get() != MyApplication.isPremium()) {
            premiumState.set(MyApplication.isPremium());
            if (MyApplication.isPremium()) {
                if (adapter != null) {
                    // Rebinds every row once the user has become premium.
                    adapter.notifyDataSetChanged();
                }
                binding.nativeAds.rootView.removeAllViews();
                binding.nativeAds.rootView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * setupViews needs the inflated binding, so it runs here rather than in onCreateView.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    /**
     * With no listener set, the change is simply not reported.
     */
    public void notifyFavoriteChanged(List<IModel> messages) {
        if (listener != null) {
            listener.onFavoriteChanged(messages);
        }
    }


    public void notifyHistoryChanged(List<IModel> messages) {
        if (listener != null) {
            listener.onHistoryChanged(messages);
        }
    }

    /**
     * Only delegates to BaseFragment, and the back button, the empty view and emptied lists all go
     * through it.
     */
    @Override
    public void notifyActivityRefresh() {
        super.notifyActivityRefresh();
    }

    /**
     * Delivered on the main thread, since it touches the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProgress(UpdateProgressMessage updateProgressMessage) {
        if (adapter == null) return;
        // Only local or top-song progress types are handled. The row is found by URL, and -1 means
        // the item is not in this list.
        if (PathUtilKt.isLocalOrTopProgress(updateProgressMessage.type)) {
            int index = PathUtilKt.indexOfUrl(updateProgressMessage.url, adapter.getItems());
            if (index != -1) {
                // The payload lets the row rebind just its progress part instead of the whole
                // item.
                adapter.notifyItemChanged(index, "PAYLOAD_CHANGE_PROGRESS");
            }
        }
    }

    /**
     * Playing from the menu starts a one-item list at index 0, not the whole list, and removing is
     * allowed only in history mode.
     */
    private void showMusicMoreDialog(int position, IModel model, List<IModel> media) {
        MoreLMusicBottomSheetDialog dialog = MoreLMusicBottomSheetDialog.newInstanceWithAdapterType(position, model, media, adapterType);
        dialog.setListener(new MoreBottomSheetDialog.OnMoreBottomSheetListener() {
            @Override
            public void onButtonClick(int id, DialogFragment dialogFragment) {
                if (id == R.id.item_action) {
                    playMediaFile(getActivity(), 0, model, Collections.singletonList(model));
                }
                if (id == R.id.btn_remove_playlist_local && adapterType == BaseAdapter.AdapterType.TYPE_HISTORY) {
                    removeItem(model, position);
                }
            }

            @Override
            public void onPlaylistUpdated(List<IModel> files) {
                reloadFavorites();
            }
        });
        dialog.show(requireActivity().getSupportFragmentManager(), "TuberSongBottomSheetDialog");

    }


    /**
     * Here delete opens a file-delete sheet, and delete_in_playlist removes the history entry
     * whatever the list type, unlike the other two menus. item_no_action does nothing.
     */
    private void showVideoMoreDialog(int position, IModel model, List<IModel> media) {
        MoreLVideoBottomSheetDialog tuberSongBottomSheetDialog = MoreLVideoBottomSheetDialog.newInstanceWithType(position, model, media, adapterType);
        tuberSongBottomSheetDialog.show(requireActivity().getSupportFragmentManager(), "TuberSongBottomSheetDialog");
        tuberSongBottomSheetDialog.setListener(new MoreBottomSheetDialog.OnMoreBottomSheetListener() {
            @Override
            @SuppressLint("NonConstantResourceId")
            public void onButtonClick(int id, DialogFragment dialog) {
                if (id != R.id.item_no_action) {
                    if (id == R.id.delete) {
                        DeleteFileDialogBottomSheet.newInstance(model).show(requireActivity().getSupportFragmentManager(), "DeleteFileDialogBottomSheet");
                    } else if (id == R.id.item_video_action) {
                        playMediaFile(getActivity(), 0, model, Collections.singletonList(model));
                    } else if (id == R.id.delete_in_playlist) {
                        removeItem(model, position);
                    }
                }

            }

            @Override
            public void onPlaylistUpdated(List<IModel> files) {
                reloadFavorites();
            }
        });
    }

    /**
     * The adapter type is written onto the dialog's field instead of being passed to the factory,
     * and the sheet is shown on the child fragment manager.
     */
    private void showTuberSongMoreDialog(int position, IModel model, List<IModel> media) {

        TuberSongBottomSheetDialog tuberSongBottomSheetDialog = TuberSongBottomSheetDialog.newInstance(position, model, media);
        tuberSongBottomSheetDialog.adapterType = adapterType;

        tuberSongBottomSheetDialog.setListener(new MoreBottomSheetDialog.OnMoreBottomSheetListener() {
            @Override
            public void onButtonClick(int id, DialogFragment dialog) {
                if (id == R.id.item_action) {
                    playMediaFile(getActivity(), 0, model, Collections.singletonList(model));
                }
                // Button x0 removes the entry only when this fragment shows history.
                if (id == R.id.x0 && adapterType == BaseAdapter.AdapterType.TYPE_HISTORY) {
                    removeItem(model, position);
                }
            }

            @Override
            public void onPlaylistUpdated(List<IModel> files) {
                reloadFavorites();
            }
        });
        tuberSongBottomSheetDialog.show(getChildFragmentManager(), "TuberSongBottomSheetDialog");
    }


    /**
     * The host gets the current favourites or history list after each reload, and nothing is sent
     * when no listener is set.
     */
    public interface OnFavHisFragmentListener {
        void onFavoriteChanged(List<IModel> messages);

        void onHistoryChanged(List<IModel> messages);

        void onDataRefresh();
    }
}
