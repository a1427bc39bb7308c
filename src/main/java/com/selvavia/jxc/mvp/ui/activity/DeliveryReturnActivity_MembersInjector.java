/*
 * Wires a DeliveryReturnActivity with a presenter and an AuthStore drawn from two providers kept
 * since construction. injectMembers is the only place that calls them, setting the presenter
 * through the base injector and then the AuthStore through the static helper below.
 */
package com.selvavia.jxc.mvp.ui.activity;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.mvp.presenter.DeliveryReturnPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryReturnActivity_MembersInjector implements MembersInjector<DeliveryReturnActivity> {
  private final Provider<DeliveryReturnPresenter> presenterProvider;
  private final Provider<AuthStore> dataHelperProvider;

  public DeliveryReturnActivity_MembersInjector(
      Provider<DeliveryReturnPresenter> presenterProvider,
      Provider<AuthStore> dataHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.dataHelperProvider = dataHelperProvider;
  }

  public static MembersInjector<DeliveryReturnActivity> create(
      Provider<DeliveryReturnPresenter> presenterProvider,
      Provider<AuthStore> dataHelperProvider) {
    return new DeliveryReturnActivity_MembersInjector(presenterProvider, dataHelperProvider);
  }

  @Override
  public void injectMembers(DeliveryReturnActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // Delegates to the static helper, so the assignment lives in one place shared with any direct
    // callers.
    injectAppDataHelper(instance, dataHelperProvider.get());
  }

  /**
   * Static setter for the dataSource field.
   */
  public static void injectAppDataHelper(DeliveryReturnActivity instance, AuthStore appDataHelper) {
    // No checks: whatever is passed, null included, replaces the current dataSource.
    instance.dataSource = appDataHelper;
  }
}
