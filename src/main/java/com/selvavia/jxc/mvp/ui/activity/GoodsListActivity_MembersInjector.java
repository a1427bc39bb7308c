/*
 * Injects a GoodsListActivity from two providers. The presenter is passed to the base activity's
 * injector first, then the AuthStore is written to the activity's sessionManager field. Each call
 * to injectMembers asks both providers for a value again, so instance sharing depends on the
 * providers handed to create.
 */
package com.selvavia.jxc.mvp.ui.activity;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.mvp.presenter.GoodsListPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsListActivity_MembersInjector implements MembersInjector<GoodsListActivity> {
  private final Provider<GoodsListPresenter> presenterProvider;

  /**
   * Its AuthStore lands in the activity's sessionManager field, despite this provider's name.
   */
  private final Provider<AuthStore> dataManagerProvider;

  public GoodsListActivity_MembersInjector(
      Provider<GoodsListPresenter> presenterProvider,
      Provider<AuthStore> dataManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<GoodsListActivity> create(
      Provider<GoodsListPresenter> presenterProvider,
      Provider<AuthStore> dataManagerProvider) {
    return new GoodsListActivity_MembersInjector(presenterProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(GoodsListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * Plain assignment with no null check, usable on its own outside injectMembers.
   */
  public static void injectDataManager(GoodsListActivity instance, AuthStore dataManager) {
    instance.sessionManager = dataManager;
  }
}
