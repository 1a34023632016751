package com.selrilix.chinese.words;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

public class LayoutsTest extends AppTestBase {

    /** Every bound layout inflates to its binding with each view and included binding in place. */
    @Test
    public void everyLayoutBindsAllItsViews() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().get();
        activity.setTheme(R.style.AppTheme);
        Field ids = DataBinderMapperImpl.class.getDeclaredField("LAYOUT_IDS");
        ids.setAccessible(true);
        for (Map.Entry<?, ?> layout : ((Map<?, ?>) ids.get(null)).entrySet()) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), (Integer) layout.getValue(), null, false);
            assertNotNull(layout.getKey().toString(), binding);
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || !Modifier.isFinal(field.getModifiers())) continue;
                    if (!View.class.isAssignableFrom(field.getType()) && !ViewDataBinding.class.isAssignableFrom(field.getType())) continue;
                    field.setAccessible(true);
                    assertNotNull(layout.getKey() + " " + c.getSimpleName() + "." + field.getName(), field.get(binding));
                }
            }
        }
    }
}
