/*
 * Shows a bottom sheet that asks the user to confirm a delete and shows a native ad while it is
 * open. A sheet built from a model deletes that local file itself when Delete is pressed; a sheet
 * built from a title only shows that title and leaves the work to its listener. The Customize
 * helpers supply that listener for playlists: they delete the playlist by name, show a toast and
 * refresh the fragment that lists it. onClick runs the built-in delete before it calls the
 * listener, so both can act on one click.
 */
package com.zensatec.mytuber.ui.main.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.soltara.core.bmedia.BMediaHolder;
import com.soltara.core.bmedia.WToast;
import com.soltara.core.bmedia.model.IModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.WHomeActivity;
import com.zensatec.mytuber.ads.NativeAdHelper;
import com.zensatec.mytuber.base.BaseFragment;
import com.zensatec.mytuber.base.BaseWTubeDialogBottomSheet;
import com.zensatec.mytuber.common.FileUtilsKt;
import com.zensatec.mytuber.message.TypeUpdateProgress;
import com.zensatec.mytuber.message.UpdateDataRemove;
import com.zensatec.mytuber.ui.main.fragment.HistoryFragment;
import com.zensatec.mytuber.ui.main.fragment.MPlaylistFragment;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.Collections;

/**
 * Bottom sheet that confirms deleting a playlist or a local file. It loads a native ad into
 * ly_ad_container and passes clicks to an OnButtonClick listener.
 */
public class DeleteFileDialogBottomSheet extends BaseWTubeDialogBottomSheet implements View.OnClickListener {

    /**
     * Argument key for the title; onViewReady reads it back to fill tv_title.
     */
    public static final String KEY_TITLE = "dialog.key.title";
    public String title;

    public FrameLayout adContainer;

    /**
     * Keeps the title in the arguments, so it survives re-creation. The model stays null, so
     * Delete removes no file and only the listener acts.
     */
    public static DeleteFileDialogBottomSheet newInstance(String title) {
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        DeleteFileDialogBottomSheet fragment = new DeleteFileDialogBottomSheet();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Confirms deleting a local media file: Delete removes the file, the library forgets it and
     * the lists that show it are told. A listener set afterwards still hears the click.
     */
    public static DeleteFileDialogBottomSheet newInstance(IModel model) {
        DeleteFileDialogBottomSheet fragment = new DeleteFileDialogBottomSheet();
        fragment.model = model;
        return fragment;
    }

    /**
     * Works in this order: deletes the file and rescans, drops the model from the media holder,
     * then posts its path so lists can remove it. Video screens are reloaded only when the context
     * is a WHomeActivity; any other context skips that step.
     */
    public static void deleteLocalFile(Context context, IModel model) {
        FileUtilsKt.INSTANCE.deleteFilesAndRescan(Collections.singletonList(new File(model.getPath())), context);
        BMediaHolder.getInstance().removeModelEverywhere(model);
        EventBus.getDefault().post(new UpdateDataRemove(TypeUpdateProgress.DELETE_ITEM_LOCAL,
                Collections.singletonList(model.getPath())));
        if (context instanceof WHomeActivity) {
            ((WHomeActivity) context).reloadVideoScreens();
        }
    }

    @Override
    public void initViews() {
        // setupData reads adContainer, so it relies on this lookup having run first.
        adContainer = (FrameLayout) findViewById3(R.id.ly_ad_container);
    }

    @Override
    public void initListeners() {
        // Both buttons go through onClick, so either one dismisses the sheet and reaches the
        // listener.
        findViewById3(R.id.btn_unmute).setOnClickListener(this);
        findViewById3(R.id.btn_delete).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dismisses first, then deletes the sheet's file if it has one, then notifies the
        // listener, for either button. A listener that is not an OnButtonClick gets no callback.
        dismiss();
        if (view.getId() == R.id.btn_delete && getModel() != null) {
            deleteLocalFile(context, getModel());
        }
        if (listener != null && listener instanceof OnButtonClick) {
            ((OnButtonClick) listener).onButtonClick(view.getId(), this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.dialog_bottom_sheet_more;
    }

    @Override
    public void setupData() {
        // The shimmer placeholder sits inside the ad container and is handed to the loader along
        // with it.
        ShimmerFrameLayout shimmer = adContainer.findViewById(R.id.shimmer);
        // The string resource native_fm_delete is the last argument and separates this ad
        // placement from the one used by the recent-items sheet.
        NativeAdHelper.loadWithShimmer(
                getActivity(),
                R.layout.layout_native_ad_shimmer,
                shimmer,
                adContainer,
                true,
                false,
                null,
                 getString(R.string.native_fm_delete)
        );
    }

    @Override
    public void onViewReady(View rootView) {
        // Sheets built with newInstance(IModel) have no arguments, so tv_title keeps the text from
        // the layout.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            bundle.getString(KEY_TITLE);
            TextView txtTitle = rootView.findViewById(R.id.tv_title);
            txtTitle.setText(bundle.getString(KEY_TITLE));
        }
    }

    public static class Customize {

        /**
         * Runs the same playlist handling that showDeleteSheet installs, for callers that route
         * clicks themselves.
         */
        public static void onDeleteSheetClick(BMediaHolder.PlaylistData data, Context context, BaseFragment fragment, int viewId, DialogFragment dialog) {
            handleButtonClick(data, context, fragment, viewId, dialog);
        }

        public static void showDeleteSheet(Context context, FragmentManager fragmentManager, final BMediaHolder.PlaylistData data, final BaseFragment fragment) {
            final DeleteFileDialogBottomSheet bottomSheetFragment = DeleteFileDialogBottomSheet.newInstance(context.getString(R.string.delete_file));
            // The lambda is cast to OnButtonClick so that onClick's instanceof check passes and
            // forwards the click.
            bottomSheetFragment.setListener((OnButtonClick) (viewId, dialog) -> handleButtonClick(data, context, fragment, viewId, dialog));
            bottomSheetFragment.show(fragmentManager, "DeleteFileDialogBottomSheet");
        }

        private static void handleButtonClick(BMediaHolder.PlaylistData data, Context context, BaseFragment fragment, int viewId, DialogFragment dialog) {
            // Only Delete acts. The other button is ignored here, and dismissing has already
            // happened in onClick.
            if (viewId == R.id.btn_delete) {
                boolean result = BMediaHolder.getInstance().deletePlaylist(data.getName());
                WToast.showToastText(context,
                        result ? context.getString(R.string.delete_playlist_success) :
                                context.getString(R.string.delete_playlist_failed));

                // A refresh happens only after success, and only for HistoryFragment or
                // MPlaylistFragment. Any other fragment gets the toast alone.
                if (result) {
                    if (fragment instanceof HistoryFragment) {
                        ((HistoryFragment) fragment).onPlaylistAdapterUpdate();
                    } else if (fragment instanceof MPlaylistFragment) {
                        ((MPlaylistFragment) fragment).refreshPlaylists();
                    }
                }
            }
        }
    }
}
