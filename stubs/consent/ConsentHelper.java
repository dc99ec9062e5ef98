/*
 * Stand-in for the ad-consent service, which no registry serves: it answers that no consent was
 * given.
 */
package consent;

import android.app.Activity;

public final class ConsentHelper {
    private ConsentHelper() {
    }

    public static void request(Activity activity, ConsentCallback callback) {
        callback.onResult(false);
    }
}
