/*
 * Gives a GiftListActivity its presenter from a stored provider, fetched only when injectMembers
 * is called.
 */
package com.selvavia.jxc.mvp.ui.activity;

import com.selvavia.jxc.mvp.presenter.GiftListPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftListActivity_MembersInjector implements MembersInjector<GiftListActivity> {
  private final Provider<GiftListPresenter> presenterProvider;

  public GiftListActivity_MembersInjector(Provider<GiftListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GiftListActivity> create(
      Provider<GiftListPresenter> presenterProvider) {
    return new GiftListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GiftListActivity instance) {
    // Each call to injectMembers asks the provider again, so injecting one activity twice may swap
    // its presenter, depending on the provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
