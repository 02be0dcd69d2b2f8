/*
 * Dagger factory for the argument-free TransferDetailPresenter: get makes a new instance each time
 * and passes it through the stored members injector, returning what that injection gives back;
 * create is a static shortcut to the constructor.
 */
package com.cynemex.app.view.mine.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TransferDetailPresenter_Factory implements Factory<TransferDetailPresenter> {
  private final MembersInjector<TransferDetailPresenter>
      transferDetailPresenterMembersInjector;

  public TransferDetailPresenter_Factory(
      MembersInjector<TransferDetailPresenter> transferDetailPresenterMembersInjector) {
    this.transferDetailPresenterMembersInjector = transferDetailPresenterMembersInjector;
  }

  @Override
  public TransferDetailPresenter get() {
    return MembersInjectors.injectMembers(
        transferDetailPresenterMembersInjector, new TransferDetailPresenter());
  }

  public static Factory<TransferDetailPresenter> create(
      MembersInjector<TransferDetailPresenter> transferDetailPresenterMembersInjector) {
    return new TransferDetailPresenter_Factory(transferDetailPresenterMembersInjector);
  }
}
