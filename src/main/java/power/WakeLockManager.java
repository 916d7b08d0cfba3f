/*
 * Owns the app's one partial wake lock and holds or frees it on request. It keeps the CPU, not the
 * screen, awake.
 */
package power;

import android.content.Context;
import android.os.PowerManager;

/**
 * Holds one partial wake lock, so the light's timers keep running with the screen off.
 */
public final class WakeLockManager {

    private static final WakeLockManager INSTANCE = new WakeLockManager();

    private PowerManager.WakeLock wakeLock;

    public static WakeLockManager getInstance() {
        return INSTANCE;
    }

    /** Called once when the app starts. */
    public void init(Context context) {
        // init must run before setEnabled, or wakeLock is null.
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "flashlight:light");
        // Not reference counted: many acquire calls hold one lock, and one release frees it.
        wakeLock.setReferenceCounted(false);
    }

    public void setEnabled(boolean enabled) {
        if (enabled) {
            wakeLock.acquire();
        } else {
            wakeLock.release();
        }
    }
}
