/*
 * Tests FlashlightService against Robolectric's CameraManager: getFlashCameraIds must report only
 * cameras whose characteristics say a flash is available, a created service must switch that
 * camera's torch on and off, and failures must surface as the service's own exceptions.
 */
package com.renrera.phoenix.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import com.renrera.phoenix.flashlight.model.service.FlashlightService;
import com.renrera.phoenix.flashlight.model.service.exception.FlashlightException;
import com.renrera.phoenix.flashlight.model.service.exception.NullCameraException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.util.List;

/** FlashlightService finds the flash camera and switches its torch. */
@RunWith(RobolectricTestRunner.class)
public class FlashlightServiceTest {

    /**
     * Registers a camera whose only set characteristic is whether a flash is available; no lens
     * facing is given.
     */
    private static void camera(String id, boolean flash) {
        Application app = RuntimeEnvironment.getApplication();
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, flash);
        shadowOf(app.getSystemService(CameraManager.class)).addCamera(id, characteristics);
    }

    @Test
    public void theFlashCameraIsFoundAndItsTorchSwitched() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Nothing is registered yet and the camera feature is off, so the list is empty rather
        // than an error.
        assertEquals(List.of(), FlashlightService.getFlashCameraIds(app));
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        camera("front", false);
        camera("back", true);
        // Of the two cameras only "back" has a flash, so "front" is left out.
        assertEquals(List.of("back"), FlashlightService.getFlashCameraIds(app));
        // Built through create(), unlike the plain constructor in the next test, and after that
        // turnOn reaches the "back" camera.
        FlashlightService service = Robolectric.buildService(FlashlightService.class).create().get();
        service.turnOn();
        CameraManager cameras = app.getSystemService(CameraManager.class);
        assertTrue(shadowOf(cameras).getTorchMode("back"));
        service.turnOff();
        assertFalse(shadowOf(cameras).getTorchMode("back"));
    }

    @Test
    public void torchErrorsAreThrownAsTheServiceExceptions() {
        FlashlightService service = new FlashlightService();
        // Constructed without create() or setCamera, the service has no camera, so turnOn throws
        // NullCameraException.
        assertThrows(NullCameraException.class, service::turnOn);
        service.setCamera(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class), "missing");
        // With a camera manager but an id that was never registered, the torch call fails and
        // comes back as FlashlightException.
        assertThrows(FlashlightException.class, service::turnOn);
    }
}
