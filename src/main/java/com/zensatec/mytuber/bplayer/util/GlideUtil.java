package com.zensatec.mytuber.bplayer.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.soltara.core.bmedia.model.IModel;
import com.soltara.core.bmedia.pref.ArtWorkUtil;
import com.soltara.core.bmedia.task.BAsyncTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.zensatec.mytuber.R;

public class GlideUtil {

    public static void loadAlbumArt(Context context, long albumId, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(200, 200)
                .placeholder(R.drawable.r4);

        Glide.with(context)
                .load(ArtWorkUtil.getAlbumArtUri(albumId))
                .apply(options)
                .error(R.drawable.r4)
                .into(imageView);
    }

    public static void loadAlbumArtWithPlaceholder(Context context, long albumId,
                                                  ImageView imageView, int placeholderResId) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(200, 200)
                .placeholder(placeholderResId);

        Glide.with(context)
                .load(ArtWorkUtil.getAlbumArtUri(albumId))
                .apply(options)
                .error(placeholderResId)
                .into(imageView);
    }

    public static void loadYoutubeThumbnail(Context context, IModel model,
                                           ImageView imageView, int placeholderResId) {
        String videoId = YoutubeUtil.extractVideoId(model.getVideoUrl());
        String gfsThumb = "https://i.ytimg.com/vi/%s/mqdefault.jpg";
        String url = String.format(gfsThumb, videoId);
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .placeholder(placeholderResId)
                .error(placeholderResId);
        loadUrlWithOptions(context, url, imageView, placeholderResId, requestOptions);
    }

    public static void loadLocalVideo(Context context, String path, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(300, 300)
                .placeholder(R.drawable.J7);

        Glide.with(context)
                .load(path)
                .apply(options)
                .error(R.drawable.J7)
                .into(imageView);
    }

    public static void loadThumbnail(Context context, IModel model, ImageView imageView) {
        if (model.isTuberModel()) {
            loadYoutubeThumbnail(context, model, imageView, R.drawable.J7);
        } else if (model.isLocalVideo()) {
            loadLocalVideo(context, model.getPath(), imageView);
        } else if (model.isLocalMusic()) {
            loadAlbumArt(context, model.getAlbumId(), imageView);
        }
    }

    public static void loadThumbnailWithDefault(Context context, IModel model, ImageView imageView) {
        if (model.isTuberModel()) {
            loadYoutubeThumbnail(context, model, imageView, R.drawable.U1);
        } else if (model.isLocalVideo()) {
            loadLocalVideo(context, model.getPath(), imageView);
        } else if (model.isLocalMusic()) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.U1);

            Glide.with(context)
                    .load(ArtWorkUtil.getAlbumArtUri(model.getAlbumId()))
                    .apply(options)
                    .error(R.drawable.U1)
                    .into(imageView);
        }
    }

    public static void loadThumbnailAsync(BAsyncTask asyncTask, Context mContext,
                                         IModel item, ImageView imgSource, int resImgDef) {
        loadThumbnail(mContext, item, imgSource);
    }

    public static void loadBitmap(Context context, String url, CustomTarget<Bitmap> target) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(target);
    }

    public static void loadBitmapForModel(Context context, IModel model, CustomTarget<Bitmap> target) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(200, 200);

        if (model.isTuberModel()) {
            String videoId = YoutubeUtil.extractVideoId(model.getVideoUrl());
            String gfsThumb = "https://i.ytimg.com/vi/%s/mqdefault.jpg";
            String url = String.format(gfsThumb, videoId);
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .apply(options)
                    .into(target);
        } else if (model.isLocalVideo()) {
            Glide.with(context)
                    .asBitmap()
                    .load(model.getPath())
                    .apply(options)
                    .into(target);
        } else if (model.isLocalMusic()) {
            Glide.with(context)
                    .asBitmap()
                    .load(ArtWorkUtil.getAlbumArtUri(model.getAlbumId()))
                    .apply(options)
                    .error(
                            Glide.with(context)
                                    .asBitmap()
                                    .load(R.drawable.I4)
                    )
                    .into(target);
        }
    }

    public static void loadUri(Context mContext, Uri assetUri, ImageView imageView) {
        Glide.with(mContext).load(assetUri).into(imageView);
    }
    public static void loadModelAlbumArt(Context context, IModel model, ImageView imgSource, int resImgDef) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(200, 200)
                .placeholder(resImgDef);
        Glide.with(context)
                .load(ArtWorkUtil.getAlbumArtUri(model.getAlbumId()))
                .apply(options)
                .into(imgSource);
    }

    public static void loadUrl(Context context, String url, ImageView imageView, int placeholderResId) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(placeholderResId)
                .error(placeholderResId);
        loadUrlWithOptions(context, url, imageView, placeholderResId, requestOptions);
    }

    public static void loadUrlWithOptions(Context context, String url, ImageView imageView, int placeholderResId, RequestOptions requestOptions) {
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    public static void loadUrlCached(Context context, boolean useDisk, String url, ImageView imageView, int placeholderResId) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(useDisk ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE)
                .placeholder(placeholderResId);
        loadUrlWithOptions(context, url, imageView,placeholderResId, requestOptions);
    }

    public static void loadCircleUrl(Context context, String url, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    public static void loadCircleUrlWithPlaceholder(Context context, String url, ImageView imageView, int placeholderResId) {
        RequestOptions requestOptions = new RequestOptions()
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(placeholderResId)
                .error(placeholderResId);
        loadUrlWithOptions(context, url, imageView,placeholderResId,  requestOptions);
    }

    public static void loadAvatar(Context context, boolean useDisk, Uri urlAvatar, ImageView imageView, int placeholderResId) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(useDisk ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE)
                .placeholder(placeholderResId);
        Glide.with(context).load(urlAvatar).apply(requestOptions).into(imageView);
    }

    public static void loadLocalVideoWithPlaceholder(Context context, String path,
                                                    ImageView imageView, int placeholderResId) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(300, 300)
                .placeholder(placeholderResId)
                .error(placeholderResId);

        Glide.with(context)
                .load(path)
                .apply(options)
                .into(imageView);
    }
}
