/*
 * Supplies a DeliveryListActivity with its presenter and an AuthStore. Both providers are held
 * unchanged from construction, and only injectMembers calls get on them, presenter first, so each
 * injection takes whatever the providers return at that time.
 */
package com.selvavia.jxc.mvp.ui.activity;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.mvp.presenter.DeliveryListPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryListActivity_MembersInjector implements MembersInjector<DeliveryListActivity> {
  private final Provider<DeliveryListPresenter> presenterProvider;
  private final Provider<AuthStore> dataHelperProvider;

  public DeliveryListActivity_MembersInjector(Provider<DeliveryListPresenter> presenterProvider,
      Provider<AuthStore> dataHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.dataHelperProvider = dataHelperProvider;
  }

  public static MembersInjector<DeliveryListActivity> create(
      Provider<DeliveryListPresenter> presenterProvider, Provider<AuthStore> dataHelperProvider) {
    return new DeliveryListActivity_MembersInjector(presenterProvider, dataHelperProvider);
  }

  @Override
  public void injectMembers(DeliveryListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // Runs after the presenter step; a failure fetching the presenter leaves dataSource unset.
    injectAppDataHelper(instance, dataHelperProvider.get());
  }

  /**
   * Static setter for the dataSource field.
   */
  public static void injectAppDataHelper(DeliveryListActivity instance, AuthStore appDataHelper) {
    // Callable on its own, without an injector instance, to place an AuthStore into dataSource.
    instance.dataSource = appDataHelper;
  }
}
