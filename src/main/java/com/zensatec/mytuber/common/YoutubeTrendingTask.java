/*
 * Fetches a NewPipe kiosk page, the YouTube trending feed by default, and converts up to MAX_ITEMS
 * of its entries into IModel items. loadTrending takes the service saved in preferences and runs
 * the task on the given BAsyncTask, whose callback receives the list. call performs the blocking
 * extraction.
 */
package com.zensatec.mytuber.common;

import android.content.Context;

import androidx.core.math.MathUtils;

import com.soltara.core.bmedia.model.IModel;
import com.soltara.core.bmedia.task.BAsyncTask;
import com.zensatec.mytuber.bplayer.util.YoutubeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.kiosk.KioskInfo;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

public class YoutubeTrendingTask implements Callable<List<IModel>> {
    public static final String TRENDING_URL = "https://www.youtube.com/feed/trending";

    public final Context context;
    public final String url;
    public final int serviceId;
    /**
     * Cap on the number of converted entries. Longer kiosk pages are cut to this size, and shorter
     * pages are kept whole.
     */
    public static final int MAX_ITEMS = 50;

    public YoutubeTrendingTask(Context context, int serviceId) {
        this(context, serviceId, TRENDING_URL);
    }

    public YoutubeTrendingTask(Context context, int serviceId, String url) {
        this.context = context;
        this.serviceId = serviceId;
        this.url = url;
    }
    /**
     * Runs a trending task for the selected service on the given task runner.
     *
     * @param context       The context used to resolve the selected service
     * @param currentRunner The task runner that executes the task
     * @param callback      The callback notified with the result
     */
    public static void loadTrending(Context context,
                                    BAsyncTask currentRunner,
                                    BAsyncTask.Callback<List<IModel>> callback) {
        // If the saved service name is unknown, getSelectedService returns null, and the next line
        // throws NullPointerException before any task is queued.
        StreamingService selectedService = ServiceHelper.getSelectedService(context);
        currentRunner.executeAsync(new YoutubeTrendingTask(context, selectedService.getServiceId()), callback);
    }

    @Override
    public List<IModel> call() throws Exception {
        final List<IModel> mediaList = new ArrayList<>();

        // The kiosk is resolved by URL on the service with this id. An ExtractionException from an
        // unknown id or URL propagates out of call.
        KioskInfo kiosk = KioskInfo.getInfo(NewPipe.getService(serviceId), url);

        List<StreamInfoItem> items = kiosk.getRelatedItems();

        // An empty page skips the conversion and returns an empty list.
        if (!items.isEmpty()) {
            List<StreamInfoItem> newItems
                    = items.subList(0, MathUtils.clamp(MAX_ITEMS,0, items.size()));
            YoutubeUtil.addStreamItems(context, mediaList, newItems);
        }

        return mediaList;
    }
}
