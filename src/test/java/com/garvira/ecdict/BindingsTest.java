/*
 * Finds every generated view-binding class in the build output, inflates each through its static
 * inflate(LayoutInflater), and checks that the root and every public instance field came back
 * non-null.
 */
package com.garvira.ecdict;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 27: every binding inflates its layout and finds all of its views. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    @Test
    public void everyBindingInflatesItsLayoutWithAllViews() throws Exception {
        // The inflater wraps the application in the app's NoActionBar theme, so layouts that
        // resolve theme attributes inflate as they would on screen.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_EnglishGoGo_NoActionBar));
        File dir = new File("target/classes/com/garvira/ecdict/databinding");
        // The path is relative to the working directory; if the folder is absent, list returns
        // null and the test stops at the next line.
        String[] names = dir.list((d, n) -> n.endsWith("Binding.class"));
        // The lower bound keeps a nearly empty folder from passing with nothing checked.
        assertTrue(names.length >= 70);
        for (String name : names) {
            Class<?> type = Class.forName("com.garvira.ecdict.databinding." + name.replace(".class", ""));
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(name, binding.getRoot());
            // The views a binding found are its public instance fields; static members are
            // skipped.
            for (Field field : type.getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
        }
    }
}
