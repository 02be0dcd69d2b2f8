/*
 * Implements ActivityComponent by wiring one provider per presenter and one members injector per
 * screen. The Builder needs both an ActivityModule and the parent AppComponent, and the
 * constructor calls initialize once to assemble the graph. Each inject method hands the screen to
 * its members injector, which fills it with a presenter from the matching provider. The
 * DataManager is never created here; it is fetched from the AppComponent through
 * DataManagerProvider. Within this class, only the Activity is cached per component instance.
 */
package com.cynemex.app.di.component;

import android.app.Activity;

import com.cynemex.app.core.componet.CheckUpdate;
import com.cynemex.app.core.componet.CheckUpdate_Factory;
import com.cynemex.app.di.module.ActivityModule;
import com.cynemex.app.di.module.ActivityModule_ProvideActivityFactory;
import com.cynemex.app.model.DataManager;
import com.cynemex.app.view.exchange.activity.ExchangeActivity;
import com.cynemex.app.view.exchange.activity.ExchangeActivity_MembersInjector;
import com.cynemex.app.view.exchange.presenter.ExchangePresenter;
import com.cynemex.app.view.exchange.presenter.ExchangePresenter_Factory;
import com.cynemex.app.view.login.activity.AuthActivity;
import com.cynemex.app.view.login.activity.AuthActivity_MembersInjector;
import com.cynemex.app.view.login.activity.RegisterActivity;
import com.cynemex.app.view.login.activity.RegisterActivity_MembersInjector;
import com.cynemex.app.view.login.presenter.AuthPresenter;
import com.cynemex.app.view.login.presenter.AuthPresenter_Factory;
import com.cynemex.app.view.login.presenter.RegisterPresenter;
import com.cynemex.app.view.login.presenter.RegisterPresenter_Factory;
import com.cynemex.app.view.main.activity.MainActivity;
import com.cynemex.app.view.main.activity.MainActivity_MembersInjector;
import com.cynemex.app.view.main.presenter.MainPresenter;
import com.cynemex.app.view.main.presenter.MainPresenter_Factory;
import com.cynemex.app.view.mine.activity.AccountActivity;
import com.cynemex.app.view.mine.activity.AccountActivity_MembersInjector;
import com.cynemex.app.view.mine.activity.AddressChoiceActivity;
import com.cynemex.app.view.mine.activity.AddressChoiceActivity_MembersInjector;
import com.cynemex.app.view.mine.activity.AssetsActivity;
import com.cynemex.app.view.mine.activity.AssetsActivity_MembersInjector;
import com.cynemex.app.view.mine.presenter.AccountPresenter;
import com.cynemex.app.view.mine.presenter.AccountPresenter_Factory;
import com.cynemex.app.view.mine.presenter.AddressChoicePresenter;
import com.cynemex.app.view.mine.presenter.AddressChoicePresenter_Factory;
import com.cynemex.app.view.mine.presenter.AssetsHomePresenter;
import com.cynemex.app.view.mine.presenter.AssetsHomePresenter_Factory;
import com.cynemex.app.view.splash.activity.SplashActivity;
import com.cynemex.app.view.splash.activity.SplashActivity_MembersInjector;
import com.cynemex.app.view.splash.presenter.SplashPresenter;
import com.cynemex.app.view.splash.presenter.SplashPresenter_Factory;
import com.cynemex.app.view1.AgentWebActivity;
import com.cynemex.app.view1.AgentWebActivity_MembersInjector;
import com.cynemex.app.view1.ShowPictureAcitivity;
import com.cynemex.app.view1.ShowPictureAcitivity_MembersInjector;
import com.cynemex.app.view1.presenter.BrowserPresenter;
import com.cynemex.app.view1.presenter.BrowserPresenter_Factory;
import com.cynemex.app.view1.presenter.ShowPicturePresenter;
import com.cynemex.app.view1.presenter.ShowPicturePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * Wrapped in DoubleCheck, so the module's Activity is produced once and then returned for the
     * life of this component.
     */
    private Provider<Activity> provideActivityProvider;

    /**
     * Asks the parent component on every get(), so whether the DataManager is a single instance is
     * decided by the AppComponent, not here.
     */
    private Provider<DataManager> getDataManagerProvider;

    /**
     * Presenter providers like this one are plain factories not wrapped in DoubleCheck, so the
     * component itself keeps no presenter instance.
     */
    private Provider<SplashPresenter> splashPresenterProvider;

    private MembersInjector<SplashActivity> splashActivityMembersInjector;

    /**
     * Shared by the MainPresenter and BrowserPresenter factories. It is not wrapped in
     * DoubleCheck, so this component does not cache the CheckUpdate it supplies.
     */
    private Provider<CheckUpdate> checkUpdateProvider;

    private Provider<MainPresenter> mainPresenterProvider;

    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private Provider<AuthPresenter> authPresenterProvider;

    private MembersInjector<AuthActivity> authActivityMembersInjector;

    private Provider<RegisterPresenter> registerPresenterProvider;

    private MembersInjector<RegisterActivity> registerActivityMembersInjector;

    private Provider<AssetsHomePresenter> assetsHomePresenterProvider;

    private MembersInjector<AssetsActivity> assetsActivityMembersInjector;

    private Provider<AddressChoicePresenter> addressChoicePresenterProvider;

    private MembersInjector<AddressChoiceActivity> addressChoiceActivityMembersInjector;

    private Provider<ExchangePresenter> exchangePresenterProvider;

    private MembersInjector<ExchangeActivity> exchangeActivityMembersInjector;

    private Provider<BrowserPresenter> browserPresenterProvider;

    private MembersInjector<AgentWebActivity> agentWebActivityMembersInjector;

    private Provider<AccountPresenter> accountPresenterProvider;

    private MembersInjector<AccountActivity> accountActivityMembersInjector;

    private Provider<ShowPicturePresenter> showPicturePresenterProvider;

    private MembersInjector<ShowPictureAcitivity> showPictureAcitivityMembersInjector;

    /**
     * Private, so instances come only from Builder.build() after its checks pass.
     */
    private DaggerActivityComponent(Builder builder) {
        initialize(builder);
    }


    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters, because each factory captures the provider field passed to it at
     * that moment. A provider must therefore be assigned before any factory that uses it, as
     * checkUpdateProvider is before the main and browser presenters. Swapping them would hand
     * those factories null.
     */
    private void initialize(final Builder builder) {
        this.provideActivityProvider =
                DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
        // Built from builder.appComponent, which build() has already checked is non-null.
        this.getDataManagerProvider = new DataManagerProvider(builder.appComponent);
        // The noOp members injector means nothing is injected into the presenter's fields after
        // construction; it receives only constructor arguments.
        this.splashPresenterProvider =
                SplashPresenter_Factory.create(
                        MembersInjectors.noOp(), getDataManagerProvider);
        this.splashActivityMembersInjector =
                SplashActivity_MembersInjector.create(splashPresenterProvider);
        this.checkUpdateProvider = CheckUpdate_Factory.create(getDataManagerProvider);
        this.mainPresenterProvider =
                MainPresenter_Factory.create(
                        MembersInjectors.noOp(), checkUpdateProvider);
        // MainActivity receives a MainPresenter whose only dependency here is the CheckUpdate, not
        // the DataManager.
        this.mainActivityMembersInjector =
                MainActivity_MembersInjector.create(mainPresenterProvider);
        this.authPresenterProvider =
                AuthPresenter_Factory.create(
                        MembersInjectors.noOp(), getDataManagerProvider);
        this.authActivityMembersInjector =
                AuthActivity_MembersInjector.create(authPresenterProvider);
        this.registerPresenterProvider =
                RegisterPresenter_Factory.create(
                        MembersInjectors.noOp(), getDataManagerProvider);
        this.registerActivityMembersInjector =
                RegisterActivity_MembersInjector.create(registerPresenterProvider);
        this.assetsHomePresenterProvider =
                AssetsHomePresenter_Factory.create(
                        MembersInjectors.noOp(), getDataManagerProvider);
        this.assetsActivityMembersInjector =
                AssetsActivity_MembersInjector.create(assetsHomePresenterProvider);
        this.addressChoicePresenterProvider =
                AddressChoicePresenter_Factory.create(
                        MembersInjectors.noOp(), getDataManagerProvider);
        this.addressChoiceActivityMembersInjector =
                AddressChoiceActivity_MembersInjector.create(
                        addressChoicePresenterProvider);
        this.exchangePresenterProvider =
                ExchangePresenter_Factory.create(
                        MembersInjectors.noOp(), getDataManagerProvider);
        this.exchangeActivityMembersInjector =
                ExchangeActivity_MembersInjector.create(exchangePresenterProvider);
        // This is the only presenter here that is given both the DataManager and the update
        // checker.
        this.browserPresenterProvider =
                BrowserPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        getDataManagerProvider,
                        checkUpdateProvider);
        this.agentWebActivityMembersInjector =
                AgentWebActivity_MembersInjector.create(browserPresenterProvider);
        this.accountPresenterProvider =
                AccountPresenter_Factory.create(
                        MembersInjectors.noOp(), getDataManagerProvider);
        this.accountActivityMembersInjector =
                AccountActivity_MembersInjector.create(accountPresenterProvider);
        // This presenter takes no DataManager, only the empty members injector.
        this.showPicturePresenterProvider =
                ShowPicturePresenter_Factory.create(MembersInjectors.noOp());
        this.showPictureAcitivityMembersInjector =
                ShowPictureAcitivity_MembersInjector.create(showPicturePresenterProvider);
    }

    public Activity getActivity() {
        return provideActivityProvider.get();
    }

    /**
     * Each inject method only forwards to its injector. The presenter an activity receives is
     * fixed by the pairing in initialize, for example SplashActivity with SplashPresenter.
     */
    public void inject(SplashActivity activity) {
        splashActivityMembersInjector.injectMembers(activity);
    }

    public void inject(MainActivity mainActivity) {
        mainActivityMembersInjector.injectMembers(mainActivity);
    }

    public void inject(AuthActivity activity) {
        authActivityMembersInjector.injectMembers(activity);
    }

    public void inject(RegisterActivity activity) {
        registerActivityMembersInjector.injectMembers(activity);
    }

    public void inject(AssetsActivity activity) {
        assetsActivityMembersInjector.injectMembers(activity);
    }

    public void inject(AddressChoiceActivity activity) {
        addressChoiceActivityMembersInjector.injectMembers(activity);
    }

    public void inject(ExchangeActivity activity) {
        exchangeActivityMembersInjector.injectMembers(activity);
    }

    public void inject(AgentWebActivity activity) {
        agentWebActivityMembersInjector.injectMembers(activity);
    }

    public void inject(AccountActivity accountActivity) {
        accountActivityMembersInjector.injectMembers(accountActivity);
    }

    public void inject(ShowPictureAcitivity showPictureAcitivity) {
        showPictureAcitivityMembersInjector.injectMembers(showPictureAcitivity);
    }

    /**
     * Collects the two required inputs. The setters reject null through
     * Preconditions.checkNotNull, and build() rejects a missing one, so the component never starts
     * with either absent.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private ActivityModule activityModule;

        private Builder() {
        }

        /**
         * Unlike the app builder, this one makes no default. Both the ActivityModule and the
         * AppComponent must be supplied, or an IllegalStateException names the missing type.
         */
        public ActivityComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException(
                        ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Hands itself to the private constructor, which reads both fields during initialize.
            return new DaggerActivityComponent(this);
        }

        public Builder activityModule(ActivityModule activityModule) {
            // A null module fails here at once with NullPointerException rather than later in
            // build().
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Bridges the parent component into this graph, so factories can ask for a DataManager lazily
     * through a Provider.
     */
    private static class DataManagerProvider implements Provider<DataManager> {
        private final AppComponent appComponent;

        DataManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Calls the AppComponent on each get(). If it returns null, this throws
         * NullPointerException with the given message, so a null never reaches a presenter.
         */
        @Override
        public DataManager get() {
            return Preconditions.checkNotNull(
                    appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
