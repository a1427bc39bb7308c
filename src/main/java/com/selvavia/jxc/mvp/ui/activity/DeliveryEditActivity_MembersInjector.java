/*
 * Injects a DeliveryEditActivity with a presenter and an AuthStore, each from its own provider.
 * The constructor and create only keep the providers; injectMembers fetches both and sets the
 * presenter before the AuthStore.
 */
package com.selvavia.jxc.mvp.ui.activity;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.mvp.presenter.DeliveryEditPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryEditActivity_MembersInjector implements MembersInjector<DeliveryEditActivity> {
  private final Provider<DeliveryEditPresenter> presenterProvider;
  private final Provider<AuthStore> dataHelperProvider;

  public DeliveryEditActivity_MembersInjector(
      Provider<DeliveryEditPresenter> presenterProvider,
      Provider<AuthStore> dataHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.dataHelperProvider = dataHelperProvider;
  }

  public static MembersInjector<DeliveryEditActivity> create(
      Provider<DeliveryEditPresenter> presenterProvider,
      Provider<AuthStore> dataHelperProvider) {
    return new DeliveryEditActivity_MembersInjector(presenterProvider, dataHelperProvider);
  }

  @Override
  public void injectMembers(DeliveryEditActivity instance) {
    // If a provider throws here, the call stops and the AuthStore below is never assigned.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectAppDataHelper(instance, dataHelperProvider.get());
  }

  /**
   * Static setter for the dataManager field.
   */
  public static void injectAppDataHelper(DeliveryEditActivity instance, AuthStore appDataHelper) {
    // A direct field write, so dataManager must be reachable from this package; a null argument
    // leaves it null.
    instance.dataManager = appDataHelper;
  }
}
