/*
 * Launches MainActivity once with no qualifiers set and checks the starting state: the flashlight
 * fragment exists with its view directly inside root_layout, it is bound with
 * FlashlightFragmentBinding2, and the torch is off.
 */
package com.renrera.phoenix.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.renrera.phoenix.flashlight.controller.fragment.FlashlightFragment;
import com.renrera.phoenix.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launchShowsTheFlashlightScreenWithTheTorchOff() {
        Device.prepare(true);
        MainActivity activity = Device.launch().get();
        FlashlightFragment fragment = Device.flashlightFragment(activity);
        assertNotNull(fragment);
        assertEquals(R.id.root_layout, ((android.view.View) fragment.requireView().getParent()).getId());
        // The same binding ControlsTest expects for w320dp.
        assertEquals("app.binding.FlashlightFragmentBinding2", fragment.requireView().getTag().getClass().getName());
        assertFalse(Device.torch());
    }
}
