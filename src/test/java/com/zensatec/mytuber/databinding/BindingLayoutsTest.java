package com.zensatec.mytuber.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zensatec.mytuber.R;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each compiled binding class finds all its views in its layout. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void everyBindingInflatesThroughItsOwnInflate() throws Exception {
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (String pkg : new String[]{"com.zensatec.mytuber.databinding", "com.soltara.exoplayer.databinding"}) {
            File dir = new File(ViewBinding.class.getClassLoader().getResource(pkg.replace('.', '/')).toURI());
            for (String f : dir.list()) {
                if (!f.endsWith("Binding.class")) continue;
                Class<?> c = Class.forName(pkg + "." + f.replace(".class", ""));
                if (!ViewBinding.class.isAssignableFrom(c) || Modifier.isAbstract(c.getModifiers())) continue;
                count++;
                ViewGroup parent = new FrameLayout(inflater.getContext());
                try {
                    ViewBinding b;
                    try {
                        Method m = c.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                        b = (ViewBinding) m.invoke(null, inflater, parent, false);
                    } catch (NoSuchMethodException merge) {
                        b = (ViewBinding) c.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
                    }
                    assertNotNull(b.getRoot());
                } catch (Throwable t) {
                    Throwable cause = t.getCause() != null ? t.getCause() : t;
                    failed.add(c.getSimpleName() + ": " + cause);
                }
            }
        }
        assertTrue("no binding class found", count > 0);
        assertEquals(String.join("\n", failed), 0, failed.size());
    }
}
