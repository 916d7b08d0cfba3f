// Stand-in for the consent SDK's ConsentInformation (not served here, not rebuilt), answering as a
// device where consent is not required: `b(...)` updates the consent information on the main
// looper, after which `a()`, whether ads may be requested, is true.
package o4;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class c_2 {

    private boolean updated;

    public boolean a() {
        return updated;
    }

    public void b(Activity activity, d_2 params, SuccessListener success, FailureListener failure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            updated = true;
            success.onConsentInfoUpdateSuccess();
        });
    }

    public interface SuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface FailureListener {
        void onConsentInfoUpdateFailure(e_2 error);
    }
}
