/*
 * Exercises three app library classes directly, without launching an activity. Barrier is built
 * under a given layout direction and its internal helper's type is read by reflection;
 * FieldDescriptor is compared after annotations are added through its builder;
 * DataBinderMapperImpl is handed views inflated under different width qualifiers and must return
 * the binding class of the variant that was inflated.
 */
package com.renrera.phoenix.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.barrier.Barrier;
import app.binding.FlashlightFragmentBinding2;
import app.binding.FlashlightFragmentBinding3;
import app.binding.FlashlightFragmentBindingImpl;
import app.descriptor.FieldDescriptor;

/** Barrier, FieldDescriptor and DataBinderMapperImpl as a caller uses them. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /**
     * Runtime retention lets getAnnotation read Tag back from the fields below.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @interface Tag {
        String value();
    }

    /**
     * FIRST and SECOND share the value 0 and differ only in their Tag, giving two distinct
     * annotations of one type.
     */
    @Tag("first")
    private static final int FIRST = 0;
    @Tag("second")
    private static final int SECOND = 0;

    private static int helperType(Barrier barrier) {
        // Reads Barrier's private helper field, the same object the test shows ConstraintHelper
        // keeps as mHelperWidget.
        androidx.constraintlayout.core.widgets.Barrier helper = Device.field(barrier, "helper");
        return helper.getBarrierType();
    }

    private static Barrier barrier(String qualifiers) {
        // The qualifiers are set before construction so the new barrier sees that configuration's
        // layout direction.
        RuntimeEnvironment.setQualifiers(qualifiers);
        return new Barrier(RuntimeEnvironment.getApplication());
    }

    @Test
    public void barrierIsAHiddenHelperWhoseStartAndEndFollowTheLayoutDirection() throws Exception {
        Barrier ltr = barrier("ldltr");
        assertEquals(View.GONE, ltr.getVisibility());
        java.lang.reflect.Field widget = ConstraintHelper.class.getDeclaredField("mHelperWidget");
        widget.setAccessible(true);
        assertSame(Device.field(ltr, "helper"), widget.get(ltr));
        // Under left-to-right, type 5 gives helper type 0 and type 6 gives 1, while type 3 passes
        // through unchanged.
        ltr.setType(5);
        assertEquals(0, helperType(ltr));
        ltr.setType(6);
        assertEquals(1, helperType(ltr));
        ltr.setType(3);
        assertEquals(3, helperType(ltr));
        Barrier rtl = barrier("ar-ldrtl");
        // Under right-to-left the mapping swaps, 5 giving 1 and 6 giving 0, yet getType still
        // reports the 5 that was requested.
        rtl.setType(5);
        assertEquals(1, helperType(rtl));
        assertEquals(5, rtl.getType());
        rtl.setType(6);
        assertEquals(0, helperType(rtl));
    }

    @Test
    public void fieldDescriptorKeepsOneAnnotationOfEachType() throws Exception {
        Tag first = LibraryTest.class.getDeclaredField("FIRST").getAnnotation(Tag.class);
        Tag second = LibraryTest.class.getDeclaredField("SECOND").getAnnotation(Tag.class);
        FieldDescriptor plain = FieldDescriptor.of("name");
        assertNull(plain.getAnnotation(Tag.class));
        assertEquals(plain, FieldDescriptor.builder("name").build());
        // A second annotation of the same type replaces the first, so only second remains and the
        // result equals, with the same hash, a descriptor built with second alone.
        FieldDescriptor replaced = FieldDescriptor.builder("name").addAnnotation(first).addAnnotation(second).build();
        assertSame(second, replaced.getAnnotation(Tag.class));
        FieldDescriptor same = FieldDescriptor.builder("name").addAnnotation(second).build();
        assertEquals(same, replaced);
        assertEquals(same.hashCode(), replaced.hashCode());
        assertNotEquals(plain, replaced);
        // The name alone also decides equality: "other" differs from "name" with no annotations on
        // either.
        assertNotEquals(FieldDescriptor.of("other"), plain);
    }

    private static View inflate(String qualifiers) {
        RuntimeEnvironment.setQualifiers(qualifiers);
        Context context = RuntimeEnvironment.getApplication();
        // Inflated with no parent and not attached, so the returned view is the layout's own root
        // with its tag.
        return LayoutInflater.from(context).inflate(R.layout.flashlight_fragment_main, null, false);
    }

    @Test
    public void dataBinderMapperPicksTheBindingOfTheInflatedVariant() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int layout = R.layout.flashlight_fragment_main;
        assertTrue(mapper.getDataBinder(null, inflate("w320dp"), layout) instanceof FlashlightFragmentBinding2);
        assertTrue(mapper.getDataBinder(null, inflate("w360dp"), layout) instanceof FlashlightFragmentBinding3);
        assertTrue(mapper.getDataBinder(null, inflate("w600dp"), layout) instanceof FlashlightFragmentBindingImpl);
        // Another layout id, and the View array form, both return null for these views.
        assertNull(mapper.getDataBinder(null, inflate("w320dp"), R.layout.activity_main));
        assertNull(mapper.getDataBinder(null, new View[]{inflate("w320dp")}, layout));
    }

    @Test
    public void dataBinderMapperRejectsViewsWithoutTheLayoutTag() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(RuntimeEnvironment.getApplication());
        // An untagged view is rejected with a RuntimeException; a tag naming a variant the mapper
        // doesn't know gives an IllegalArgumentException whose message includes that tag.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.flashlight_fragment_main));
        view.setTag("layout-land/flashlight_fragment_main_0");
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, view, R.layout.flashlight_fragment_main));
        assertTrue(error.getMessage().contains("layout-land/flashlight_fragment_main_0"));
    }
}
