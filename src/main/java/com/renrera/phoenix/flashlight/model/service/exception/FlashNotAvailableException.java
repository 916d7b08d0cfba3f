package com.renrera.phoenix.flashlight.model.service.exception;

/**
 * This exception is thrown when the flash (flashlight) on the device is not available
 * or accessible for use.
 */
public class FlashNotAvailableException extends Exception {
    public FlashNotAvailableException() {
        super();
    }

    public FlashNotAvailableException(String message) {
        super(message);
    }

    public FlashNotAvailableException(String message, Throwable cause) {
        super(message, cause);
    }

    public FlashNotAvailableException(Throwable cause) {
        super(cause);
    }

    public FlashNotAvailableException(
            String message,
            Throwable cause,
            boolean enableSuppression,
            boolean writableStackTrace
    ) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
