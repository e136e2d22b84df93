/*
 * Runs one search on a NewPipe streaming service and converts the hits into IModel items. call
 * looks the service up by id and builds a query limited to the content filters in searchFilters,
 * with an empty sort filter. It then fetches the result page and lets YoutubeUtil.addStreamItems
 * fill the returned list.
 */
package com.zensatec.mytuber.common;

import android.content.Context;

import com.soltara.core.bmedia.SyncList;
import com.soltara.core.bmedia.model.IModel;
import com.zensatec.mytuber.bplayer.util.YoutubeUtil;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.schabi.newpipe.extractor.ListInfo;
import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.search.SearchInfo;

public class YoutubeSearch implements Callable<List<IModel>> {
    public final static String[] searchFilters = {"videos"};
    public final Context context;
    public final int serviceId;
    public final String query;

    public YoutubeSearch(Context context, int serviceId, String query) {
        this.context = context;
        this.serviceId = serviceId;
        this.query = query;
    }

    @Override
    public List<IModel> call() throws Exception {
        final List<IModel> mediaList = new SyncList<>();
        // The service is looked up by id. An unknown serviceId makes NewPipe.getService throw
        // ExtractionException, which propagates out of call, and the same happens with network or
        // parsing failures.
        final ListInfo searchResult = SearchInfo.getInfo(NewPipe.getService(serviceId),
                NewPipe.getService(serviceId).getSearchQHFactory()
                        .fromQuery(query, Arrays.asList(searchFilters), ""));
        YoutubeUtil.addStreamItems(context, mediaList, searchResult.getRelatedItems());
        return mediaList;
    }

}
