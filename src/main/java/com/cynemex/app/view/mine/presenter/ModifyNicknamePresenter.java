/*
 * Sends a nickname change to the server. On success it copies the new name into the cached user
 * data held by AppContext and then tells the view. On failure only the throwable's message reaches
 * the view.
 */
package com.cynemex.app.view.mine.presenter;

import com.cynemex.app.base.RxPresenter;
import com.cynemex.app.core.AppContext;
import com.cynemex.app.model.DataManager;
import com.cynemex.app.model.entity.UserData;
import com.cynemex.app.model.http.CommonSubscriber;
import com.cynemex.app.utils.RxUtil;
import com.cynemex.app.view.mine.contract.AccountContract;

import javax.inject.Inject;

public class ModifyNicknamePresenter extends RxPresenter<AccountContract.ModifyNicknameView> {

    private DataManager dataManager;

    @Inject
    public ModifyNicknamePresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    public void modifyNickname(String nickname){
        addSubscribe(dataManager.modifyNickname(nickname)
            .compose(RxUtil.rxSchedulerHelper())
            .compose(RxUtil.handleApiResult())
            .subscribeWith(new CommonSubscriber<String>(){
                @Override
                public void onNext(String s) {
                    // The cached name is changed only inside the success callback, so a failed
                    // request leaves the local copy untouched.
                    UserData userData = AppContext.getInstance().getUserData();
                    // If either the user data or its user is null, the cache is skipped and only
                    // the view is notified.
                    if(userData != null && userData.getUser() != null) {
                        userData.getUser().setShowNickName(nickname);
                    }
                    mView.onModifyNicknameSuccess();
                }

                @Override
                public void onError(Throwable e) {
                    // The base CommonSubscriber onError is not called on this path.
                    mView.onModifyNicknameError(e.getMessage());
                }
            }));
    }

}
