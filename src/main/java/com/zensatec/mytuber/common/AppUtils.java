/*
 * Gathers static Android helpers used across the app: values kept in the "wtuber"
 * SharedPreferences file, FileProvider URIs, subtitle MIME lookups, ad loading, bitmap loading,
 * and share or email intents. The class keeps no state beyond constants; the preferences file and
 * the BitmapCache singleton are shared with other code. Each share helper builds an intent, wraps
 * it in a chooser and starts it from the given context.
 */
package com.zensatec.mytuber.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;

import androidx.core.content.FileProvider;

import com.dallavan.core.AdmobNativeHelper;
import com.dallavan.core.adv2.BannerAd;
import com.soltara.core.bmedia.cache.BitmapCache;
import com.obnoza.liblxaq.util.Extensions;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.stream.Collectors;

public class AppUtils {

    public static final String APP_NAME = "wTuber";
    public static final String SUPPORT_EMAIL = "support@mail.example";
    public static final int SHARE_REQUEST_COUNT = 0x2;

    /**
     * Returns 0 until saveDownloadCounter has stored a value; both use the same file name and key,
     * so renaming either string breaks the pair.
     */
    public static int getDownloadCounter(Context context) {
        return context.getSharedPreferences("wtuber", Context.MODE_PRIVATE).getInt("download_counter", 0);
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk asynchronously, so a
     * later read in the same process already sees the new count.
     */
    public static void saveDownloadCounter(Context context, int count) {
        context.getSharedPreferences("wtuber", Context.MODE_PRIVATE).edit().putInt("download_counter", count).apply();
    }

    /**
     * The authority must match a FileProvider declared for the app and the file must lie under
     * that provider's configured paths, otherwise getUriForFile throws; shareFile repeats the same
     * authority.
     */
    public static Uri getFileUri(File file, Context context) {
        return FileProvider.getUriForFile(context,
                "com.zensatec.mytuber.videoplayer.musicplayer.provider", file);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both give false.
     */
    public static boolean isNonEmpty(final String ss) {
        return !TextUtils.isEmpty(ss);
    }

    /**
     * Used as the stream filter in getSubtitleMimeTypes, where it drops extensions whose MIME
     * lookup returned null.
     */
    public static boolean hasText(final String s) {

        return isNonEmpty(s);
    }

    public static void launchIntent(final Intent ii, final Activity ctx) {
        startActivityWithIntent(ii, ctx);
    }

    /**
     * No handler check is made: an intent that no activity can handle throws
     * ActivityNotFoundException to the caller.
     */
    public static void startActivityWithIntent(final Intent ii, final Activity ctx) {

        ctx.startActivity(ii);
    }

    /**
     * Builds a mailto: URI with an empty body and starts an ACTION_SENDTO activity; a null
     * activity skips the launch, and any exception, such as no mail app being installed, is
     * printed rather than thrown.
     */
    public static void sendFeedbackEmail(Activity context, String subject, String email) {
        try {
            String uriText = String.format(Locale.US, "mailto:%s?subject=%s&body=%s", email, subject, "");

            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(uriText));
            Optional.ofNullable(context).ifPresent(ac -> ac.startActivity(emailIntent));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Three-way choice: premium with is3Days, premium without it, or not premium, in which case
     * is3Days is ignored. It reads MyApplication.isPremium(), not the stored flag returned by
     * hasPremium.
     */
    public static String getPremiumStatusText(Context context, boolean is3Days) {
        String str;
        if (MyApplication.isPremium()) {
            if (is3Days) {
                str = context.getString(R.string.a);
            } else {
                str = context.getString(R.string.m2);
            }
        } else {
            str = context.getString(R.string.r3);
        }
        return str;
    }

    public static String getMimeType(final String path) {
        return getMimeTypeForExtension(path);
    }

    // Expects an extension with a leading dot, e.g. ".srt"
    public static String getMimeTypeForExtension(final String path) {
        // substring(1) drops the first character, so ".srt" is looked up as "srt"; null or empty
        // input throws, and an extension unknown to MimeTypeMap gives null.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(1));
    }

    /**
     * Starts with three fixed types, then appends the MIME type of each entry in
     * Extensions.SUBTITLES whose lookup succeeds. Duplicates are not removed, so a type already in
     * the fixed list can appear twice in the returned array.
     */
    public static String[] getSubtitleMimeTypes() {
        List<String> mimeTypeList = new ArrayList<String>() {{
            add("application/x-subrip");
            add("application/octet-stream");
            add("text/plain");
        }};
        List<String> extList = Extensions.SUBTITLES.stream()
                .map(AppUtils::getMimeType)
                .filter(AppUtils::hasText).collect(Collectors.toList());
        mimeTypeList.addAll(extList);
        return mimeTypeList.toArray(new String[0]);
    }

    /**
     * On API 29 (Q) and later the picker is limited to application/x-subrip; earlier versions get
     * application/octet-stream.
     */
    public static Intent createSubtitlePickerIntent() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? "application/x-subrip" : "application/octet-stream");
        return intent;
    }


    /**
     * Builder fields are set directly, with the ad unit id read from a string resource and an
     * adaptive size computed for this activity, before requestLoad is called.
     */
    public static void showBannerAd(Activity activity, FrameLayout container) {
        BannerAd.Builder builder = new BannerAd.Builder(activity);
        builder.container = container;
        builder.adUnitId = activity.getString(R.string.o);
        builder.adSize = BannerAd.getAdaptiveSize(activity);
        new BannerAd(builder).requestLoad();
    }

    public static void loadNativeAd(Context context,
                                    int nativeAdLayoutId,
                                    FrameLayout nativeAdContainer,
                                    AdmobNativeHelper.OnNativeAdListener callback) {
        // Load Native Ad
        AdmobNativeHelper.Builder builder = new AdmobNativeHelper.Builder(context);
        builder.adUnitId = context.getResources().getString(R.string.q);
        builder.adLayoutId = nativeAdLayoutId;
        builder.container = nativeAdContainer;
        // The listener is attached before loadAd so that callbacks from this load reach it.
        AdmobNativeHelper nativeAdHel = builder.build();

        nativeAdHel.setOnNativeAdListener(callback);
        nativeAdHel.loadAd();
    }

    /**
     * Checks the BitmapCache first and decodes the drawable on a miss. The put also runs on a hit,
     * storing the same bitmap again under the key. If decodeResource cannot decode the resource it
     * returns null, and that null is what gets stored and returned.
     */
    public static Bitmap getAppIconBitmap(Context context) {
        Bitmap bitmap = BitmapCache.getInstance()
                .get(AppConst.APP_ICON_BITMAP_CACHE_KEY);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(
                    context.getResources(), R.drawable.R4);
        }
        BitmapCache.getInstance().put(AppConst.APP_ICON_BITMAP_CACHE_KEY,
                bitmap);
        return bitmap;
    }

