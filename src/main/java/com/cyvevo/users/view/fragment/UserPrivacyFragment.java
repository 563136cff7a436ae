/*
 * Shows a web page with a title, both taken from the fragment arguments. initData sets up the
 * WebView settings and installs a client that keeps navigation inside the view. initView then sets
 * the title and loads the url. The back arrow goes to the shared TitleClickListener, which holds
 * this fragment's UserPrivacyPresenter.
 */
package com.cyvevo.users.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.cyvevo.api.base.view.fragment.BaseFragment;
import com.cyvevo.api.widget.IQBImageView;
import com.cyvevo.api.widget.IQBTextView;
import com.cyvevo.api.widget.IQBWebView;
import com.cyvevo.users.R;
import com.cyvevo.users.R2;
import com.cyvevo.users.contract.UserAgreementView;
import com.cyvevo.users.listener.TitleClickListener;
import com.cyvevo.users.presenter.UserPrivacyPresenter;

public class UserPrivacyFragment extends BaseFragment<UserAgreementView, UserPrivacyPresenter> implements UserAgreementView {

    @BindView(R2.id.user_title_back)
    IQBImageView userTitleBack;
    @BindView(R2.id.title_bar_tv)
    IQBTextView titleBarTv;
    @BindView(R2.id.user_privacy_web_view)
    IQBWebView userPrivacyWebView;

    /**
     * Both values are kept in the arguments until initView, where the title is shown and the url
     * is loaded as given; the system recreates the fragment through the no-argument constructor.
     */
    public UserPrivacyFragment(String url, String title) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        setArguments(args);
    }

    public UserPrivacyFragment() {
    }

    @Override
    public int bindLayoutId() {
        return R.layout.user_privacy_fragment;
    }

    @Override
    protected void initData() {
        // The WebView is configured here, so userPrivacyWebView must already be bound when
        // initData runs.
        configureWebView();
    }

    @Override
    public void initOnClicked() {
        TitleClickListener.getInstance().setPresenter(getPresenter());
        userTitleBack.setOnClickListener(TitleClickListener.getInstance());
    }

    @Override
    public void initView(View view) {
        // Both keys come from the two-argument constructor; getArguments is null for a fragment
        // made with the no-argument one and given no arguments.
        titleBarTv.setText(getArguments().getString("title"));

        userPrivacyWebView.loadUrl(getArguments().getString("url"));
    }

    // 设置具体的属性
    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        WebSettings settings = userPrivacyWebView.getSettings();
        // 启用javaScript
        settings.setJavaScriptEnabled(true);
        // 允许JS弹出窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置缓存的模式。缓存模式分下面几种：
        // LOAD_CACHE_ONLY 不使用网络，只读取本地缓存数据
        // LOAD_DEFAULT （默认）根据cache-control决定是否从网络上取数据。
        // LOAD_NO_CACHE 不使用缓存，只从网络获取数据.
        // LOAD_CACHE_ELSE_NETWORK 只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        // 支持缩放
        settings.setSupportZoom(true);

        // 支持viewport
        settings.setUseWideViewPort(true);
        // 支持内容重新布局,一共有四种方式
        // 默认的是NARROW_COLUMNS
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // 显示缩放控件
        settings.setDisplayZoomControls(true);

        // 设置默认字体大小
        settings.setDefaultFontSize(12);

        // The client is installed after the settings, so every link tap goes through
        // shouldOverrideUrlLoading below.
        userPrivacyWebView.setWebViewClient(new PrivacyWebViewClient());
    }

    // 拦截首页链接，其余链接在当前WebView中打开
    class PrivacyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link returns true, so the WebView never handles navigation itself. A url
            // containing the home-page address in this check is dropped, and any other url is
            // loaded again in this same view.
            if (url.contains("http://m.host.example/index.html"))
                return true;
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    public UserPrivacyPresenter createPresenter() {
        return new UserPrivacyPresenter(getAtyContext());
    }

}
