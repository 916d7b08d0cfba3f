// Stand-in for the consent SDK's entry point (not served here, not rebuilt): `a(context)` gives
// the consent information; `b(activity, listener)` shows the form only where one is required, and
// on this stand-in's device none is, so the listener hears at once that it is done.
package o4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class f_2 {

    private f_2() {
    }

    public static c_2 a(Context context) {
        return new c_2();
    }

    public static void b(Activity activity, DismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }

    public interface DismissedListener {
        void onConsentFormDismissed(e_2 error);
    }
}
