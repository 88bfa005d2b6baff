package com.cytarel.deer.blockdrow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import utils.AppUtils;

import webbinding.ActivityInnerWebBinding;

public final class InnerWebActivity extends AppCompatActivity {
    public ActivityInnerWebBinding binding;

    /**
     * Builds the binding by hand, so a layout without the webView ID fails at once with the
     * resource name.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.activity_inner_web, null, false);
        WebView foundWebView = (WebView) AppUtils.findChildViewById(R.id.webView, view);
        if (foundWebView == null) {
            String resourceName = view.getResources().getResourceName(R.id.webView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ActivityInnerWebBinding activityInnerWebBinding = new ActivityInnerWebBinding(1, (ConstraintLayout) view, foundWebView);
        this.binding = activityInnerWebBinding;
        setContentView((ConstraintLayout) activityInnerWebBinding.root);
        ActivityInnerWebBinding activityInnerWebBinding2 = this.binding;
        if (activityInnerWebBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        WebView webView = (WebView) activityInnerWebBinding2.webView;
        // Both settings are applied before loadUrl, so the first page loaded already has them.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        Bundle extras = getIntent().getExtras();
        // Missing extras, or an absent or empty "param_url", leave the WebView blank and load
        // nothing.
        if (extras != null) {
            String string = extras.getString("param_url");
            if (string == null) {
                string = "";
            }
            if (string.length() > 0) {
                ActivityInnerWebBinding activityInnerWebBinding3 = this.binding;
                if (activityInnerWebBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                WebView webView2 = (WebView) activityInnerWebBinding3.webView;
                webView2.loadUrl(string);
            }
        }
    }

    public static final int DEFAULT_VALUE = 0;
}
