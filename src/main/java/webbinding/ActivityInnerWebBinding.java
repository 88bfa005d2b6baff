package webbinding;

import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of activity_inner_web. The int is the index of this layout among the bindings that
 * share this class; nothing reads it.
 */
public final class ActivityInnerWebBinding {
    public final ConstraintLayout root;
    public final WebView webView;

    public ActivityInnerWebBinding(int bindingIndex, ConstraintLayout root, WebView webView) {
        this.root = root;
        this.webView = webView;
    }
}
