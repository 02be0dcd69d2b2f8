/*
 * Presents a browser screen: on attach it listens on RxBus for login and upgrade events and starts
 * an update check, and it forwards each matching event to the view. Its logout call ends the
 * session. Every subscription goes through addSubscribe and so joins this presenter's RxPresenter
 * collection. mView is used only inside subscriber callbacks, which exist only after attachView
 * has passed the view to super.
 */
package com.cynemex.app.view1.presenter;

import com.cynemex.app.base.RxBus;
import com.cynemex.app.base.RxPresenter;
import com.cynemex.app.core.AppContext;
import com.cynemex.app.core.componet.CheckUpdate;
import com.cynemex.app.model.DataManager;
import com.cynemex.app.model.event.LoginEvent;
import com.cynemex.app.model.event.UpgradeEvent;
import com.cynemex.app.model.http.CommonSubscriber;
import com.cynemex.app.utils.RxUtil;
import com.cynemex.app.view1.contract.BrowserContract;

import io.reactivex.functions.Predicate;

import javax.inject.Inject;

public class BrowserPresenter extends RxPresenter<BrowserContract.BrowserView> {

    private DataManager dataManager;
    private CheckUpdate checkUpdate;

    @Inject
    public BrowserPresenter(DataManager dataManager, CheckUpdate checkUpdate) {
        this.dataManager = dataManager;
        this.checkUpdate = checkUpdate;
    }

    @Override
    public void attachView(BrowserContract.BrowserView view) {
        // Runs before any subscription is made, since every callback below calls mView.
        super.attachView(view);
        addLoginEvent();
        initCheck();
        addUpgradeEvent();
    }

    private void addUpgradeEvent() {
        // Only events whose type is exactly "upgrade" reach the view; with the constant on the
        // left, an event with a null type is filtered out instead of throwing.
        addSubscribe(RxBus.getDefault().toFlowable(UpgradeEvent.class)
                .filter(new Predicate<UpgradeEvent>() {
                    @Override
                    public boolean test(UpgradeEvent upgradeEvent) throws Exception {
                        return "upgrade".equals(upgradeEvent.getType());
                    }
                })
                .subscribeWith(new CommonSubscriber<UpgradeEvent>() {
                    @Override
                    public void onNext(UpgradeEvent upgradeEvent) {
                        mView.onReceiveUpgrade(upgradeEvent.getVersion());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    public void logout() {
        // On success the app-wide state is cleared through AppContext first, so the view's
        // onLogout runs after that state has already changed.
        addSubscribe(dataManager.logout()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleApiResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        AppContext.getInstance().onLogout();
                        mView.onLogout();
                    }
                }));
    }

    /**
     * attachView already calls this; each further call adds another filtered subscription on top
     * of the first.
     */
    public void addLoginEvent() {
        addSubscribe(RxBus.getDefault().toFlowable(LoginEvent.class)
                .filter(new Predicate<LoginEvent>() {
                    @Override
                    public boolean test(LoginEvent loginEvent) throws Exception {
                        return "login".equals(loginEvent.getType());
                    }
                })
                .subscribeWith(new CommonSubscriber<LoginEvent>() {
                    @Override
                    public void onNext(LoginEvent loginEvent) {
                        mView.onLogin();
                    }
                }));
    }

    private void initCheck() {
        // The result of checkUpdate.check() is kept with the presenter's other subscriptions.
        addSubscribe(checkUpdate.check());
    }

}
