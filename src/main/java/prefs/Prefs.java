package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one shared-preferences file.
 */
public final class Prefs {

    private Prefs() {
    }

    /**
     * Every settings class uses this private file, so their keys must all differ.
     */
    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }
}
