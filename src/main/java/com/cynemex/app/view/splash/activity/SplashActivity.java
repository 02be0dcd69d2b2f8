/*
 * Shows the splash layout for at least DETLA_MAX milliseconds, then opens AgentWebActivity with a
 * fade and finishes itself so it leaves the back stack. The timer starts in initEventAndData and
 * ends when the presenter reports onInitFinish.
 */
package com.cynemex.app.view.splash.activity;

import android.content.Intent;
import android.os.Handler;

import com.cynemex.app.R;
import com.cynemex.app.base.BaseActivity;
import com.cynemex.app.view.main.activity.MainActivity;
import com.cynemex.app.view.splash.contract.SplashContract;
import com.cynemex.app.view.splash.presenter.SplashPresenter;
import com.cynemex.app.view1.AgentWebActivity;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.SplashView {

    private static final long DETLA_MAX = 600;
    private long start = System.currentTimeMillis();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Reset here so the minimum display time counts from setup, not from object construction.
        start = System.currentTimeMillis();
    }

    //跳转主页
    private void jumpMain(){
        startActivity(new Intent(this,MainActivity.class));
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
        finish();
    }

    //跳转网页
    private void jumWeb() {
        startActivity(new Intent(this, AgentWebActivity.class));
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
        finish();
    }

    @Override
    public void onInitFinish() {
        // Example: if init finishes 250 ms after start, delta is 250, which is not over 600, so
        // the jump is posted 350 ms later; at 700 ms it happens at once.
        long delta = System.currentTimeMillis() - start;
        if (delta > DETLA_MAX){
            jumWeb();
        }else{
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    jumWeb();
                }
            },(DETLA_MAX-delta));
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
    }
}