    /**
     * Width and height come from the resources' current DisplayMetrics, in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    // Premium helpers

    /**
     * The artwork shown while an item has none of its own.
     */
    public static Bitmap getDefaultBitmap(Context context) {
        // Decodes a fresh bitmap on every call; unlike getAppIconBitmap, nothing is cached.
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.I4);
    }

    /**
     * Writes the same has_premium key that hasPremium reads, using apply.
     */
    public static void savePremiumStatus(Context activity, boolean hasPremium) {
        activity.getSharedPreferences("wtuber", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("has_premium", hasPremium)
                .apply();
    }

    /**
     * Gives false when nothing has been saved yet.
     */
    public static boolean hasPremium(Context context) {
        return context.getSharedPreferences("wtuber", Context.MODE_PRIVATE)
                .getBoolean("has_premium", false);
    }

    /**
     * The store link is built from the running package name, so it follows the package the app is
     * installed under. NEW_TASK on the chooser lets a non-activity context start it.
     */
    public static void shareApp(Context context, String appName) {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_TEXT, appName + ": https://play.google.com/store/apps/details?id=" + context.getPackageName());
        i.setType("text/plain");
        context.startActivity(Intent.createChooser(i, context.getString(com.dallavan.core.R.string.N3))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void shareUri(Uri uriFile, Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_STREAM, uriFile);
        context.startActivity(Intent.createChooser(intent,
                context.getString(com.dallavan.core.R.string.N3))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Same flow as shareUri, after building the URI with the provider authority that getFileUri
     * uses.
     */
    public static void shareFile(File file, Context context) {
        Uri uriFile = FileProvider.getUriForFile(context, "com.zensatec.mytuber.videoplayer.musicplayer.provider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_STREAM, uriFile);
        context.startActivity(Intent.createChooser(intent,
                context.getString(com.dallavan.core.R.string.N3))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Each file becomes a FileProvider URI first, so one file outside the provider paths throws
     * before any chooser appears; an empty list still opens the chooser, with no streams attached.
     * The chooser title is R.string.R7, not the N3 title used by the single-item helpers.
     */
    public static void shareFiles(List<File> files, Context context) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (File f : files) {
            Uri u = getFileUri(f, context);
            uris.add(u);
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setType("*/*");
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        context.startActivity(Intent.createChooser(shareIntent,
                        context.getString(R.string.R7))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Like shareFiles, but takes ready-made URIs and skips FileProvider.
     */
    public static void shareUris(ArrayList<Uri> uris, Context context) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setType("*/*");
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        context.startActivity(Intent.createChooser(shareIntent,
                        context.getString(R.string.R7))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Only the chooser is started, and without FLAG_ACTIVITY_NEW_TASK, so the context should be an
     * activity.
     */
    public static void shareText(Context context, String content) {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_TEXT, content);
        i.setType("text/plain");
        context.startActivity(Intent.createChooser(i, context.getString(com.dallavan.core.R.string.N3)));
    }
}
