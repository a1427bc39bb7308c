/*
 * Injects a RequestHistoryActivity with a presenter and an AuthStore from two stored providers;
 * injectMembers sets the presenter first and then places the AuthStore in the activity's
 * dialogHelper field.
 */
package com.selvavia.jxc.mvp.ui.activity;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.mvp.presenter.RequestHistoryPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequestHistoryActivity_MembersInjector implements MembersInjector<RequestHistoryActivity> {
  private final Provider<RequestHistoryPresenter> presenterProvider;
  /**
   * Queried once per injectMembers call.
   */
  private final Provider<AuthStore> dataHelperProvider;

  public RequestHistoryActivity_MembersInjector(
      Provider<RequestHistoryPresenter> presenterProvider,
      Provider<AuthStore> dataHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.dataHelperProvider = dataHelperProvider;
  }

  public static MembersInjector<RequestHistoryActivity> create(
      Provider<RequestHistoryPresenter> presenterProvider,
      Provider<AuthStore> dataHelperProvider) {
    return new RequestHistoryActivity_MembersInjector(presenterProvider, dataHelperProvider);
  }

  @Override
  public void injectMembers(RequestHistoryActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // The AuthStore is assigned to dialogHelper, whose declared type therefore has to accept an
    // AuthStore.
    injectAppDataHelper(instance, dataHelperProvider.get());
  }

  /**
   * Static so the dialogHelper field can be filled without an injector; no null check is done.
   */
  public static void injectAppDataHelper(RequestHistoryActivity instance, AuthStore appDataHelper) {
    instance.dialogHelper = appDataHelper;
  }
}
