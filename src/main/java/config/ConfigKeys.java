/*
 * Builds the names of remote config values from the app's package name.
 */
package config;

import android.content.Context;

/**
 * Names of the remote config values.
 */
public final class ConfigKeys {

    private ConfigKeys() {
    }

    /** The remote flag that lets the wake lock be held while the light runs, one per app. */
    public static String getKey(Context context) {
        // Package a.b gives a_b_wake_lock, since every dot becomes an underscore.
        return context.getPackageName().replace('.', '_') + "_wake_lock";
    }
}
