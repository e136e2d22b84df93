package com.zensatec.mytuber;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import standin.StandInServer;
import standin.YoutubeStandIn;

/**
 * The start command's runner (./start): Robolectric plays Android's part, on a phone of 360 by 740 dp. It creates the Application that the
 * manifest names, starts the MAIN/LAUNCHER activity (or the activity or intent given in -Dstart.args), follows
 * the activities the app starts from there, then prints the visible screen's view tree and writes its PNG
 * under target/. It does the host's part only.
 *
 * start.args: empty, an activity class name, or key=value words: action=, data=, type=, activity=, and grant= for
 * permissions the user has already given the app (comma-separated, as granted at install).
 * standin.youtube.catalog: the catalog JSON the YouTube stand-in answers from (default: the sample in
 * src/test/resources/standin/youtube).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class StartApp {

    public static void main(String[] args) {
        Result r = new JUnitCore().run(StartApp.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /** The stand-in network (README "Stand-in network"), up before the Application starts. */
    @BeforeClass
    public static void startStandIns() throws Exception {
        String catalog = System.getProperty("standin.youtube.catalog");
        YoutubeStandIn.serve(StandInServer.start(), catalog != null ? new File(catalog)
                : new File(StartApp.class.getResource("/standin/youtube/catalog.json").toURI()));
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = intentFromArgs(app, System.getProperty("start.args", "").trim());
        Activity activity = launch(intent);
        // follow the screens the app opens by itself (launcher -> home), as Android would, until it has been
        // quiet for start.quiet.ms
        long quiet = Long.getLong("start.quiet.ms", 3000), last = System.currentTimeMillis();
        while (System.currentTimeMillis() - last < quiet) {
            settle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                System.out.println("[start] " + activity.getClass().getName() + " -> " + next.getComponent().getClassName());
                activity = launch(next);
                last = System.currentTimeMillis();
                continue;
            }
            Thread.sleep(200);
        }
        settle();
        View decor = activity.getWindow().getDecorView();
        System.out.println("[start] screen: " + activity.getClass().getName());
        System.out.print(dump(decor, ""));
        File png = new File(System.getProperty("start.png.dir", "target"), activity.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] PNG: " + png.getAbsolutePath() + " " + decor.getWidth() + "x" + decor.getHeight());
    }

    static Intent intentFromArgs(Application app, String args) {
        Intent intent = new Intent();
        String data = null, type = null;
        for (String word : args.isEmpty() ? new String[0] : args.split("\\s+")) {
            int eq = word.indexOf('=');
            String key = eq < 0 ? "activity" : word.substring(0, eq), value = word.substring(eq + 1);
            switch (key) {
                case "action": intent.setAction(value); break;
                case "data": data = value; break;
                case "type": type = value; break;
                case "activity": intent.setClassName(app, value.startsWith(".") ? app.getPackageName() + value : value); break;
                case "grant": shadowOf(app).grantPermissions(value.split(",")); break;
                default: throw new IllegalArgumentException("unknown start argument: " + word);
            }
        }
        if (data != null && type != null) intent.setDataAndType(Uri.parse(data), type);
        else if (data != null) intent.setData(Uri.parse(data));
        else if (type != null) intent.setType(type);
        if (intent.getComponent() == null && intent.getAction() == null) {
            intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        }
        if (intent.getComponent() == null) {
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
            if (found.isEmpty()) throw new IllegalStateException("no declared activity takes " + intent);
            intent.setComponent(new ComponentName(app, found.get(0).activityInfo.name));
        }
        return intent;
    }

    static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("[start] launching " + intent);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view tree: class, id, text, size; views that aren't shown are marked. */
    static String dump(View v, String indent) {
        StringBuilder sb = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try { sb.append(" #").append(v.getResources().getResourceEntryName(v.getId())); } catch (Exception ignored) { }
        }
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        sb.append(v.isShown() ? "" : " (hidden)").append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append("]\n");
        if (v instanceof ViewGroup && v.isShown()) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) sb.append(dump(g.getChildAt(i), indent + "  "));
        }
        return sb.toString();
    }
}
