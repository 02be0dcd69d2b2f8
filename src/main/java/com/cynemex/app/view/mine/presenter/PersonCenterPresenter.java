/*
 * Backs the personal-center screen with two network actions: reloading the signed-in user and
 * logging out. Both read and change the shared session in AppContext, then tell the view through
 * AccountContract.PersonCenterView callbacks. On failure the view only receives the error message,
 * and the session is left as it was.
 */
package com.cynemex.app.view.mine.presenter;

import com.cynemex.app.base.RxBus;
import com.cynemex.app.base.RxPresenter;
import com.cynemex.app.core.AppContext;
import com.cynemex.app.model.DataManager;
import com.cynemex.app.model.entity.User;
import com.cynemex.app.model.entity.UserData;
import com.cynemex.app.model.event.LogoutEvent;
import com.cynemex.app.model.http.CommonSubscriber;
import com.cynemex.app.utils.RxUtil;
import com.cynemex.app.view.mine.contract.AccountContract;

import javax.inject.Inject;

public class PersonCenterPresenter extends RxPresenter<AccountContract.PersonCenterView> {

    DataManager dataManager;

    @Inject
    public PersonCenterPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }


    //刷新用户信息
    public void refreshUser(){
        // The token is read once and captured, so the UserData saved later pairs the fetched user
        // with the very token used to fetch it, even if the stored token changes meanwhile.
        final String userToken = AppContext.getInstance().getUserToken();
        addSubscribe(dataManager.getUser(userToken)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleApiResult())
                .subscribeWith(new CommonSubscriber<User>() {
                    @Override
                    public void onNext(User user) {
                        // A fresh UserData replaces the stored session, and the view is told of
                        // success only after the new user is saved.
                        UserData userData = new UserData();
                        userData.setToken(userToken);
                        userData.setUser(user);
                        //保存用户
                        AppContext.getInstance().saveUserInfo(userData);
                        mView.onRefreshUserSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onRefreshUserError(e.getMessage());
                    }
                })
        );
    }

    //退出登录
    public void logout(){
        addSubscribe(dataManager.logout()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleApiResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        // Order matters: the session is cleared before the LogoutEvent is posted,
                        // so anything reacting to that event runs after AppContext.onLogout has
                        // finished; the view hears last.
                        AppContext.getInstance().onLogout();
                        //退出登录
                        RxBus.getDefault().post(new LogoutEvent("logout"));
                        mView.onLogoutSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onLogoutFail(e.getMessage());
                    }
                })
        );
    }


}
