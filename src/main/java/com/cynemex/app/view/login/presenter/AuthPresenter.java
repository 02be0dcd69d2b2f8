/*
 * Completes a sign-in: given the LoginResult from an earlier step, it fetches the user with that
 * result's token, stores token and user together through AppContext, announces the login on RxBus
 * and tells the attached view. loginFinish only passes its argument to loadUserInfo, and the
 * request is registered with addSubscribe.
 */
package com.cynemex.app.view.login.presenter;

import com.cynemex.app.base.RxBus;
import com.cynemex.app.base.RxPresenter;
import com.cynemex.app.core.AppContext;
import com.cynemex.app.model.DataManager;
import com.cynemex.app.model.entity.LoginResult;
import com.cynemex.app.model.entity.User;
import com.cynemex.app.model.entity.UserData;
import com.cynemex.app.model.event.LoginEvent;
import com.cynemex.app.model.http.CommonSubscriber;
import com.cynemex.app.utils.RxUtil;
import com.cynemex.app.view.login.contract.AuthContract;

import javax.inject.Inject;

public class AuthPresenter extends RxPresenter<AuthContract.AuthView> {

    private DataManager dataManager;

    @Inject
    public AuthPresenter (DataManager dataManager){
        this.dataManager = dataManager;
    }

    public void loginFinish(LoginResult loginResult) {
        loadUserInfo(loginResult);
    }


    public void loadUserInfo(final LoginResult loginResult) {
        addSubscribe(dataManager.getUser(loginResult.getToken())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<User>handleApiResult())
                .subscribeWith(new CommonSubscriber<User>() {
                    @Override
                    public void onNext(User user) {
                        // The token comes from the captured loginResult, not from the response.
                        // The data is handed to AppContext before the LoginEvent is posted and
                        // before the view is told, so event listeners run after saveUserInfo has
                        // been called.
                        UserData userData = new UserData();
                        userData.setToken(loginResult.getToken());
                        userData.setUser(user);
                        AppContext.getInstance().saveUserInfo(userData);
                        RxBus.getDefault().post(new LoginEvent("login"));
                        mView.loadUserSuccess();
                    }
                }));

    }

}
