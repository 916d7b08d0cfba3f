/*
 * Checked exception thrown by FlashlightService.turnOn and turnOff when the camera manager or
 * camera id is still null. Each constructor passes its arguments unchanged to Exception.
 */
package com.renrera.phoenix.flashlight.model.service.exception;

/**
 * Exception thrown when trying to perform camera-related operations but the camera is not set.
 */
public class NullCameraException extends Exception {
    public NullCameraException() {
        super();
    }

    public NullCameraException(String message) {
        super(message);
    }

    public NullCameraException(String message, Throwable cause) {
        super(message, cause);
    }

    public NullCameraException(Throwable cause) {
        super(cause);
    }

    public NullCameraException(
            String message,
            Throwable cause,
            boolean enableSuppression,
            boolean writableStackTrace
    ) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
