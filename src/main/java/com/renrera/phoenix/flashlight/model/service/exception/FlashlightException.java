package com.renrera.phoenix.flashlight.model.service.exception;

/**
 * Represents an exception related to the flashlight functionality.
 * This exception can be thrown when an error occurs during flashlight operations.
 */
public class FlashlightException extends Exception {
    public FlashlightException() {
        super();
    }

    public FlashlightException(String message) {
        super(message);
    }

    public FlashlightException(String message, Throwable cause) {
        super(message, cause);
    }

    public FlashlightException(Throwable cause) {
        super(cause);
    }

    public FlashlightException(
            String message,
            Throwable cause,
            boolean enableSuppression,
            boolean writableStackTrace
    ) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
