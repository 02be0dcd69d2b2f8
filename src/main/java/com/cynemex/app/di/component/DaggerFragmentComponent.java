/*
 * Builds the object graph that gives presenters to the app's fragments and hands out the host
 * Activity. A Builder collects a FragmentModule and an AppComponent. The constructor then runs
 * initialize once, which chains the providers: the DataManager adapter feeds the presenter
 * factories, and each presenter provider feeds one fragment members injector. Each inject method
 * just passes the fragment to its injector, so all wiring is fixed when the component is built.
 * Fields are assigned only in initialize, and the DataManager adapter asks AppComponent again on
 * every get.
 */
package com.cynemex.app.di.component;

import android.app.Activity;

import com.cynemex.app.di.module.FragmentModule;
import com.cynemex.app.di.module.FragmentModule_ProvideActivityFactory;
import com.cynemex.app.model.DataManager;
import com.cynemex.app.view.login.fragment.ConfirmFragment;
import com.cynemex.app.view.login.fragment.ConfirmFragment_MembersInjector;
import com.cynemex.app.view.login.fragment.LoginFragment;
import com.cynemex.app.view.login.fragment.LoginFragment_MembersInjector;
import com.cynemex.app.view.login.fragment.RegisterFragment;
import com.cynemex.app.view.login.fragment.RegisterFragment_MembersInjector;
import com.cynemex.app.view.login.presenter.ConfirmPresenter;
import com.cynemex.app.view.login.presenter.ConfirmPresenter_Factory;
import com.cynemex.app.view.login.presenter.LoginPresenter;
import com.cynemex.app.view.login.presenter.LoginPresenter_Factory;
import com.cynemex.app.view.login.presenter.RegisterPresenter;
import com.cynemex.app.view.login.presenter.RegisterPresenter_Factory;
import com.cynemex.app.view.main.fragment.ExchangeFragment;
import com.cynemex.app.view.main.fragment.ExchangeFragment_MembersInjector;
import com.cynemex.app.view.main.fragment.ExchangePageFragment;
import com.cynemex.app.view.main.fragment.ExchangePageFragment_MembersInjector;
import com.cynemex.app.view.main.fragment.HomeFragment;
import com.cynemex.app.view.main.fragment.HomeFragment_MembersInjector;
import com.cynemex.app.view.main.fragment.MineFragment;
import com.cynemex.app.view.main.fragment.MineFragment_MembersInjector;
import com.cynemex.app.view.main.presenter.ExchangePagePresenter;
import com.cynemex.app.view.main.presenter.ExchangePagePresenter_Factory;
import com.cynemex.app.view.main.presenter.ExchangePresenter;
import com.cynemex.app.view.main.presenter.ExchangePresenter_Factory;
import com.cynemex.app.view.main.presenter.HomePresenter;
import com.cynemex.app.view.main.presenter.HomePresenter_Factory;
import com.cynemex.app.view.main.presenter.MinePresenter;
import com.cynemex.app.view.main.presenter.MinePresenter_Factory;
import com.cynemex.app.view.mine.fragment.AssetsHomeFragment;
import com.cynemex.app.view.mine.fragment.AssetsHomeFragment_MembersInjector;
import com.cynemex.app.view.mine.fragment.CoinTransferFragment;
import com.cynemex.app.view.mine.fragment.CoinTransferFragment_MembersInjector;
import com.cynemex.app.view.mine.fragment.DepositFragment;
import com.cynemex.app.view.mine.fragment.DepositFragment_MembersInjector;
import com.cynemex.app.view.mine.fragment.ModifyNicknameFragment;
import com.cynemex.app.view.mine.fragment.ModifyNicknameFragment_MembersInjector;
import com.cynemex.app.view.mine.fragment.ModifyPasswordFragment;
import com.cynemex.app.view.mine.fragment.ModifyPasswordFragment_MembersInjector;
import com.cynemex.app.view.mine.fragment.PersonCenterFragment;
import com.cynemex.app.view.mine.fragment.PersonCenterFragment_MembersInjector;
import com.cynemex.app.view.mine.fragment.TransferDetailFragment;
import com.cynemex.app.view.mine.fragment.TransferDetailFragment_MembersInjector;
import com.cynemex.app.view.mine.fragment.WithdrawFragment;
import com.cynemex.app.view.mine.fragment.WithdrawFragment_MembersInjector;
import com.cynemex.app.view.mine.presenter.AssetsHomePresenter;
import com.cynemex.app.view.mine.presenter.AssetsHomePresenter_Factory;
import com.cynemex.app.view.mine.presenter.CoinTransferPresenter;
import com.cynemex.app.view.mine.presenter.CoinTransferPresenter_Factory;
import com.cynemex.app.view.mine.presenter.DepositPresenter;
import com.cynemex.app.view.mine.presenter.DepositPresenter_Factory;
import com.cynemex.app.view.mine.presenter.ModifyNicknamePresenter;
import com.cynemex.app.view.mine.presenter.ModifyNicknamePresenter_Factory;
import com.cynemex.app.view.mine.presenter.ModifyPasswordPresenter;
import com.cynemex.app.view.mine.presenter.ModifyPasswordPresenter_Factory;
import com.cynemex.app.view.mine.presenter.PersonCenterPresenter;
import com.cynemex.app.view.mine.presenter.PersonCenterPresenter_Factory;
import com.cynemex.app.view.mine.presenter.TransferDetailPresenter;
import com.cynemex.app.view.mine.presenter.TransferDetailPresenter_Factory;
import com.cynemex.app.view.mine.presenter.WithdrawPresenter;
import com.cynemex.app.view.mine.presenter.WithdrawPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements all sixteen FragmentComponent methods: one Activity accessor and fifteen inject
 * overloads, each backed by a field that initialize sets.
 */
