/*
 * Bound Android service that picks a camera with a flash unit and switches its torch on and off.
 * On creation it scans the camera ids through getFlashCameraIds, which passes each id to
 * addFlashCamera and keeps the ones that report FLASH_INFO_AVAILABLE, logging each step to
 * Firebase Crashlytics. The first id found, or "0" when none is found, is stored through setCamera
 * together with the CameraManager. Clients bind, get the instance from
 * FlashlightBinder.getService, then call turnOn and turnOff; both need setCamera to have run, and
 * both track the last state they set in torchOn.
 */
package com.renrera.phoenix.flashlight.model.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Binder;
import android.os.IBinder;

import com.renrera.phoenix.flashlight.model.service.exception.FlashNotAvailableException;
import com.renrera.phoenix.flashlight.model.service.exception.FlashlightException;
import com.renrera.phoenix.flashlight.model.service.exception.NullCameraException;
import com.renrera.phoenix.flashlight.model.service.exception.NullCameraManagerException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This is a flashlight service that facilitates the operation and management of the device's camera flashlight.
 * It provides functionalities to turn the flashlight on and off.
 */
public class FlashlightService extends Service {
    /**
     * Every onBind call returns this one binder, so all bound clients reach the same service
     * instance and share its camera and torch state.
     */
    private final IBinder binder = new FlashlightBinder();
    private CameraManager cameraManager;
    private String cameraId;
    /**
     * Stays null until the first successful turnOn or turnOff, so the first call always reaches
     * setTorchMode. After that it holds only the state this service last set.
     */
    private Boolean torchOn;

    /**
     * Adds a flash-supported camera ID to the list of camera IDs.
     *
     * @param cameraId        The ID of the camera to check.
     * @param flashCameraIds  The list of flash-supported camera IDs.
     */
    private static void addFlashCamera(
            CameraManager cameraManager,
            String cameraId, List<String> flashCameraIds
    ) throws CameraAccessException {
        CameraCharacteristics cameraCharacteristics = null;
        // Runtime failures, such as IllegalArgumentException for an unknown id, are recorded and
        // the id is skipped. CameraAccessException is not caught here and goes to the caller's
        // per-id handler.
        try {
            cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId);
        } catch (RuntimeException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return;
        }

