/*
 * Resolves NewPipe service settings: the service chosen in the default shared preferences and the
 * cache lifetime for each service. It also has an icon lookup that returns 0 and a filter
 * normalizer that returns its input unchanged.
 */
package com.zensatec.mytuber.common;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.annotation.DrawableRes;

import com.zensatec.mytuber.R;

import java.util.concurrent.TimeUnit;

import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.ServiceList;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;

public final class ServiceHelper {
    public static final StreamingService defaultService = ServiceList.YouTube;

    @DrawableRes
    public static int getIconRes(final int serviceId) {
        return 0;
    }

    /**
     * The preference holds a service name. If NewPipe does not know that name, the
     * ExtractionException is caught and null is returned, so callers must handle null.
     */
    public static StreamingService getSelectedService(final Context context) {
        final String serviceName = PreferenceManager
                .getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.ba),
                        context.getString(R.string.ca));

        StreamingService service;
        try {
            service = NewPipe.getService(serviceName);
        } catch (ExtractionException e) {
            service = null;
        }
        return service;
    }

    public static long getCacheDuration(final int serviceId) {
        // SoundCloud entries expire after 5 minutes, which is 300000 ms. The default hour is
        // 3600000 ms.
        if (serviceId == ServiceList.SoundCloud.getServiceId()) {
            return TimeUnit.MILLISECONDS.convert(5, TimeUnit.MINUTES);
        }
        // 1 hour by default
        return TimeUnit.MILLISECONDS.convert(1, TimeUnit.HOURS);
    }

    public static String normalizeFilter(String filter,Context context) {
        return filter;
    }
}
