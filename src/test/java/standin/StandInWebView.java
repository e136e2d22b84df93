package standin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.soltara.sdownloader.parser.SDownloader;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowWebView;

/**
 * The WebView's part under Robolectric, whose WebView loads nothing: fetches the page a parser's WebView was asked
 * to load (through the stand-in network, with the WebView's user agent and headers), ends the load on its
 * WebViewClient and hands the page's HTML to the JavaScript bridge the parser registered, as its page script does.
 */
public final class StandInWebView {
    private StandInWebView() {
    }

    public static void loadPage(SDownloader parser) throws Exception {
        WebView view = parser.getWebView();
        ShadowWebView shadow = shadowOf(view);
        String url = shadow.getLastLoadedUrl();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestProperty("User-Agent", view.getSettings().getUserAgentString());
        Map<String, String> headers = shadow.getLastAdditionalHttpHeaders();
        if (headers != null) headers.forEach(connection::setRequestProperty);
        String html = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        shadow.getWebViewClient().onPageFinished(view, url);
        ((SDownloader.JSWebContent) shadow.getJavascriptInterface("JSWebContent")).onPageFinished(html);
    }

    /** Runs the main looper until the condition holds (work on other threads posts back to it). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }
}
