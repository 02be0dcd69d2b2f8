/*
 * Supplies AgentWebActivity with its BrowserPresenter. injectMembers rejects a null activity with
 * a NullPointerException, then passes the instance and provider to
 * BaseActivity_MembersInjector.injectMPresenter. create is a static factory equivalent to the
 * constructor.
 */
package com.cynemex.app.view1;

import com.cynemex.app.base.BaseActivity_MembersInjector;
import com.cynemex.app.view1.presenter.BrowserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgentWebActivity_MembersInjector implements MembersInjector<AgentWebActivity> {
  private final Provider<BrowserPresenter> mPresenterProvider;

  public AgentWebActivity_MembersInjector(Provider<BrowserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AgentWebActivity> create(
      Provider<BrowserPresenter> mPresenterProvider) {
  return new AgentWebActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AgentWebActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
  BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
