/*
 * Holds two flashlight settings in memory for quick reads and in Prefs so they survive restarts.
 * load must run first or both read as off; each toggle flips one value and writes it back.
 */
package settings;

import android.content.Context;

import prefs.Prefs;

/**
 * The two flashlight settings, loaded from the preferences when the app starts; both are off
 * until turned on.
 */
public final class AppPreferences {

    private static final String STAY_ON_AFTER_EXIT = "stayOnAfterExit";
    private static final String TURN_ON_AT_STARTUP = "turnOnAtStartup";
    private static final AppPreferences INSTANCE = new AppPreferences();

    private boolean stayOnAfterExit;
    private boolean turnOnAtStartup;

    public static AppPreferences getInstance() {
        return INSTANCE;
    }

    public void load(Context context) {
        // A key never stored reads as false, so both settings start off.
        stayOnAfterExit = Prefs.get(context).getBoolean(STAY_ON_AFTER_EXIT, false);
        turnOnAtStartup = Prefs.get(context).getBoolean(TURN_ON_AT_STARTUP, false);
    }

    public boolean isStayOnAfterExit() {
        return stayOnAfterExit;
    }

    public boolean isTurnOnAtStartup() {
        return turnOnAtStartup;
    }

    public void toggleStayOnAfterExit(Context context) {
        // The field changes first, so a read right after the toggle sees the new value before the
        // disk write ends.
        stayOnAfterExit = !stayOnAfterExit;
        // apply updates the in-memory preferences at once and writes to disk in the background.
        Prefs.get(context).edit().putBoolean(STAY_ON_AFTER_EXIT, stayOnAfterExit).apply();
    }

    public void toggleTurnOnAtStartup(Context context) {
        turnOnAtStartup = !turnOnAtStartup;
        Prefs.get(context).edit().putBoolean(TURN_ON_AT_STARTUP, turnOnAtStartup).apply();
    }
}
