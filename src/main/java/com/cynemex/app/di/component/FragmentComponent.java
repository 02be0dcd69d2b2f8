/*
 * Declares a fragment-scoped Dagger component. It draws on AppComponent for shared objects such as
 * the DataManager, uses FragmentModule for the host Activity, and offers one inject overload per
 * fragment type. Callers build it with both inputs, then call the overload that matches the
 * fragment's declared type. Overloads are chosen at compile time, so a fragment held only through
 * a supertype reference matches none of these methods.
 */
package com.cynemex.app.di.component;

import android.app.Activity;

import com.cynemex.app.di.module.FragmentModule;
import com.cynemex.app.di.scope.FragmentScope;
import com.cynemex.app.view.login.fragment.ConfirmFragment;
import com.cynemex.app.view.login.fragment.LoginFragment;
import com.cynemex.app.view.login.fragment.RegisterFragment;
import com.cynemex.app.view.main.fragment.ExchangeFragment;
import com.cynemex.app.view.main.fragment.ExchangePageFragment;
import com.cynemex.app.view.main.fragment.HomeFragment;
import com.cynemex.app.view.main.fragment.MineFragment;
import com.cynemex.app.view.mine.fragment.AssetsHomeFragment;
import com.cynemex.app.view.mine.fragment.CoinTransferFragment;
import com.cynemex.app.view.mine.fragment.DepositFragment;
import com.cynemex.app.view.mine.fragment.ModifyNicknameFragment;
import com.cynemex.app.view.mine.fragment.ModifyPasswordFragment;
import com.cynemex.app.view.mine.fragment.PersonCenterFragment;
import com.cynemex.app.view.mine.fragment.TransferDetailFragment;
import com.cynemex.app.view.mine.fragment.WithdrawFragment;

import dagger.Component;

/**
 * FragmentScope ties the scoped bindings, such as the Activity, to one component instance, so each
 * instance caches its own Activity and never shares it with another component built from a
 * separate Builder.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {
  /**
   * 获取fragment所在activity
   */
  Activity getActivity();

  /**
   * 注入首页Fragment
   */
  void inject(HomeFragment fragment);

  /**
   * 注入行情Fragment
   */
  void inject(ExchangeFragment fragment);

  /**
   * 注入我的Fragment
   */
  void inject(MineFragment fragment);

  /**
   * 注入登录Fragment
   */
  void inject(LoginFragment loginFragment);

  /**
   * 注入注册Fragment
   */
  void inject(RegisterFragment registerFragment);

  /**
   * 注入确认Fragment
   */
  void inject(ConfirmFragment confirmFragment);

  /**
   * 注入行情页Fragment
   */
  void inject(ExchangePageFragment exchangePageFragment);

  /**
   * 注入我的资产首页
   */
  void inject(AssetsHomeFragment assetsHomeFragment);

  /**
   * 注入账户划转Fragment
   */
  void inject(CoinTransferFragment coinTransferFragment);

  /**
   * 注入账户划转记录
   */
  void inject(TransferDetailFragment transferDetailFragment);

  /**
   * 注入充币首页
   */
  void inject(DepositFragment depositFragment);

  /**
   * 注入提币首页
   */
  void inject(WithdrawFragment withdrawFragment);

  /**
   * 注入个人中心
   */
  void inject(PersonCenterFragment personCenterFragment);

  /**
   * 注入修改昵称
   */
  void inject(ModifyNicknameFragment modifyNicknameFragment);

  /**
   * 注入修改密码
   */
  void inject(ModifyPasswordFragment modifyPasswordFragment);
}
