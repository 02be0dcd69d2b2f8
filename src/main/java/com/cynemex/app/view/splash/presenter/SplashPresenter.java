/*
 * On attach, checks the stored login session before the splash screen moves on. With no user data
 * or a blank token it clears login info without a request. Otherwise it fetches the user by token,
 * saving the result on success and clearing login info on error. Each branch ends with
 * onInitFinish on the view.
 */
package com.cynemex.app.view.splash.presenter;

import com.cynemex.app.base.RxPresenter;
import com.cynemex.app.core.AppContext;
import com.cynemex.app.model.DataManager;
import com.cynemex.app.model.entity.User;
import com.cynemex.app.model.entity.UserData;
import com.cynemex.app.model.http.CommonSubscriber;
import com.cynemex.app.utils.RxUtil;
import com.cynemex.app.view.splash.contract.SplashContract;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class SplashPresenter extends RxPresenter<SplashContract.SplashView> {
    private DataManager dataManager;

    @Inject
    public SplashPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }


    @Override
    public void attachView(SplashContract.SplashView view) {
        super.attachView(view);
        // Runs only after the base attachView, since every branch of initLogin reports to mView.
        initLogin();
    }

    private void initLogin() {
        final UserData userData = AppContext.getInstance().getUserData();
        // A missing session and an empty or whitespace-only token are handled alike: stale login
        // info is dropped.
        if (userData == null || StringUtils.isBlank(userData.getToken())) {
            AppContext.getInstance().cleanLoginInfo();
            mView.onInitFinish();
            return;
        }

        String token = userData.getToken();

        addSubscribe(dataManager.getUser(token)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleApiResult())
                .subscribeWith(new CommonSubscriber<User>() {

                    @Override
                    public void onNext(User user) {
                        // The user is set on the same UserData read above, so the saved record
                        // keeps its existing token.
                        userData.setUser(user);
                        AppContext.getInstance().saveUserInfo(userData);
                        mView.onInitFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the request or its transformers drops the session, so
                        // startup continues logged out.
                        AppContext.getInstance().cleanLoginInfo();
                        mView.onInitFinish();
                    }
                }));

    }

}
