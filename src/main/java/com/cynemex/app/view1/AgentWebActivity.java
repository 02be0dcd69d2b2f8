/*
 * Shows a web business page inside an AgentWeb-managed WebView and links it to the app's native
 * screens. initEventAndData builds the AgentWeb instance inside layoutContainer and opens the URL
 * from makeExchangeUrl, which carries the user token only when logged in. The shared webViewClient
 * drives the loading indicator and inspects each navigation. It sends login and register pages to
 * native screens and logout pages to the presenter, and it hands phone, mail, map and intent links
 * to other apps. Presenter callbacks for login and logout reload the page with a rebuilt URL, and
 * upgrade notices open a dialog.
 */
package com.cynemex.app.view1;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cynemex.app.R;
import com.cynemex.app.base.BaseActivity;
import com.cynemex.app.core.AppContext;
import com.cynemex.app.model.entity.Version;
import com.cynemex.app.utils.CAppUtils;
import com.cynemex.app.utils.JumpUtils;
import com.cynemex.app.view1.contract.BrowserContract;
import com.cynemex.app.view1.presenter.BrowserPresenter;
import com.cynemex.app.widget.MyWebSetting;
import com.cynemex.app.widget.WebLayout;
import com.cynemex.app.widget.agent.CustomChooserUIController;
import com.cynemex.app.widget.dialog.UpgradeDialog;
import com.just.agentweb.AbsAgentWebUIController;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.AgentWebUIControllerImplBase;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.LogUtils;
import com.just.agentweb.PermissionInterceptor;
import com.wang.avi.AVLoadingIndicatorView;

import org.apache.commons.lang3.StringUtils;

public class AgentWebActivity  extends BaseActivity<BrowserPresenter> implements BrowserContract.BrowserView {
    private static final String TAG  = AgentWebActivity.class.getName();

    @BindView(R.id.layout_container)
    RelativeLayout layoutContainer;
    @BindView(R.id.loading_indicator)
    AVLoadingIndicatorView avLoadingIndicatorView;

    private AgentWeb mAgentWeb;

    /**
     * Handed to AgentWeb in initView, so these callbacks see page loads and link clicks in the
     * embedded WebView.
     */
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The null check covers callbacks that arrive after the view binding has cleared the
            // field. The isShown check stops a chain of redirects from restarting the show
            // animation.
            if (avLoadingIndicatorView != null && !avLoadingIndicatorView.isShown()) {
                avLoadingIndicatorView.smoothToShow();
                avLoadingIndicatorView.bringToFront();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (avLoadingIndicatorView != null && avLoadingIndicatorView.isShown()) {
                avLoadingIndicatorView.smoothToHide();
            }
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Forwards to the older string-based overload, which returns null by default, so the
            // WebView fetches the resource itself.
            return shouldInterceptRequest(view, request.getUrl().toString());
        }


