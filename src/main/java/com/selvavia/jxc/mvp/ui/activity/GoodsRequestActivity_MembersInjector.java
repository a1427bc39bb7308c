/*
 * Injects a GoodsRequestActivity. injectMembers passes the presenter to the base activity's
 * injector, then stores the AuthStore in the activity's field named helper. Both providers are
 * queried on every injectMembers call, so whether the activity gets a shared or new AuthStore is
 * decided by the providers given to create.
 */
package com.selvavia.jxc.mvp.ui.activity;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.mvp.presenter.GoodsRequestPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsRequestActivity_MembersInjector implements MembersInjector<GoodsRequestActivity> {
  private final Provider<GoodsRequestPresenter> presenterProvider;

  /**
   * Provides the AuthStore written into the activity's helper field.
   */
  private final Provider<AuthStore> dataManagerProvider;

  public GoodsRequestActivity_MembersInjector(
      Provider<GoodsRequestPresenter> presenterProvider,
      Provider<AuthStore> dataManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<GoodsRequestActivity> create(
      Provider<GoodsRequestPresenter> presenterProvider,
      Provider<AuthStore> dataManagerProvider) {
    return new GoodsRequestActivity_MembersInjector(presenterProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(GoodsRequestActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(GoodsRequestActivity instance, AuthStore dataManager) {
    // The target field is helper, unlike the sessionManager field used by the goods list and buhuo
    // activities.
    instance.helper = dataManager;
  }
}
