/*
 * Loads NewPipe stream details for one URL, preferring the process-wide InfoCache, and returns
 * them together with the related items converted to IModel. loadStreamInfo picks the service saved
 * in preferences and runs the task on a BAsyncTask. call wraps fetchStreamInfo in a Single, passes
 * it through loadWithCache, and blocks on the runner's thread for the result. loadWithCache tries
 * the cache first through a deferred Maybe, falls back to the network, and stores each network
 * result with cacheInfo.
 */
package com.zensatec.mytuber.common;

import android.content.Context;

import com.soltara.core.bmedia.SyncList;
import com.soltara.core.bmedia.model.IModel;
import com.soltara.core.bmedia.task.BAsyncTask;
import com.zensatec.mytuber.bplayer.util.WLog;
import com.zensatec.mytuber.bplayer.util.YoutubeUtil;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.List;
import java.util.concurrent.Callable;

import org.schabi.newpipe.extractor.Info;
import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.stream.StreamInfo;

public class YoutubeStreamInfoTask implements Callable<YoutubeStreamInfoTask.YoutubeStreamInfo> {
    public final String logTag = YoutubeStreamInfoTask.class.getName();
    /**
     * Static, so every task shares this cache. An entry stored by one task is available to later
     * lookups with the same service id, URL and info type.
     */
    public final static InfoCache infoCache = InfoCache.getInstance();

    public final Context context;
    public final int serviceId;
    public final String url;
    /**
     * The only constructor sets this to false, so call always checks the cache before the network.
     */
    public final boolean forceLoad;

    public static final boolean cacheEnabled = true;

    public static void loadStreamInfo(Context context, BAsyncTask asyncTask, String url, BAsyncTask.Callback<YoutubeStreamInfo> callback) {
        // If the saved service name is unknown, getSelectedService returns null, and this line
        // throws NullPointerException on the caller's thread before any task is queued.
        StreamingService selectedService = ServiceHelper.getSelectedService(context);
        asyncTask.executeAsync(new YoutubeStreamInfoTask(context, selectedService.getServiceId(), url), callback);
    }

    public YoutubeStreamInfoTask(Context context, int serviceId, String url) {
        this.context = context;
        this.forceLoad = false;
        this.serviceId = serviceId;
        this.url = url;
    }

    @Override
    public YoutubeStreamInfo call() throws Exception {
        final List<IModel> mediaList = new SyncList<>();

        WLog.logFormat("YoutubeStreamInfoTask.YoutubeStreamInfo call=%s", new Object[]{1, 1});
        // blockingGet waits on the current thread and rethrows any error from the Single, so a
        // network or extraction failure leaves call as an exception.
        final StreamInfo streamInfo = loadWithCache(this.forceLoad, this.serviceId, this.url, InfoItem.InfoType.STREAM,
                Single.fromCallable(this::fetchStreamInfo)).blockingGet();

        if (streamInfo.getErrors().size() != 0 && streamInfo.getErrors() != null) {
            for (Throwable throwable : streamInfo.getErrors()) {
                throwable.getMessage();
            }
        }
        // The related items are converted into IModel entries and appended to mediaList.
        YoutubeUtil.addStreamItems(context, mediaList, streamInfo.getRelatedItems());

        YoutubeStreamInfo youtubeStreamInfo = new YoutubeStreamInfo();
        youtubeStreamInfo.streamInfo = streamInfo;
        youtubeStreamInfo.relatedItems = mediaList;
        return youtubeStreamInfo;
    }

    public final <I extends Info> Single<I> loadWithCache(final boolean forceLoad,
                                                          final int serviceId, final String url,
                                                          final InfoItem.InfoType infoType,
                                                          final Single<I> loadFromNetwork) {

        // Maybe means you may obtain the data or maybe not
        // if data is null just not invoke the chained method
        // The obtained data is received in onSuccess
        Single<I> loader = loadFromNetwork
                .doOnSuccess(info -> cacheInfo(serviceId, url, infoType, info));

        // With forceLoad, the stale entry is dropped and the plain network loader is returned. Its
        // doOnSuccess still caches the fresh result.
        if (forceLoad) {
            infoCache.removeInfo(serviceId, url, infoType);
        } else {
            // concat subscribes to the cache Maybe first and reaches the network loader only if
            // the cache Maybe completes empty. elementAt(0) takes the first item that arrives, so
            // a cache hit never touches the network.
            loader = Maybe.concat(deferCachedInfo(serviceId, url, infoType), loader.toMaybe())
                    .elementAt(0L)
                    .toSingle();
        }

        return loader;
    }

    public final StreamInfo fetchStreamInfo() throws Exception {
        // Performs the blocking NewPipe extraction for this task's service id and URL.
        return StreamInfo.getInfo(NewPipe.getService(serviceId), url);
    }

    public final MaybeSource getCachedInfo(int serviceId, String url, InfoItem.InfoType infoType) throws Throwable {
        Info info = YoutubeStreamInfoTask.infoCache.getInfo(serviceId, url, infoType);
        // A hit yields Maybe.just(info). A miss yields the empty Maybe, which makes concat move on
        // to the network loader.
        if (info != null) {
            return Maybe.just(info);
        } else {
            return RxJavaPlugins.onAssembly(MaybeEmpty.INSTANCE);
        }
    }

    public final <I extends Info> Maybe<I> deferCachedInfo(final int serviceId, final String url,
                                                           final InfoItem.InfoType infoType) {
        // defer postpones the lookup until subscription, so the cache is read as it is when the
        // loader runs, not when it is built.
        return Maybe.defer(() -> getCachedInfo(serviceId, url, infoType));
    }

    public static void cacheInfo(int serviceId, String url, InfoItem.InfoType infoType, Info info) throws Throwable {
        infoCache.putInfo(serviceId, url, info, infoType);
    }

    /**
     * Result holder that call fills: the extracted StreamInfo and its related items as IModel
     * entries.
     */
    public static class YoutubeStreamInfo {
        public StreamInfo streamInfo;
        public List<IModel> relatedItems;
    }
}
