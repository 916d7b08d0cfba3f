/*
 * Holds whether sound plays, in memory for quick reads and in Prefs so it survives restarts. load
 * must run first, or reads get the default of on; each toggle flips the value and writes it back.
 */
package audio;

import android.content.Context;

import prefs.Prefs;

/**
 * Whether clicks and beeps play. Loaded from the preferences when the app starts; sound is on
 * until turned off.
 */
public final class AudioPreferences {

    private static final String AUDIO_ENABLED = "audioEnabled";
    private static final AudioPreferences INSTANCE = new AudioPreferences();

    private boolean audioEnabled = true;

    public static AudioPreferences getInstance() {
        return INSTANCE;
    }

    public void load(Context context) {
        // A value never stored reads as true, so sound starts on.
        audioEnabled = Prefs.get(context).getBoolean(AUDIO_ENABLED, true);
    }

    public boolean isAudioEnabled() {
        return audioEnabled;
    }

    public void toggleAudioEnabled(Context context) {
        audioEnabled = !audioEnabled;
        // apply updates the in-memory preferences at once and writes to disk in the background.
        Prefs.get(context).edit().putBoolean(AUDIO_ENABLED, audioEnabled).apply();
    }
}
