/*
 * Provides a PositionSelectActivity with its presenter, looked up from a stored provider each time
 * injectMembers runs.
 */
package com.selvavia.jxc.mvp.ui.activity;

import com.selvavia.jxc.mvp.presenter.PositionSelectPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PositionSelectActivity_MembersInjector implements MembersInjector<PositionSelectActivity> {
  /**
   * Kept unresolved until injection.
   */
  private final Provider<PositionSelectPresenter> presenterProvider;

  public PositionSelectActivity_MembersInjector(Provider<PositionSelectPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PositionSelectActivity> create(Provider<PositionSelectPresenter> presenterProvider) {
    return new PositionSelectActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PositionSelectActivity instance) {
    // Only the presenter is injected, and it goes through the base-activity injector rather than a
    // setter on this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
