/*
 * Starts an app version check whenever a main view attaches, and registers the check's
 * subscription through addSubscribe.
 */
package com.cynemex.app.view.main.presenter;

import com.cynemex.app.base.RxPresenter;
import com.cynemex.app.core.componet.CheckUpdate;
import com.cynemex.app.view.main.contract.MainContract;

import javax.inject.Inject;

public class MainPresenter extends RxPresenter<MainContract.MainView> {

    private CheckUpdate checkUpdate;

    @Inject
    public MainPresenter(CheckUpdate checkUpdate) {
        this.checkUpdate = checkUpdate;
    }

    @Override
    public void attachView(MainContract.MainView view) {
        super.attachView(view);
        // Runs after super.attachView so the view is already set when the check begins; each
        // attach starts a new check.
        initCheck();
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    /**
     * checkUpdate.check() must return something addSubscribe accepts, so the check's lifetime is
     * managed with the presenter's other subscriptions.
     */
    private void initCheck() {
        // 检查app版本
        addSubscribe(
                checkUpdate.check());

    }
}
