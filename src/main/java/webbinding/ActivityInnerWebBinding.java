/*
 * Holds the web screen's root layout and its WebView as final fields, which the constructor stores
 * as given.
 */
package webbinding;

import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of activity_inner_web. */
public final class ActivityInnerWebBinding {
    public final ConstraintLayout root;
    public final WebView webView;

    public ActivityInnerWebBinding(ConstraintLayout root, WebView webView) {
        this.root = root;
        this.webView = webView;
    }
}
