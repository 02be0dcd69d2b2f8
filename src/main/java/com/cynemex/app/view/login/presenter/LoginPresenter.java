/*
 * Handles the login screen: it sends mobile or email credentials through DataManager.postLogin and
 * reports the LoginResult or the error message to the LoginView, and it loads country codes sorted
 * for the picker. Each request is registered with addSubscribe, so no state is kept here beyond
 * dataManager.
 */
package com.cynemex.app.view.login.presenter;

import android.content.Context;

import com.cynemex.app.base.RxPresenter;
import com.cynemex.app.model.DataManager;
import com.cynemex.app.model.entity.CountryCode;
import com.cynemex.app.model.entity.LoginResult;
import com.cynemex.app.model.http.CommonSubscriber;
import com.cynemex.app.utils.RxUtil;
import com.cynemex.app.view.login.contract.LoginContract;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class LoginPresenter extends RxPresenter<LoginContract.LoginView> {
    DataManager dataManager;


    @Inject
    public LoginPresenter(DataManager dataManager) {
        this.dataManager = dataManager;

    }

    /**
     * 手机号登录
     *
     * @param countryCode
     * @param account
     * @param password
     */
    public void mobileLogin(CountryCode countryCode, String account, String password) {
        // With no country chosen the prefix defaults to "+86"; a chosen CountryCode supplies its
        // own code.
        String code = countryCode != null ? countryCode.getCode() : "+86";

        addSubscribe(dataManager.postLogin(code, account, password)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<LoginResult>handleApiResult())
                .subscribeWith(new CommonSubscriber<LoginResult>() {
                    @Override
                    public void onNext(LoginResult loginResult) {
                        // The LoginResult is passed to the view unchanged; this presenter stores
                        // nothing from it.
                        mView.loginSuccess(loginResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.loginError(e.getMessage());
                    }

                }));
    }

    /**
     * 邮箱登录
     *
     * @param email
     * @param password
     */
    public void emailLogin(String email, String password) {

        // Email login uses the same endpoint as mobile login, with an empty country code and the
        // address in the account position.
        addSubscribe(dataManager.postLogin("", email, password)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<LoginResult>handleApiResult())
                .subscribeWith(new CommonSubscriber<LoginResult>() {
                    @Override
                    public void onNext(LoginResult loginResult) {
                        mView.loginSuccess(loginResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.loginError(e.getMessage());
                    }

                }));
    }


    public void loadCountryData(Context context) {
        addSubscribe(dataManager.loadCountryCode(context).compose(RxUtil.<List<CountryCode>>rxSchedulerHelper())
                .subscribe(new Consumer<List<CountryCode>>() {
                    @Override
                    public void accept(List<CountryCode> data) throws Exception {
                        // Sorts the loaded list in place by comparing code strings, so the order
                        // goes by characters, not by numeric value: "+852" comes before "+86"
                        // because '5' is less than '6'. A null code would throw here, and because
                        // only a success consumer is given, such a failure never reaches the view.
                        Collections.sort(data, new Comparator<CountryCode>() {
                            @Override
                            public int compare(CountryCode o1, CountryCode o2) {
                                return o1.getCode().compareTo(o2.getCode());
                            }
                        });
                        mView.onLoadedCountryCode(data);
                    }
                }));
    }
}
