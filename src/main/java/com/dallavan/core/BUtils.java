package com.dallavan.core;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class BUtils {
    private BUtils() {
    }

    /**
     * Throws ActivityNotFoundException when no store app handles the link; callers catch it.
     */
    public static void openStorePage(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void openAppSettings(Context context, ActivityResultLauncher<Intent> launcher) {
        launcher.launch(appDetailsIntent(context));
    }

    /**
     * Tells the user a permission was denied and offers the app's settings page, whose result comes
     * back with requestCode; cancelling runs onCancel.
     */
    public static void showPermissionDialog(Activity activity, int themeResId, int requestCode,
                                            DialogInterface.OnClickListener onCancel) {
        new AlertDialog.Builder(activity, themeResId)
                .setTitle(R.string.permission_denied)
                .setPositiveButton(R.string.r0, (dialog, which) ->
                        activity.startActivityForResult(appDetailsIntent(activity), requestCode))
                .setNegativeButton(android.R.string.cancel, onCancel)
                .show();
    }

    /**
     * Binds the ad's assets to the views of adView that carry the ad_* ids, and shows adView when
     * visible is set.
     */
    public static void populateNativeAdView(NativeAd ad, NativeAdView adView, boolean showMedia, boolean visible) {
        TextView headline = adView.findViewById(R.id.ad_headline);
        if (headline != null) {
            headline.setText(ad.getHeadline());
            adView.setHeadlineView(headline);
        }
        TextView body = adView.findViewById(R.id.ad_body);
        if (body != null) {
            body.setText(ad.getBody());
            adView.setBodyView(body);
        }
        TextView callToAction = adView.findViewById(R.id.ad_call_to_action);
        if (callToAction != null) {
            callToAction.setText(ad.getCallToAction());
            adView.setCallToActionView(callToAction);
        }
        TextView advertiser = adView.findViewById(R.id.ad_advertiser);
        if (advertiser != null) {
            advertiser.setText(ad.getAdvertiser());
            adView.setAdvertiserView(advertiser);
        }
        ImageView icon = adView.findViewById(R.id.ad_app_icon);
        if (icon != null) {
            NativeAd.Image image = ad.getIcon();
            icon.setImageDrawable(image == null ? null : image.getDrawable());
            icon.setVisibility(image == null ? View.GONE : View.VISIBLE);
            adView.setIconView(icon);
        }
        MediaView media = adView.findViewById(R.id.ad_media);
        if (media != null) {
            media.setVisibility(showMedia ? View.VISIBLE : View.GONE);
            if (showMedia) adView.setMediaView(media);
        }
        adView.setNativeAd(ad);
        if (visible) adView.setVisibility(View.VISIBLE);
    }

    private static Intent appDetailsIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
    }
}