@SuppressWarnings("unused")
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Every presenter factory below uses this provider except ExchangePresenter and
   * TransferDetailPresenter, whose factories take no DataManager.
   */
  private Provider<DataManager> getDataManagerProvider;

  /**
   * Wrapped in DoubleCheck, so the Activity from FragmentModule is computed on the first get and
   * reused for the life of this component instance.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Each presenter provider pairs with the members injector declared after it. Presenter providers
   * are not wrapped in DoubleCheck, so this class caches no presenter and every get goes back to
   * the factory.
   */
  private Provider<HomePresenter> homePresenterProvider;

  /**
   * Sets the injected members of a HomeFragment from homePresenterProvider. The other
   * MembersInjector fields follow the same pattern of one provider per fragment type.
   */
  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private Provider<ExchangePresenter> exchangePresenterProvider;

  private MembersInjector<ExchangeFragment> exchangeFragmentMembersInjector;

  private Provider<MinePresenter> minePresenterProvider;

  private MembersInjector<MineFragment> mineFragmentMembersInjector;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginFragment> loginFragmentMembersInjector;

  private Provider<RegisterPresenter> registerPresenterProvider;

  private MembersInjector<RegisterFragment> registerFragmentMembersInjector;

  private Provider<ConfirmPresenter> confirmPresenterProvider;

  private MembersInjector<ConfirmFragment> confirmFragmentMembersInjector;

  private Provider<ExchangePagePresenter> exchangePagePresenterProvider;

  private MembersInjector<ExchangePageFragment> exchangePageFragmentMembersInjector;

  private Provider<AssetsHomePresenter> assetsHomePresenterProvider;

  private MembersInjector<AssetsHomeFragment> assetsHomeFragmentMembersInjector;

  private Provider<CoinTransferPresenter> coinTransferPresenterProvider;

  private MembersInjector<CoinTransferFragment> coinTransferFragmentMembersInjector;

  private Provider<TransferDetailPresenter> transferDetailPresenterProvider;

  private MembersInjector<TransferDetailFragment> transferDetailFragmentMembersInjector;

  private Provider<DepositPresenter> depositPresenterProvider;

  private MembersInjector<DepositFragment> depositFragmentMembersInjector;

  private Provider<WithdrawPresenter> withdrawPresenterProvider;

  private MembersInjector<WithdrawFragment> withdrawFragmentMembersInjector;

  private Provider<PersonCenterPresenter> personCenterPresenterProvider;

  private MembersInjector<PersonCenterFragment> personCenterFragmentMembersInjector;

  private Provider<ModifyNicknamePresenter> modifyNicknamePresenterProvider;

  private MembersInjector<ModifyNicknameFragment> modifyNicknameFragmentMembersInjector;

  private Provider<ModifyPasswordPresenter> modifyPasswordPresenterProvider;

  private MembersInjector<ModifyPasswordFragment> modifyPasswordFragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both inputs
   * are present before initialize reads them.
   */
  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty Builder; both fragmentModule and appComponent must be set before build, or
   * build throws IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create call captures the field's value at that moment.
   * getDataManagerProvider must be set before any presenter factory, and each presenter provider
   * must be set before its fragment injector. Otherwise null would be passed in place of the
   * provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Only getActivity reads this provider; none of the presenter factories here take an Activity.
    this.provideActivityProvider =
        DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));

    // Delegates to the AppComponent given to the Builder, so the DataManager comes from that graph
    // rather than from FragmentModule.
    this.getDataManagerProvider =
        new com_cynemex_app_di_component_AppComponent_getDataManager(builder.appComponent);

    // With the no-op injector, no fields of HomePresenter itself are injected after construction;
    // the DataManager provider is the only dependency it is handed.
    this.homePresenterProvider =
        HomePresenter_Factory.create(
            MembersInjectors.<HomePresenter>noOp(), getDataManagerProvider);

    this.homeFragmentMembersInjector = HomeFragment_MembersInjector.create(homePresenterProvider);

    // ExchangePresenter gets no DataManager; its factory receives only the no-op injector.
    this.exchangePresenterProvider =
        ExchangePresenter_Factory.create(MembersInjectors.<ExchangePresenter>noOp());

    this.exchangeFragmentMembersInjector =
        ExchangeFragment_MembersInjector.create(exchangePresenterProvider);

    this.minePresenterProvider =
        MinePresenter_Factory.create(MembersInjectors.<MinePresenter>noOp(), getDataManagerProvider);

    this.mineFragmentMembersInjector = MineFragment_MembersInjector.create(minePresenterProvider);

    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            MembersInjectors.<LoginPresenter>noOp(), getDataManagerProvider);

    this.loginFragmentMembersInjector = LoginFragment_MembersInjector.create(loginPresenterProvider);

    this.registerPresenterProvider =
        RegisterPresenter_Factory.create(
            MembersInjectors.<RegisterPresenter>noOp(), getDataManagerProvider);

    this.registerFragmentMembersInjector =
        RegisterFragment_MembersInjector.create(registerPresenterProvider);

    this.confirmPresenterProvider =
        ConfirmPresenter_Factory.create(
            MembersInjectors.<ConfirmPresenter>noOp(), getDataManagerProvider);

    this.confirmFragmentMembersInjector =
        ConfirmFragment_MembersInjector.create(confirmPresenterProvider);

    this.exchangePagePresenterProvider =
        ExchangePagePresenter_Factory.create(
            MembersInjectors.<ExchangePagePresenter>noOp(), getDataManagerProvider);

    this.exchangePageFragmentMembersInjector =
        ExchangePageFragment_MembersInjector.create(exchangePagePresenterProvider);

    this.assetsHomePresenterProvider =
        AssetsHomePresenter_Factory.create(
            MembersInjectors.<AssetsHomePresenter>noOp(), getDataManagerProvider);

    this.assetsHomeFragmentMembersInjector =
        AssetsHomeFragment_MembersInjector.create(assetsHomePresenterProvider);

    this.coinTransferPresenterProvider =
        CoinTransferPresenter_Factory.create(
            MembersInjectors.<CoinTransferPresenter>noOp(), getDataManagerProvider);

    this.coinTransferFragmentMembersInjector =
        CoinTransferFragment_MembersInjector.create(coinTransferPresenterProvider);

    // Like ExchangePresenter, TransferDetailPresenter is built without a DataManager provider.
    this.transferDetailPresenterProvider =
        TransferDetailPresenter_Factory.create(
            MembersInjectors.<TransferDetailPresenter>noOp());

    this.transferDetailFragmentMembersInjector =
        TransferDetailFragment_MembersInjector.create(transferDetailPresenterProvider);

    this.depositPresenterProvider =
        DepositPresenter_Factory.create(
            MembersInjectors.<DepositPresenter>noOp(), getDataManagerProvider);

    this.depositFragmentMembersInjector =
        DepositFragment_MembersInjector.create(depositPresenterProvider);

    this.withdrawPresenterProvider =
        WithdrawPresenter_Factory.create(
            MembersInjectors.<WithdrawPresenter>noOp(), getDataManagerProvider);

    this.withdrawFragmentMembersInjector =
        WithdrawFragment_MembersInjector.create(withdrawPresenterProvider);

    this.personCenterPresenterProvider =
        PersonCenterPresenter_Factory.create(
            MembersInjectors.<PersonCenterPresenter>noOp(), getDataManagerProvider);

    this.personCenterFragmentMembersInjector =
        PersonCenterFragment_MembersInjector.create(personCenterPresenterProvider);

    this.modifyNicknamePresenterProvider =
        ModifyNicknamePresenter_Factory.create(
            MembersInjectors.<ModifyNicknamePresenter>noOp(), getDataManagerProvider);

    this.modifyNicknameFragmentMembersInjector =
        ModifyNicknameFragment_MembersInjector.create(modifyNicknamePresenterProvider);

    this.modifyPasswordPresenterProvider =
        ModifyPasswordPresenter_Factory.create(
            MembersInjectors.<ModifyPasswordPresenter>noOp(), getDataManagerProvider);

    // This is the last assignment; once it runs, every field read by the inject methods is
    // non-null.
    this.modifyPasswordFragmentMembersInjector =
        ModifyPasswordFragment_MembersInjector.create(modifyPasswordPresenterProvider);
  }

  /**
   * The first call runs FragmentModule's Activity provision through the DoubleCheck wrapper; later
   * calls on the same component return that same Activity.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Fills the fragment's injected fields using the injector built in initialize. The inject
   * overloads below work the same way for their own fragment types.
   */
  @Override
  public void inject(HomeFragment homeFragment) {
    homeFragmentMembersInjector.injectMembers(homeFragment);
  }

  @Override
  public void inject(ExchangeFragment exchangeFragment) {
    exchangeFragmentMembersInjector.injectMembers(exchangeFragment);
  }

  @Override
  public void inject(MineFragment mineFragment) {
    mineFragmentMembersInjector.injectMembers(mineFragment);
  }

  @Override
  public void inject(LoginFragment loginFragment) {
    loginFragmentMembersInjector.injectMembers(loginFragment);
  }

  @Override
  public void inject(RegisterFragment registerFragment) {
    registerFragmentMembersInjector.injectMembers(registerFragment);
  }

  @Override
  public void inject(ConfirmFragment confirmFragment) {
    confirmFragmentMembersInjector.injectMembers(confirmFragment);
  }

  @Override
  public void inject(ExchangePageFragment exchangePageFragment) {
    exchangePageFragmentMembersInjector.injectMembers(exchangePageFragment);
  }

  @Override
  public void inject(AssetsHomeFragment assetsHomeFragment) {
    assetsHomeFragmentMembersInjector.injectMembers(assetsHomeFragment);
  }

  @Override
  public void inject(CoinTransferFragment coinTransferFragment) {
    coinTransferFragmentMembersInjector.injectMembers(coinTransferFragment);
  }

  @Override
  public void inject(TransferDetailFragment transferDetailFragment) {
    // The presenter injected here comes from a factory with no DataManager, unlike most fragments
    // in this class.
    transferDetailFragmentMembersInjector.injectMembers(transferDetailFragment);
  }

  @Override
  public void inject(DepositFragment depositFragment) {
    depositFragmentMembersInjector.injectMembers(depositFragment);
  }

  @Override
  public void inject(WithdrawFragment withdrawFragment) {
    withdrawFragmentMembersInjector.injectMembers(withdrawFragment);
  }

  @Override
  public void inject(PersonCenterFragment personCenterFragment) {
    personCenterFragmentMembersInjector.injectMembers(personCenterFragment);
  }

  @Override
  public void inject(ModifyNicknameFragment modifyNicknameFragment) {
    modifyNicknameFragmentMembersInjector.injectMembers(modifyNicknameFragment);
  }

  @Override
  public void inject(ModifyPasswordFragment modifyPasswordFragment) {
    modifyPasswordFragmentMembersInjector.injectMembers(modifyPasswordFragment);
  }

  /**
   * Collects the two required inputs. Each setter returns the Builder for chaining and may be
   * called more than once; the last non-null value is kept.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * FragmentModule is checked first, so when both inputs are missing the exception names
     * FragmentModule.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(
            FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null module fails here
     * rather than in build.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Rejects null the same way as fragmentModule. The AppComponent is kept only to serve
     * getDataManager through the adapter class below.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns the AppComponent method into a Provider, so presenter factories can ask for a
   * DataManager when they need one rather than resolving it while the component is built.
   */
  private static class com_cynemex_app_di_component_AppComponent_getDataManager
      implements Provider<DataManager> {
    private final AppComponent appComponent;

    com_cynemex_app_di_component_AppComponent_getDataManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataManager get() {
      // A null from AppComponent.getDataManager becomes a NullPointerException with this message
      // instead of being passed into a presenter.
      return Preconditions.checkNotNull(
          appComponent.getDataManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
