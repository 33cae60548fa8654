/*
 * Shows either a network page or a bundled asset file in a WebView, and the navigation bar title
 * follows the loaded page's title. DataAutoAccess fills key_url and encode from a Bundle in
 * onCreate and writes them back in onSaveInstanceState. The presenter adds no logic of its own.
 */
package com.zenmetor.carrental.ui.module.web;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.android.lib2.ui.base.BaseActivity;
import com.thirtydegreesray.dataautoaccess.DataAutoAccess;
import com.thirtydegreesray.dataautoaccess.annotation.AutoAccess;
import com.zenmetor.carrental.R;
import com.zenmetor.tools.base.NavigateBar;

import timber.log.Timber;

@SuppressLint("SetJavaScriptEnabled")
public class WebViewActivity extends BaseActivity<WebViewActivityMvp.View, WebViewActivityPresenter> implements WebViewActivityMvp.View {

    public static final String KEY_URL = "key_url";
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.navigateBar)
    NavigateBar navigateBar;

    @AutoAccess
    String key_url;
    @AutoAccess
    String encode;

    @Override
    @NonNull
    public WebViewActivityPresenter providePresenter() {
        return new WebViewActivityPresenter();
    }


    @Override
    protected int layout() {
        return R.layout.activity_web_view;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before key_url is read below, because this is where the field gets filled.
        DataAutoAccess.getData(this, savedInstanceState);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
//https页面不加载http内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from API 21 onwards, hence the version check.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
//缓存配置
        String cacheDirPath = getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setDomStorageEnabled(true);
        // 8 × 1024 × 1024 = 8,388,608 bytes for the application cache.
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);

        webView.getSettings().setAppCachePath(cacheDirPath);

        webView.getSettings().setAllowContentAccess(true);


        // This client replaces the plain one set earlier, so each page title reaches the
        // navigation bar as the page loads.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                WebViewActivity.this.navigateBar.setCenterTitle(title);
            }
        });

        webView.getSettings().setDomStorageEnabled(true);

        Timber.d("key:-----" + key_url);

        if (key_url.contains("https") || key_url.contains("http")) {
            webView.loadUrl(key_url);
        } else {
            webView.getSettings().setDefaultTextEncodingName("GBK");
            webView.loadUrl("file:///android_asset/" + key_url);

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes both fields into outState so a recreated activity reloads the same page.
        DataAutoAccess.saveData(this, outState);
    }
}
