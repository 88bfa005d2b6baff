// Stand-in for the Unity engine's multi-window helper, worked from the activity's multi-window mode.
package com.unity3d.player;

import android.app.Activity;

public final class MultiWindowSupport {
    private static boolean savedMultiWindowMode;

    private MultiWindowSupport() {
    }

    /** A resizable window is allowed while the activity is in multi-window mode. */
    public static boolean getAllowResizableWindow(Activity activity) {
        return activity.isInMultiWindowMode();
    }

    public static void saveMultiWindowMode(Activity activity) {
        savedMultiWindowMode = activity.isInMultiWindowMode();
    }

    /** True when the mode saved last was not multi-window and the current one is. */
    public static boolean isMultiWindowModeChangedToTrue(Activity activity) {
        return !savedMultiWindowMode && activity.isInMultiWindowMode();
    }
}
