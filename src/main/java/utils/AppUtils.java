/*
 * Keeps app-wide preferences in a static field that stays null until assigned, and finds a view by
 * ID below a root: each child runs its own findViewById in index order, and the first hit wins.
 */
package utils;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

public final class AppUtils {
    /** Set by BlockApp.onCreate. */
    public static SharedPreferences sharedPreferences;

    /**
     * Returns the view with the given ID among the children of root and their descendants, or null.
     */
    public static View findChildViewById(int id, View root) {
        // The root itself is never matched, even when its own ID fits.
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) root;
        for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
