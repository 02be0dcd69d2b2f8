package com.cynemex.app.core;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.Utils;
import com.cynemex.app.di.component.AppComponent;
import com.cynemex.app.di.component.DaggerAppComponent;
import com.cynemex.app.di.module.AppModule;
import com.cynemex.app.di.module.HttpModule;
import com.cynemex.app.model.entity.UserData;
import com.cynemex.app.utils.SpUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * The Application. Builds the app-wide component, starts the market feed and keeps the login
 * session, which is saved as JSON in SpUtils so that it survives a restart.
 */
public class AppContext extends Application {

    /**
     * SpUtils key of the saved session (UserData as JSON).
     */
    private static final String KEY_USER_DATA = "userData";

    private static AppContext instance;
    private static AppComponent appComponent;

    // One cached session object; every getUserData call hands out this instance.
    private UserData userData;
    private boolean userLoaded;

    /**
     * 计价货币
     */
    private static final String CURRENT_CURRENCY = "USD";

    public static AppContext getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first: the http client reads the cache dir and the token through getInstance().
        instance = this;
        Utils.init(this);
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .httpModule(new HttpModule())
                .build();
        //启动行情推送
        appComponent.getWebSocketService().init();
    }

    @Override
    public void onTerminate() {
        appComponent.getWebSocketService().destory();
        super.onTerminate();
    }

    /**
     * 保存登录信息
     */
    public synchronized void saveUserInfo(UserData userData) {
        this.userData = userData;
        this.userLoaded = true;
        SpUtils.saveValue(this, KEY_USER_DATA, JSON.toJSONString(userData));
    }

    /**
     * The saved session, or null when there is none.
     */
    public synchronized UserData getUserData() {
        if (!userLoaded) {
            String json = SpUtils.getString(this, KEY_USER_DATA);
            userData = StringUtils.isBlank(json) ? null : JSON.parseObject(json, UserData.class);
            userLoaded = true;
        }
        return userData;
    }

    /**
     * @return the session token, or null when logged out
     */
    public String getUserToken() {
        UserData data = getUserData();
        return data == null ? null : data.getToken();
    }

    public boolean isLogin() {
        return StringUtils.isNotBlank(getUserToken());
    }

    /**
     * 清除登录信息
     */
    public synchronized void cleanLoginInfo() {
        this.userData = null;
        this.userLoaded = true;
        SpUtils.delKeyValue(this, KEY_USER_DATA);
    }

    /**
     * 退出登录
     */
    public void onLogout() {
        cleanLoginInfo();
    }

    public String getCurrentCurrency() {
        return CURRENT_CURRENCY;
    }
}
