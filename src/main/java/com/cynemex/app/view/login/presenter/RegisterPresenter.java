/*
 * Runs the sign-up screen for mobile and email accounts: it loads country codes sorted for the
 * picker, asks the server to send a verification code, counts down 60 seconds after a code is
 * sent, submits the registration and reports each result to the RegisterView. Requests go through
 * addSubscribe, while the countdown lives in countDownDisposable, is replaced on each new send and
 * is disposed in detachView. currentTime is shared state that startCountDown resets and countDown
 * lowers by one per tick. Any failure, whether in sending a code or in registering, reaches the
 * view through onRegisterError.
 */
package com.cynemex.app.view.login.presenter;

import android.content.Context;
import android.util.Log;

import com.cynemex.app.base.RxPresenter;
import com.cynemex.app.model.DataManager;
import com.cynemex.app.model.entity.CountryCode;
import com.cynemex.app.model.http.CommonSubscriber;
import com.cynemex.app.utils.RxUtil;
import com.cynemex.app.utils.ToastUtils;
import com.cynemex.app.view.login.contract.RegisterContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class RegisterPresenter extends RxPresenter<RegisterContract.RegisterView> {
    private DataManager dataManager;
    private final static String TAG = RegisterPresenter.class.getName();
    /**
     * Countdown length and tick count; currentTime starts from this value, and every
     * startCountDown sets it back to this value.
     */
    private int COUNT_DOWN_TIME = 60;
    private Disposable countDownDisposable;
    private int currentTime = COUNT_DOWN_TIME;

    @Inject
    public RegisterPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void attachView(RegisterContract.RegisterView view) {
        super.attachView(view);

    }

    /*
    region 加载国家代码
     */
    public void loadCountryData(Context context) {
        addSubscribe(dataManager.loadCountryCode(context).compose(RxUtil.<List<CountryCode>>rxSchedulerHelper())
                .subscribe(new Consumer<List<CountryCode>>() {
                    @Override
                    public void accept(List<CountryCode> data) throws Exception {
                        // Same in-place sort as on the login screen: code strings compare by
                        // character, so "+852" sorts ahead of "+86". Only a success consumer is
                        // given, so a failure in loading or sorting is not passed to the view.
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
    //endregion


    /**
     * 手机注册
     *
     * @param countryCode
     * @param mobile
     * @param password
     * @param code
     * @param referralCode
     */
    public void mobileRegister(final CountryCode countryCode, final String mobile, final String password, String code, String referralCode) {
        // countryCode must be non-null: getCode() is called while the request is built, so a null
        // value throws here before anything is sent or the view is told.
        addSubscribe(dataManager.register(countryCode.getCode(), mobile, password, code, referralCode)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<String>handleApiResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    public void onNext(String aString) {
                        // The view receives the original country code, mobile number and password,
                        // not data from the response, which arrives only as a string.
                        ToastUtils.showShortToast("注册成功");
                        mView.onMobileRegisterSuccess(countryCode, mobile, password);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onRegisterError(e.getMessage());
                    }


                }));
    }


    /**
     * 邮箱注册
     *
     * @param email
     * @param password
     * @param code
     * @param referralCode
     */
    public void emailRegister(final String email, final String password, String code, String referralCode) {
        // Email registration reuses the same register call, with a null country code and the
        // address in place of the mobile number.
        addSubscribe(dataManager.register(null, email, password, code, referralCode)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<String>handleApiResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    public void onNext(String aString) {
                        ToastUtils.showShortToast("注册成功");
                        mView.onEmailRegisterSuccess(email,password);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onRegisterError(e.getMessage());
                    }

                }));
    }

    /**
     * 发送手机短信验证码
     *
     * @param countryCode
     * @param mobile
     */
    public void sendMobileCode(String countryCode, String mobile) {


        // Channel and purpose are fixed strings: SMS with REGISTER_MOBILE_AUTH here, and EMAIL
        // with REGISTER_EMAIL_AUTH in sendEmailCode, which passes a null country code.
        addSubscribe(dataManager.sendRegisterValideCode("SMS", "REGISTER_MOBILE_AUTH", countryCode, mobile)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<String>handleApiResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    public void onNext(String aString) {
                        mView.sendCodeSuccess();
                        // A successful resend while a countdown runs restarts it from 60, since
                        // startCountDown disposes the old timer first.
                        RegisterPresenter.this.startCountDown();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed send is reported through onRegisterError, the same callback as
                        // a failed registration, and no countdown starts.
                        mView.onRegisterError(e.getMessage());
                    }

                }));
    }

    /**
     * 发送邮箱验证码
     *
     * @param email
     */
    public void sendEmailCode(String email) {

        addSubscribe(dataManager.sendRegisterValideCode("EMAIL", "REGISTER_EMAIL_AUTH", null, email)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<String>handleApiResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    public void onNext(String aString) {
                        // As for mobile, sendCodeSuccess hides the loading view before the
                        // countdown starts.
                        mView.sendCodeSuccess();
                        startCountDown();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onRegisterError(e.getMessage());
                    }

                }));
    }

    //region 倒计时


    private void startCountDown() {
        // Resetting currentTime and disposing the old timer before subscribing keeps a single
        // timer lowering the counter, so a second send never makes it drop by two per second.
        currentTime = COUNT_DOWN_TIME;
        safeDispose(countDownDisposable);
        // The one-argument interval delays the first tick by one second. take(60) then gives 60
        // ticks, about 60 seconds, each lowering currentTime by one from 60, so the last shows 0.
        countDownDisposable = Observable.interval(1, TimeUnit.SECONDS)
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
                        // Error and completion both call resetCountDown so the view leaves
                        // countdown mode; disposal through safeDispose calls neither.
                        mView.resetCountDown();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.resetCountDown();
                    }
                });
    }

    private void safeDispose(Disposable disposable) {
        // Ignores a null field, as before the first send, and a timer already disposed; an
        // exception from dispose is logged under TAG instead of propagating.
        if (disposable != null && !disposable.isDisposed()) {
            try {
                disposable.dispose();
            } catch (Exception e) {
                Log.e(TAG, "取消失败：" + e.getMessage());
            }

        }
    }
    //endregion


    @Override
    public void detachView() {
        super.detachView();
        // Stops the timer so countDown and resetCountDown stop reaching the view once it is
        // detached.
        safeDispose(countDownDisposable);
    }


    private void countDown() {
        // Lowers the shared counter before passing it on, so the view gets 59 down to 0.
        currentTime--;
        mView.countDown(currentTime);
    }
}
