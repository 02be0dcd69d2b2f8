/*
 * Declares the per-activity Dagger graph for the listed screens. It reads shared objects such as
 * the DataManager from the AppComponent it depends on, so an AppComponent must exist before one of
 * these is built.
 */
package com.cynemex.app.di.component;

import android.app.Activity;

import com.cynemex.app.di.module.ActivityModule;
import com.cynemex.app.di.scope.ActivityScope;
import com.cynemex.app.view.exchange.activity.ExchangeActivity;
import com.cynemex.app.view.login.activity.AuthActivity;
import com.cynemex.app.view.login.activity.RegisterActivity;
import com.cynemex.app.view.main.activity.MainActivity;
import com.cynemex.app.view.mine.activity.AccountActivity;
import com.cynemex.app.view.mine.activity.AddressChoiceActivity;
import com.cynemex.app.view.mine.activity.AssetsActivity;
import com.cynemex.app.view.splash.activity.SplashActivity;
import com.cynemex.app.view1.AgentWebActivity;
import com.cynemex.app.view1.ShowPictureAcitivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * Exposes the Activity provided by ActivityModule, for code that holds the component but not
     * the screen.
     */
    Activity getActivity();

    void inject(SplashActivity activity);

    void inject(MainActivity mainActivity);

    void inject(AuthActivity activity);

    void inject(RegisterActivity activity);

    void inject(AssetsActivity activity);

    void inject(AddressChoiceActivity activity);

    void inject(ExchangeActivity activity);

    void inject(AgentWebActivity activity);

    void inject(AccountActivity accountActivity);

    void inject(ShowPictureAcitivity showPictureAcitivity);
}
