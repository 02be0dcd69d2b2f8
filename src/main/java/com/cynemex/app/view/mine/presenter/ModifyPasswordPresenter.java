/*
 * Drives the change-password screen: it asks the DataManager to send a verification code by SMS or
 * by email, or to change the password, and reports each outcome back to the attached view. All
 * three requests follow the same chain: the scheduler helper, then API-result handling, then a
 * CommonSubscriber whose onNext and onError call a matching success or error method on mView. Each
 * subscription is handed to addSubscribe from RxPresenter. The callbacks use mView directly, so
 * they rely on a view being attached when results arrive.
 */
package com.cynemex.app.view.mine.presenter;

import com.cynemex.app.base.RxPresenter;
import com.cynemex.app.model.DataManager;
import com.cynemex.app.model.http.CommonSubscriber;
import com.cynemex.app.utils.RxUtil;
import com.cynemex.app.view.mine.contract.AccountContract;

import javax.inject.Inject;

public class ModifyPasswordPresenter extends RxPresenter<AccountContract.ModifyPasswordView> {

    private DataManager dataManager;

    @Inject
    public ModifyPasswordPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    //发送手机验证码
    public void sendMobileAuth(){
        // Both code requests use the purpose tag MODIFY_PASSWORD and pass null for the last two
        // arguments; only the channel string differs from sendEmailAuth.
        addSubscribe(dataManager.sendValideCode("SMS","MODIFY_PASSWORD",null,null)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleApiResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    public void onNext(String result) {
                        // The returned string is ignored; only the fact that a value arrived
                        // counts as success.
                        mView.onSendMobileAuthSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the message text reaches the view, so an exception without a
                        // message gives the view null.
                        mView.onSendMobileAuthError(e.getMessage());
                    }
                })
        );
    }

    //发送邮箱验证码
    public void sendEmailAuth(){
        addSubscribe(dataManager.sendValideCode("EMAIL","MODIFY_PASSWORD",null,null)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleApiResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    public void onNext(String result) {
                        mView.onSendEmailAuthSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onSendEmailAuthError(e.getMessage());
                    }
                })
        );
    }
    //修改密码
    public void modifyPassword(String oldPwd, String newPwd, String validCode, String googleCode){
        // The four values are passed on as given.
        addSubscribe(dataManager.modifyPassword(oldPwd,newPwd,validCode,googleCode)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleApiResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    public void onNext(String result) {
                        mView.onModifyPasswordSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onModifyPasswordError(e.getMessage());
                    }
                })
        );
    }
}
