/*
 * Activity opened through an ARouter route that shows a web page inside a titled screen. initData
 * reads the TITLE and URL extras and configures the WebView. initView puts the title in the bar
 * and loads the URL. The back icon finishes the activity. PrivacyWebViewClient handles every
 * navigation itself, so links either reload in this same view or are dropped. The activity has no
 * presenter and no bound view.
 */
package com.cyvevo.users.view.activity;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyvevo.api.base.view.BaseView;
import com.cyvevo.api.base.view.activity.BaseActivity;
import com.cyvevo.api.base.view.fragment.BaseFragment;
import com.cyvevo.api.mvp.presenter.impl.PresenterCenter;
import com.cyvevo.api.widget.IQBImageView;
import com.cyvevo.api.widget.IQBTextView;
import com.cyvevo.api.widget.IQBWebView;
import com.cyvevo.users.R;
import com.cyvevo.users.R2;

@Route(path = "/user/iqb/activity/private")
public class UserWebActivity extends BaseActivity {

    /**
     * Filled by UserWebActivity_ViewBinding from the layout; they are null before binding and
     * after unbind.
     */
    @BindView(R2.id.user_privacy_web_view) IQBWebView userPrivacyWebView;
    @BindView(R2.id.user_title_back) IQBImageView userTitleBack;
    @BindView(R2.id.title_bar_tv) IQBTextView titleBarTv;

    /**
     * Copied from the launching Intent in initData; each is null when its extra is missing.
     */
    private String title;
    private String url;


    @Override
    protected int getContentViewId() {
        return R.layout.user_privacy_fragment;
    }

    @Override
    public BaseFragment initFragment() {
        return null;
    }

    @Override
    public int initFragmentId() {
        return 0;
    }

    @Override
    public void initData() {
        title = getIntent().getStringExtra("TITLE");
        url = getIntent().getStringExtra("URL");
        // The settings need the bound WebView, and they take effect for the first page only if
        // this runs before initView loads the URL.
        configureWebSettings();
    }

    @Override
    public void initOnClicked() {
        userTitleBack.setOnClickListener((v)->{
            finish();
        });
    }

    /**
     * Uses title and url, which are set only in initData, so initData must already have run or
     * both are null.
     */
    @Override
    public void initView() {
        titleBarTv.setText(title);
        userPrivacyWebView.loadUrl(url);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebSettings() {
        WebSettings webSettings = userPrivacyWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Cached copies are used whenever present, even if expired; the network is used only on a
        // cache miss.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//设置适应屏幕
        webSettings.setDisplayZoomControls(true);
        webSettings.setDefaultFontSize(12);
        userPrivacyWebView.setWebViewClient(new PrivacyWebViewClient());
    }

    @Override
    public PresenterCenter createPresenter() {
        // Returns null, so this screen has no presenter.
        return null;
    }

    @Override
    protected BaseView bindView() {
        return null;
    }

    /**
     * Navigation is never left to the WebView's default handling, because both branches return
     * true.
     */
    class PrivacyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // The check is a substring match, so any URL containing the fixed address, even inside
            // a query parameter, is dropped and the page stays as it is.
            if (url.contains("http://m.site.example/index.html")) {
                return true;
            }
            // Every other link loads into this same WebView instead of opening another app.
            webView.loadUrl(url);
            return true;
        }
    }
}
