/*
 * Finds each generated binding class on the test classpath, calls its static inflate through
 * reflection, and gathers every failure before asserting once. bindingNames supplies the sorted
 * class names. The test method turns each name into a class and inflates it under one themed
 * activity and parent.
 */
package com.pelmevex.app27848;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Every view binding in databinding/ inflates its layout and binds it: bind throws when a view it names
 * is missing from the layout, and casts fail when one has another type.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    private static final String PACKAGE = "com.pelmevex.app27848.databinding";

    @Test
    public void everyBindingInflatesAndBindsItsLayout() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // Layouts that resolve theme attributes need the app theme set before they are inflated.
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // A parent lets inflate build layout params, and passing false keeps the view unattached.
        ViewGroup parent = new FrameLayout(activity);

        List<String> failures = new ArrayList<>();
        TreeSet<String> names = bindingNames();
        for (String name : names) {
            Class<?> cls = Class.forName(PACKAGE + "." + name);
            Method inflate = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            try {
                // inflate is static, so the target is null; anything it throws arrives wrapped in
                // InvocationTargetException.
                ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater, parent, false);
                if (binding.getRoot() == null) failures.add(name + ": no root");
            } catch (InvocationTargetException e) {
                failures.add(name + ": " + e.getCause());
            }
        }
        // Guards against a vacuous pass when the scan finds few or no binding classes.
        assertTrue("found " + names, names.size() >= 80);
        assertEquals("", String.join("\n", failures));
    }

    private static TreeSet<String> bindingNames() throws Exception {
        TreeSet<String> names = new TreeSet<>();
        // The package must be a directory on disk, because its URI is turned into a File and
        // listed.
        URL dir = DataBindingLayoutsTest.class.getClassLoader().getResource(PACKAGE.replace('.', '/'));
        for (File f : new File(dir.toURI()).listFiles()) {
            String n = f.getName();
            // Skipping names that contain $ leaves out nested classes. Cutting 6 characters drops
            // .class, so ProgressDialogBinding.class becomes ProgressDialogBinding.
            if (n.endsWith("Binding.class") && !n.contains("$")) names.add(n.substring(0, n.length() - 6));
        }
        return names;
    }
}
