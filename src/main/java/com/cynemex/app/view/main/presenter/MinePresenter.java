/*
 * Relays login and logout events from the app-wide RxBus to the "mine" view. attachView subscribes
 * to both event types through addSubscribe. Each stream keeps only events whose type string
 * matches exactly, then forwards them to the view. A login event is passed to the view as is; a
 * logout only triggers the onLogout callback.
 */
package com.cynemex.app.view.main.presenter;

import com.cynemex.app.base.RxBus;
import com.cynemex.app.base.RxPresenter;
import com.cynemex.app.model.DataManager;
import com.cynemex.app.model.event.LoginEvent;
import com.cynemex.app.model.event.LogoutEvent;
import com.cynemex.app.model.http.CommonSubscriber;
import com.cynemex.app.view.main.contract.MineContract;

import io.reactivex.functions.Predicate;

import javax.inject.Inject;

public class MinePresenter extends RxPresenter<MineContract.MineView> {


    private DataManager dataManager;

    @Inject
    public MinePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void attachView(MineContract.MineView mineView) {
        // The base attach runs first so mView is set before any bus event can arrive.
        super.attachView(mineView);

        // 登录事件
        addLoginEvent();
        // Both bus subscriptions are created again on every attach.
        addLogoutEvent();
    }

    private void addLoginEvent() {
        addSubscribe(RxBus.getDefault().toFlowable(LoginEvent.class)
                        .filter(new Predicate<LoginEvent>() {
                            @Override
                            public boolean test(LoginEvent loginEvent) throws Exception {
                                // Calling equals on the literal means an event with a null type is
                                // filtered out rather than throwing. Only the exact value "login"
                                // passes.
                                return "login".equals(loginEvent.getType());
                            }
                        })
                        .subscribeWith(new CommonSubscriber<LoginEvent>() {
                            @Override
                            public void onNext(LoginEvent loginEvent) {
                                // The whole event object is handed on so the view can read its
                                // contents.
                                mView.onReceiveLoginEvent(loginEvent);
                            }
                        })
        );
    }

    private void addLogoutEvent() {
        addSubscribe(RxBus.getDefault().toFlowable(LogoutEvent.class)
                .filter(new Predicate<LogoutEvent>() {
                    @Override
                    public boolean test(LogoutEvent logoutEvent) throws Exception {
                        // Same filtering as for login: only the exact type "logout" passes, and a
                        // null type is rejected.
                        return "logout".equals(logoutEvent.getType());
                    }
                }).subscribeWith(new CommonSubscriber<LogoutEvent>() {
                    @Override
                    public void onNext(LogoutEvent logoutEvent) {
                        // No event data reaches the view; it is only told that a logout happened.
                        mView.onLogout();
                    }
                }));
    }

    public void jumpMenu(MineContract.MenuItem item) {
        switch (item) {
            default:
                return;
        }
    }
}
