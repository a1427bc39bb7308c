/*
 * Injects a PushHistoryActivity: the presenter goes to the base activity's injector first, then
 * the AuthStore is written to the activity's dataManager field. Both providers are called on every
 * injectMembers call, so whether the activity receives a shared AuthStore depends on the providers
 * given to create. The static injectDataManager helper lets a caller set that field alone, without
 * building the injector.
 */
package com.selvavia.jxc.mvp.ui.activity.push;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.mvp.presenter.push.PushHistoryPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushHistoryActivity_MembersInjector implements MembersInjector<PushHistoryActivity> {
  private final Provider<PushHistoryPresenter> presenterProvider;

  /**
   * Supplies the AuthStore for the activity's dataManager field.
   */
  private final Provider<AuthStore> dataManagerProvider;

  public PushHistoryActivity_MembersInjector(
      Provider<PushHistoryPresenter> presenterProvider,
      Provider<AuthStore> dataManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<PushHistoryActivity> create(
      Provider<PushHistoryPresenter> presenterProvider,
      Provider<AuthStore> dataManagerProvider) {
    return new PushHistoryActivity_MembersInjector(presenterProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(PushHistoryActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * Assigns the value as given, with no null check.
   */
  public static void injectDataManager(PushHistoryActivity instance, AuthStore dataManager) {
    instance.dataManager = dataManager;
  }
}
