/*
 * Shows one article full-screen: a WebView made in code becomes the whole content view and loads
 * the URL carried in the news_detail extra.
 */
package com.fenvoza.melon.sixtyqi.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class AllNewsDetailsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("news_detail"));
    }
}
