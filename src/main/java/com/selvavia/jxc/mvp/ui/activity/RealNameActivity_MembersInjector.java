/*
 * Hands a RealNameActivity its presenter, which the stored provider produces only when
 * injectMembers is called.
 */
package com.selvavia.jxc.mvp.ui.activity;

import com.selvavia.jxc.mvp.presenter.RealNamePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RealNameActivity_MembersInjector implements MembersInjector<RealNameActivity> {
  private final Provider<RealNamePresenter> presenterProvider;

  public RealNameActivity_MembersInjector(Provider<RealNamePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RealNameActivity> create(
      Provider<RealNamePresenter> presenterProvider) {
    return new RealNameActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RealNameActivity instance) {
    // Each injection fetches from the provider again; whether that yields a new presenter depends
    // on how the provider is bound.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
