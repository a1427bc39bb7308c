/*
 * Fills the injectable fields of a GoodsBuhuoActivity from two providers. injectMembers first
 * hands the presenter to the base activity's injector, then stores the AuthStore in the activity's
 * sessionManager field. get() is called on each provider once per injection, so whether instances
 * are shared between activities depends on the providers passed to create.
 */
package com.selvavia.jxc.mvp.ui.activity;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.mvp.presenter.GoodsBuhuoPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsBuhuoActivity_MembersInjector implements MembersInjector<GoodsBuhuoActivity> {
  private final Provider<GoodsBuhuoPresenter> presenterProvider;

  /**
   * Supplies the AuthStore that is assigned to the activity's sessionManager field, not to a field
   * named dataManager.
   */
  private final Provider<AuthStore> dataManagerProvider;

  public GoodsBuhuoActivity_MembersInjector(
      Provider<GoodsBuhuoPresenter> presenterProvider,
      Provider<AuthStore> dataManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<GoodsBuhuoActivity> create(
      Provider<GoodsBuhuoPresenter> presenterProvider,
      Provider<AuthStore> dataManagerProvider) {
    return new GoodsBuhuoActivity_MembersInjector(presenterProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(GoodsBuhuoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * Static, so a caller can set the field without building an injector; the value is assigned as
   * given, with no null check.
   */
  public static void injectDataManager(GoodsBuhuoActivity instance, AuthStore dataManager) {
    instance.sessionManager = dataManager;
  }
}
