/*
 * Hands a DeliveryAddressActivity its presenter, taken from a provider that is stored at
 * construction and queried only when injectMembers runs.
 */
package com.selvavia.jxc.mvp.ui.activity;

import com.selvavia.jxc.mvp.presenter.DeliveryAddressPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryAddressActivity_MembersInjector implements MembersInjector<DeliveryAddressActivity> {
  private final Provider<DeliveryAddressPresenter> presenterProvider;

  public DeliveryAddressActivity_MembersInjector(
      Provider<DeliveryAddressPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeliveryAddressActivity> create(
      Provider<DeliveryAddressPresenter> presenterProvider) {
    return new DeliveryAddressActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeliveryAddressActivity instance) {
    // The presenter is passed through the base-activity injector, so it is set on the member the
    // base class owns, not on one declared here.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
