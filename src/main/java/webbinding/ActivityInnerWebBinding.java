package webbinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * View binding of activity_inner_web. The int is the index of this layout among the bindings that
 * share this class; nothing reads it.
 */
public final class ActivityInnerWebBinding {
    public final ViewGroup root;
    public final View webView;

    public ActivityInnerWebBinding(int bindingIndex, ViewGroup root, View webView) {
        this.root = root;
        this.webView = webView;
    }
}
