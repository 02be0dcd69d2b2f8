/*
 * Drives the verification step after login: it asks the server to send a code for the
 * LoginResult's token, starts a 60-tick countdown on success, submits the entered code and reports
 * each outcome to the attached ConfirmView. Network requests go through addSubscribe, while the
 * countdown is held in countDownDisposable and replaced on each restart. detachView disposes that
 * timer and calls LoadingUtil.detachView. currentTime is the shared counter that startCountDown
 * resets and countDown lowers.
 */
package com.cynemex.app.view.login.presenter;

import android.util.Log;

import com.cynemex.app.base.RxPresenter;
import com.cynemex.app.model.DataManager;
import com.cynemex.app.model.entity.LoginResult;
import com.cynemex.app.model.http.CommonSubscriber;
import com.cynemex.app.utils.RxUtil;
import com.cynemex.app.view.login.contract.ConfirmContract;
import com.cynemex.app.widget.LoadingUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ConfirmPresenter extends RxPresenter<ConfirmContract.ConfirmView> {
    private final static String TAG = ConfirmPresenter.class.getName();
    private DataManager dataManager;


    @Inject
    public ConfirmPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void attachView(ConfirmContract.ConfirmView view) {
        super.attachView(view);
    }

    /**
     * Countdown length in seconds and also the number of ticks; currentTime starts from it and is
     * set back to it on each restart.
     */
    private int COUNT_DOWN_TIME = 60;
    /**
     * Held apart from addSubscribe so that a restart or a detach can dispose just this timer.
     */
    private Disposable countDownDisposable;
    private int currentTime = COUNT_DOWN_TIME;

    @Override
    public void detachView() {
        super.detachView();
        // Stops the ticks so countDown and reset no longer reach the view after it is detached;
        // safeDispose accepts a null field when no code was ever sent.
        safeDispose(countDownDisposable);
        LoadingUtil.detachView();
    }


    /**
     * 发送验证手机短信
     *
     * @param loginResult
     */
    public void sendMobileCode(final LoginResult loginResult) {


        // sendMobileCode and sendEmailCode send the same sendValidCode request with the token;
        // they differ only in whether the countdown starts before or after sendCodeSuccess.
        addSubscribe(dataManager.sendValidCode(loginResult.getToken())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<String>handleApiResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    public void onNext(String aString) {
                        // The countdown starts only if isDisposed() reports false, but
                        // sendCodeSuccess is called either way.
                        if (!isDisposed()) {
                            startCountDown();
                        }
                        mView.sendCodeSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.sendCodeError(e.getMessage());
                    }
                }));
    }


    /**
     * 提交验证码确认登录
     *
     * @param loginResult
     * @param code
     */
    public void loginConfirm(final LoginResult loginResult, String code) {
        // The entered code and the token go to the server; on success the view gets back the same
        // LoginResult that was passed in.
        addSubscribe(dataManager.loginConfirm(loginResult.getToken(), code)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<String>handleApiResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    public void onNext(String aString) {
                        mView.onLoginConfirmSuccess(loginResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onLoginConfirmError(e.getMessage());
                    }
                }));
    }

    /**
     * 发送验证码
     *
     * @param loginResult
     */
    public void sendEmailCode(final LoginResult loginResult) {
        addSubscribe(dataManager.sendValidCode(loginResult.getToken())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<String>handleApiResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    public void onNext(String aString) {
                        mView.sendCodeSuccess();
                        if (!isDisposed()) {
                            startCountDown();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.sendCodeError(e.getMessage());
                    }


                }));
    }

    //region 倒计时
    private void startCountDown() {
        // Restarting sets currentTime back to 60 and disposes any running timer, so two timers
        // never lower the same counter at once.
        currentTime = COUNT_DOWN_TIME;
        safeDispose(countDownDisposable);
        // Initial delay 0 with take(60): the first tick arrives at once, then one per second, 60
        // ticks in all, each lowering currentTime by one from 60, so the last shows 0.
        countDownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(COUNT_DOWN_TIME)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return COUNT_DOWN_TIME - aLong;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        countDown();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Both a failed timer and a finished one call reset, so the view leaves
                        // countdown mode either way; disposing the timer calls neither.
                        mView.reset();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.reset();
                    }
                });
    }

    private void safeDispose(Disposable disposable) {
        // Skips a null field, as before any countdown, and a timer already disposed; a failure
        // while disposing is logged under TAG rather than thrown.
        if (disposable != null && !disposable.isDisposed()) {
            try {
                disposable.dispose();
            } catch (Exception e) {
                Log.e(TAG, "取消失败：" + e.getMessage());
            }

        }
    }

    private void countDown() {
        // Decrements before notifying, so the first tick shows 59.
        currentTime--;
        mView.countDown(currentTime);
    }
    //endregion
}
