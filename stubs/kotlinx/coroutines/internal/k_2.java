// Stand-in for the R8-renamed holder of Dispatchers.Main.
package kotlinx.coroutines.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class k_2 {
    /** The main dispatcher: runs work on the main Looper. */
    public static final Executor a = work -> new Handler(Looper.getMainLooper()).post(work);

    private k_2() {
    }
}
