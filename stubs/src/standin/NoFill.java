// Stand-in helper for the ad SDK stand-ins in stubs/ (no ad service is reachable here).
package standin;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in helper shared by the ad SDK stand-ins in stubs/: no ad service is reachable here, so
 * every load or show fails. The failure is logged, then posted to the main looper after a short
 * delay, never run inside the call (callers may set their listener after calling load).
 */
public final class NoFill {
    public static final long DELAY_MS = 50;

    private NoFill() {
    }

    public static void post(String request, Runnable failure) {
        Log.i("NoFill", request);
        new Handler(Looper.getMainLooper()).postDelayed(failure, DELAY_MS);
    }
}
