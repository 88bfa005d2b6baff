/*
 * Shows a web page inside the app: inflates the layout, requires its WebView, turns on JavaScript
 * and DOM storage, and loads the URL passed in the "param_url" extra. Without extras, or with a
 * missing or empty URL, the view stays blank.
 */
package com.cytarel.deer.blockdrow;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import utils.AppUtils;

import webbinding.ActivityInnerWebBinding;

public final class InnerWebActivity extends AppCompatActivity {
    public ActivityInnerWebBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_inner_web, null, false);
        WebView foundWebView = (WebView) AppUtils.findChildViewById(R.id.webView, view);
        // Without the WebView child the activity fails at once with a NullPointerException naming
        // the missing resource.
        if (foundWebView == null) {
            String resourceName = view.getResources().getResourceName(R.id.webView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = new ActivityInnerWebBinding((ConstraintLayout) view, foundWebView);
        setContentView(this.binding.root);
        WebView webView = this.binding.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String url = extras.getString("param_url");
            // A missing string is treated as empty, so the length check below skips loading.
            if (url == null) {
                url = "";
            }
            if (url.length() > 0) {
                webView.loadUrl(url);
            }
        }
    }

    public static final int DEFAULT_VALUE = 0;
}