        // Facing is only logged and does not decide inclusion, so a front camera with a flash is
        // kept as well.
        Integer facing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);
        if (null != facing && CameraCharacteristics.LENS_FACING_BACK == facing) {
            FirebaseCrashlytics.getInstance().log("cameraId " + cameraId + " facing back");
        } else {
            FirebaseCrashlytics.getInstance().log("cameraId " + cameraId + " not facing back");
        }

        Boolean hasFlashSupport = cameraCharacteristics.get(
                CameraCharacteristics.FLASH_INFO_AVAILABLE
        );
        // The key may be absent. The null check stops auto-unboxing a null Boolean, which would
        // throw NullPointerException.
        if (null != hasFlashSupport && hasFlashSupport) {
            FirebaseCrashlytics.getInstance().log("cameraId " + cameraId + " support flash");
            flashCameraIds.add(cameraId);
        } else {
            FirebaseCrashlytics.getInstance().log("cameraId " + cameraId + " doesn't support flash");
        }
    }

    /**
     * Retrieves a list of flash-supported camera IDs.
     *
     * @param context The application context.
     * @return A list of flash-supported camera IDs.
     */
    public static List<String> getFlashCameraIds(Context context) {
        // Without any camera feature it returns at once and never asks for the CameraManager.
        if (!hasCameraFeature(context)) return Collections.emptyList();

        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        if (null == cameraManager) {
            FirebaseCrashlytics.getInstance().recordException(new NullCameraManagerException());
            return Collections.emptyList();
        }

        List<String> flashCameraIds = new ArrayList<>();

        // Starts empty so that if getCameraIdList throws, the code below falls through to the
        // fallback probe of id "0" instead of dereferencing null.
        String[] cameraIds = new String[0];
        try {
            cameraIds = cameraManager.getCameraIdList();
        } catch (CameraAccessException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        FirebaseCrashlytics.getInstance().log("Number of cameras " + cameraIds.length);
        // A length of zero covers two cases: the device listed no cameras, or getCameraIdList
        // threw.
        if (0 == cameraIds.length) {
            try {
                // If the list of ids has length 0, try the camera with id "0".
                addFlashCamera(cameraManager, "0", flashCameraIds);
            } catch (CameraAccessException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } else {
            for (String cameraId : cameraIds) {
                // Each id has its own try block so that one failure does not stop the scan; for
                // example, with ids {"0","1"}, a CameraAccessException on "0" still lets "1" be
                // checked.
                try {
                    addFlashCamera(cameraManager, cameraId, flashCameraIds);
                } catch (CameraAccessException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }
        FirebaseCrashlytics.getInstance().log("Number of cameras supporting flash " + flashCameraIds.size());

        // This is a mutable ArrayList in getCameraIdList order, but the early returns give an
        // immutable empty list, so callers must not add to the result.
        return flashCameraIds;
    }

    public static boolean hasCameraFeature(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    /**
     * Nothing is validated here. A null for either argument makes the next turnOn or turnOff throw
     * NullCameraException.
     */
    public void setCamera(CameraManager cameraManager, String cameraId) {
        this.cameraManager = cameraManager;
        this.cameraId = cameraId;
    }

    public void turnOff() throws FlashlightException, NullCameraException {
        if (null == cameraManager || null == cameraId) throw new NullCameraException();
        try {
            // A null torchOn means the state is unknown, so the call still goes out. torchOn
            // changes only after setTorchMode returns, so a failed call keeps the previous value.
            if (null == torchOn || torchOn) {
                cameraManager.setTorchMode(cameraId, false);
                torchOn = false;
            }
        } catch (CameraAccessException e) {
            // Both catch branches wrap the error with its cause, so callers handle a single
            // checked FlashlightException type.
            throw new FlashlightException(e);
        } catch (Exception e) {
            throw new FlashlightException(e);
        }
    }

    public void turnOn() throws FlashlightException, NullCameraException {
        if (null == cameraManager || null == cameraId) throw new NullCameraException();
        try {
            // This mirrors turnOff: the torch is switched only when its state is unknown or off,
            // so repeated turnOn calls skip the system call.
            if (null == torchOn || !torchOn) {
                cameraManager.setTorchMode(cameraId, true);
                torchOn = true;
            }
        } catch (CameraAccessException e) {
            throw new FlashlightException(e);
        } catch (Exception e) {
            throw new FlashlightException(e);
        }
    }

    //region: Service lifecycle methods
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        String cameraId = null;
        // Only the first flash-capable id is used.
        List<String> cameraIds = getFlashCameraIds(this);
        if (!cameraIds.isEmpty()) {
            cameraId = cameraIds.get(0);
        } else {
            FirebaseCrashlytics.getInstance().recordException(new FlashNotAvailableException());
            // The code falls back to "0" even when no camera reported a flash, so a later turnOn
            // may end in FlashlightException.
            cameraId = "0";
        }
        // The CameraManager is looked up again here. If getSystemService returns null, turnOn and
        // turnOff throw NullCameraException.
        setCamera(
                (CameraManager) getSystemService(CAMERA_SERVICE),
                cameraId
        );
    }

    /**
     * Nothing is released here, and the torch is left in whatever state was last set.
     */
    @Override
    public void onDestroy() {
    }
    //endregion

    public class FlashlightBinder extends Binder {
        /**
         * Returns the enclosing service itself, which gives a bound client direct access to
         * turnOn, turnOff and setCamera.
         */
        public FlashlightService getService() {
            return FlashlightService.this;
        }
    }
}
