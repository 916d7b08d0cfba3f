// Stand-in for Firebase Crashlytics (not served here, not rebuilt): keeps what it is given.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps exceptions and log lines in memory, uploading nothing; the two getters exist only in this
 * stub.
 */
public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<Throwable> exceptions = new ArrayList<>();
    private final List<String> logs = new ArrayList<>();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        exceptions.add(throwable);
    }

    public void log(String message) {
        logs.add(message);
    }

    public List<Throwable> getRecordedExceptions() {
        return exceptions;
    }

    public List<String> getLogs() {
        return logs;
    }
}
