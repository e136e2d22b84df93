package com.zensatec.mytuber;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.schabi.newpipe.extractor.downloader.Downloader;
import org.schabi.newpipe.extractor.downloader.Request;
import org.schabi.newpipe.extractor.downloader.Response;

/**
 * The HTTP client the extractor fetches through (handed to NewPipe.init at start-up): one HttpURLConnection per
 * request, with the request's method, headers and body; the answer's header names are lower-cased.
 */
public final class DownloaderImpl extends Downloader {
    public static final String USER_AGENT
            = "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:128.0) Gecko/20100101 Firefox/128.0";
    public static final int TIMEOUT_MILLIS = 30_000;
    private static DownloaderImpl instance;

    private DownloaderImpl() {
    }

    public static synchronized DownloaderImpl getInstance() {
        if (instance == null) {
            instance = new DownloaderImpl();
        }
        return instance;
    }

    public static String mapKey(final String key) {
        return key.toLowerCase(Locale.ROOT);
    }

    @Override
    public Response execute(@NonNull final Request request) throws IOException {
        final HttpURLConnection connection = (HttpURLConnection) new URL(request.url()).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod(request.httpMethod());
            connection.setRequestProperty("User-Agent", USER_AGENT);
            for (Map.Entry<String, List<String>> header : request.headers().entrySet()) {
                for (String value : header.getValue()) {
                    connection.addRequestProperty(header.getKey(), value);
                }
            }
            final byte[] data = request.dataToSend();
            if (data != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(data);
                }
            }
            final int code = connection.getResponseCode();
            final InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            final String body = in == null ? "" : readAll(in);
            final Map<String, List<String>> fields = connection.getHeaderFields();
            final Map<String, List<String>> headers = fields.keySet().stream().filter(Objects::nonNull)
                    .collect(Collectors.toMap(DownloaderImpl::mapKey, fields::get, (first, second) -> first));
            return new Response(code, connection.getResponseMessage(), headers, body,
                    connection.getURL().toString());
        } finally {
            connection.disconnect();
        }
    }

    private static String readAll(final InputStream in) throws IOException {
        try (InputStream input = in) {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            input.transferTo(out);
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
