/*
 * Checked exception that FlashlightService.getFlashCameraIds creates and records with Crashlytics,
 * without throwing it, when the camera system service is unavailable.
 */
package com.renrera.phoenix.flashlight.model.service.exception;

public class NullCameraManagerException extends Exception {
    public NullCameraManagerException() {
        super();
    }

    public NullCameraManagerException(String message) {
        super(message);
    }

    public NullCameraManagerException(String message, Throwable cause) {
        super(message, cause);
    }

    public NullCameraManagerException(Throwable cause) {
        super(cause);
    }

    public NullCameraManagerException(
            String message,
            Throwable cause,
            boolean enableSuppression,
            boolean writableStackTrace
    ) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
