/*
 * Injects an OuttimeLimitActivity with a presenter and an AuthStore. Both come from providers
 * captured by the constructor or create and are only called during injectMembers, in the order
 * presenter then AuthStore.
 */
package com.selvavia.jxc.mvp.ui.activity;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.mvp.presenter.OuttimeLimitPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OuttimeLimitActivity_MembersInjector implements MembersInjector<OuttimeLimitActivity> {
  private final Provider<OuttimeLimitPresenter> presenterProvider;
  /**
   * Held rather than resolved, so the AuthStore is requested from the provider at each injection.
   */
  private final Provider<AuthStore> dataHelperProvider;

  public OuttimeLimitActivity_MembersInjector(
      Provider<OuttimeLimitPresenter> presenterProvider,
      Provider<AuthStore> dataHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.dataHelperProvider = dataHelperProvider;
  }

  public static MembersInjector<OuttimeLimitActivity> create(
      Provider<OuttimeLimitPresenter> presenterProvider,
      Provider<AuthStore> dataHelperProvider) {
    return new OuttimeLimitActivity_MembersInjector(presenterProvider, dataHelperProvider);
  }

  @Override
  public void injectMembers(OuttimeLimitActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // The AuthStore step depends on the presenter step completing; if presenterProvider.get()
    // throws, userSession stays as it was.
    injectAppDataHelper(instance, dataHelperProvider.get());
  }

  /**
   * Overwrites userSession unconditionally, including with null.
   */
  public static void injectAppDataHelper(OuttimeLimitActivity instance, AuthStore appDataHelper) {
    instance.userSession = appDataHelper;
  }
}
