/*
 * Base for the app's bottom-sheet dialogs. onCreate applies the BottomSheetDialogStyle theme.
 * onCreateView drops the window title and returns a subclass-built view or inflates
 * getLayoutResId(). onViewCreated then calls the subclass's initViews, initListeners, setupData
 * and onViewReady in that order. On dismiss, a host BVideoPlayerActivity in landscape has its
 * system bars hidden again for edge-to-edge playback. A shared listener opens the create-playlist
 * dialog when a playlist sheet reports added items.
 */
package com.zensatec.mytuber.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.soltara.core.bmedia.BMediaHolder;
import com.soltara.core.bmedia.SyncList;
import com.soltara.core.bmedia.model.IModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.bplayer.BVideoPlayerActivity;
import com.zensatec.mytuber.ui.main.dialog.CreatePlaylistDialogFragment;
import com.zensatec.mytuber.ui.main.dialog.PlaylistBottomSheetDialog;

import java.util.List;
import java.util.Optional;

public abstract class BaseWTubeDialogBottomSheet extends BottomSheetDialogFragment {
    /**
     * Held as Object. getModel casts it to IModel, which throws ClassCastException for any other
     * type.
     */
    public Object model;
    public BMediaHolder.PlaylistData playlistData;
    public Context context = null;
    @Nullable
    public IBaseDialogBottomSheetListener listener;


    /**
     * Resets edge-to-edge for the video player after the sheet was dismissed.
     */
    public static void dismissBVideoPlayerSheet(FragmentActivity activity) {
        dismissBVideoPlayerDialog(activity);
    }

    public static void showCreatePlaylistSheet(List list, FragmentActivity activity) {
        CreatePlaylistDialogFragment.showAddToNewPlaylist(activity, list);
    }

    /**
     * Acts only on a BVideoPlayerActivity that reports landscape; portrait or any other activity
     * is left alone.
     */
    public static void dismissBVideoPlayerDialog(FragmentActivity activity) {
        if (activity instanceof BVideoPlayerActivity) {
            BVideoPlayerActivity bVideoPlayerActivity = (BVideoPlayerActivity) activity;
            if (bVideoPlayerActivity.isLandscape("onDismiss.BaseDialogBottomSheet")) {
                bVideoPlayerActivity.hideSystemBarsEdgeToEdge();
            }
        }
    }

    public View findViewById3(int searchId) {
        return requireView().findViewById(searchId);
    }

    /**
     * contentList starts as an empty SyncList and index as 0; nothing in this class reads them.
     */
    public List<IModel> contentList = new SyncList<>();
    public int index = 0;

    public abstract int getLayoutResId();

    public abstract void initViews();

    public abstract void initListeners();

    public abstract void setupData();

    /**
     * Optional hook called with the created root view after
     * initViews(), initListeners() and setupData().
     */
    public void onViewReady(@NonNull View root) {
    }

    /**
     * Override to provide custom dialog view.
     * If not overridden, the layout from getLayoutResId() will be used.
     */
    public View createView(@NonNull LayoutInflater inflater) {
        return null;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Keeps the first Context seen, so a later attach does not replace it.
        if(this.context == null) {
            this.context = context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Apply custom theme; the dialog is built after onCreate, so the style is set here.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // requireDialog() throws when the fragment has no dialog, so this sheet must be shown as a
        // dialog, not embedded. The title feature is requested before any content is set.
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Subclasses can provide custom root view
        View view = createView(inflater);
        if (view != null) {
            return view;
        }
        return inflater.inflate(getLayoutResId(), container, false);
    }

    /**
     * Handle dismiss - reset edge-to-edge for landscape mode.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        // Reset edge-to-edge for landscape mode using Optional
        Optional.ofNullable(getActivity())
                .ifPresent(BaseWTubeDialogBottomSheet::dismissBVideoPlayerSheet);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The three abstract steps run in this fixed order each time the view is created.
        initViews();
        initListeners();
        setupData();
        onViewReady(view);
    }



    public IModel getModel() {
        return ((IModel) model);
    }


    public BaseWTubeDialogBottomSheet setListener(IBaseDialogBottomSheetListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The dialog argument is unused; nothing opens if the sheet is detached.
     */
    public final void onPlaylistDataAdded(List tubeFiles, DialogFragment addToFavouriteDialog) {
        Optional.ofNullable(getActivity()).ifPresent(act ->
                CreatePlaylistDialogFragment.showAddToNewPlaylist(act, tubeFiles));
    }

    /**
     * An instance field initializer, so each sheet holds its own method reference bound to itself.
     */
    public PlaylistBottomSheetDialog.OnPlaylistDataAdded playlistDataAddedListener =
            this::onPlaylistDataAdded;



    public interface OnButtonClick extends IBaseDialogBottomSheetListener {
        void onButtonClick(int buttonId, DialogFragment dialogFragment);
    }

    public interface IBaseDialogBottomSheetListener {
    }


}
