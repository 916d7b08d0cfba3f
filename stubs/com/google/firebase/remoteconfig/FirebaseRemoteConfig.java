// Stand-in for Firebase Remote Config (not served here, not rebuilt): gives the value the remote
// side would give, false for a key it never set; only a test sets one.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Nothing is fetched; setRemoteValue exists only in this stub, and an unset key gives false, as in
 * the real library.
 */
public class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, Boolean> values = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key) {
        return Boolean.TRUE.equals(values.get(key));
    }

    public void setRemoteValue(String key, boolean value) {
        values.put(key, value);
    }
}