        // Checks run in order and the first one that returns wins. Matching is by substring, so
        // any URL containing login.html, whatever its host or query, opens the native login screen
        // instead of loading.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            if(StringUtils.contains(url, "login.html")){
                JumpUtils.jumpLogin(view.getContext());
                return true;
            }
            if(StringUtils.contains(url, "register_phone.html")){
                JumpUtils.jumpRegister(view.getContext());
                return true;
            }
            // Unlike the checks above, this one does not return. After logout and cookie clearing,
            // the URL goes on through the later checks and normally reaches the final loadUrl.
            if(StringUtils.contains(url, "login_out.html")){
                mPresenter.logout();
                clearCookies(AgentWebActivity.this);
            }

            if(StringUtils.equals(url, "https://t.me/example_channel")){
                Intent intent = new Intent();
                intent.setData(Uri.parse(url));
                intent.setAction(Intent.ACTION_VIEW);
                startActivity(intent);
                return true;
            }
            if (handleCommonLink(url)) {
                return true;
            }
            if (url.startsWith("intent://")) {
                handleIntentUrl(url);
                return true;
            }
            // Any other URL loads in this same WebView and is reported as handled.
            view.loadUrl(request.getUrl().toString());
            return true;
        }

        // Opens tel, sms, mailto and geo links with ACTION_VIEW and reports them as handled even
        // when no app can take them. The ActivityNotFoundException is printed only when
        // AgentWebConfig.DEBUG is set, and initView turns it off.
        private boolean handleCommonLink(String url) {

            if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("mailto:") || url.startsWith("geo:0,0?q=")) {
                Intent intent;
                try {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    if (AgentWebConfig.DEBUG) {
                        e.printStackTrace();
                    }
                }
                return true;
            } else {
                return false;
            }
        }

        private void handleIntentUrl(String intentUrl) {
            try {
                if (TextUtils.isEmpty(intentUrl) || !intentUrl.startsWith("intent://")) {
                    return;
                }
                if (lookup(intentUrl)) {
                    return;
                }
            } catch (Throwable e) {
                if (LogUtils.isDebug()) {
                    e.printStackTrace();
                }
            }

        }

        // Parses the URL as an intent, adds the browsable category and clears any explicit
        // component and selector, so only activities matching through their intent filters can be
        // chosen. The activity starts only if resolveActivity finds a default match. Otherwise, or
        // if parsing throws, the result is false.
        private boolean lookup(String intentUrl) {
            try {
                PackageManager packageManager = getPackageManager();
                Intent intent;
                intent = Intent.parseUri(intentUrl, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    startActivity(intent);
                    return true;
                }
            } catch (Throwable e) {
                if (LogUtils.isDebug()) {
                    e.printStackTrace();
                }
            }
            return false;
        }

    };


    /**
     * Only logs each permission request and returns false, so none is intercepted here.
     */
    protected PermissionInterceptor mPermissionInterceptor = new PermissionInterceptor() {

        @Override
        public boolean intercept(String url, String[] permissions, String action) {

            Log.i(TAG, "mUrl:" + url + "  permission:" + permissions + " action:" + action);

            return false;

        }

    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_agentweb;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        initView();
    }

    private void initView() {
        // Turning debug off also silences the stack traces that handleCommonLink prints under this
        // flag.
        AgentWebConfig.DEBUG = false;
        // The WebView fills layoutContainer. closeIndicator removes AgentWeb's progress bar,
        // leaving the loading indicator driven by webViewClient, and opening other apps goes
        // through a confirmation prompt.
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(layoutContainer, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .setAgentWebUIController(new AgentWebUIControllerImplBase() {
                    @Override
                    protected AbsAgentWebUIController create() {
                        return new CustomChooserUIController();
                    }
                })
                .setWebViewClient(webViewClient)
                .setAgentWebWebSettings(new MyWebSetting())//设置 IAgentWebSettings。
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setWebLayout(new WebLayout(this))
                .setPermissionInterceptor(mPermissionInterceptor)//权限拦截
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl()//拦截找不到相关页面的Url
                .createAgentWeb()//创建AgentWeb。
                .ready()//设置 WebSettings。
                .go(makeExchangeUrl());
    }

    /**
     * The token form needs both a logged-in state and a non-blank token. With token abc the result
     * is the auth switch endpoint, then ?token=abc&returnUrl= and the business page. A logged-out
     * user, or one with a blank token, gets the business page alone.
     */
    private String makeExchangeUrl(){
        String url;
        boolean isLogin = AppContext.getInstance().isLogin();
        String token   = AppContext.getInstance().getUserToken();
        if(isLogin && (!org.apache.commons.lang3.StringUtils.isBlank(token))) {
            url = String.format("%s?token=%s&returnUrl=%s", "https://plus-api.exchange.example/auth/switch", token, "https://h5.exchange.example/business.html");
        }else {
           url = String.format("%s", "https://h5.exchange.example/business.html");
        }
        return url;

    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView history first and leaves the activity only when no
        // earlier page exists.
        if (mAgentWeb.getWebCreator().getWebView().canGoBack()) {
            mAgentWeb.back();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onLogout() {
        clearCookies(this);
        refresh();
    }

    /**
     * Removes every cookie from the process-wide CookieManager shared by all WebViews. The removal
     * is asynchronous, and its result callback does nothing.
     */
    public void clearCookies(Context context) {
        CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean value) {

            }
        });
    }

    @Override
    public void onLogin() {
        refresh();
    }

    @Override
    public void onReceiveUpgrade(Version version) {
       // Upgrades show only when CAppUtils.isYes accepts the display flag. The dialog opens on
       // whichever activity is on top, not necessarily this one.
       if(!CAppUtils.isYes(version.getDisplay())) return ;
        new UpgradeDialog(ActivityUtils.getTopActivity(), version).show();
    }

    /**
     * Reloads the existing WebView without rebuilding AgentWeb, and recomputes the URL so it
     * follows the current login state.
     */
    private void refresh(){
        mAgentWeb.getWebCreator().getWebView().loadUrl(makeExchangeUrl());
    }

}
