// Stand-in for the R8-renamed lifecycle-scope accessor (LifecycleOwner.lifecycleScope).
package com.google.android.gms.internal.ads;

import android.app.Activity;

import lb.c0_2;

public final class ot0 {
    /** The coroutine scope of the activity. */
    public static c0_2 l(Activity activity) {
        return new c0_2() {
        };
    }
}
