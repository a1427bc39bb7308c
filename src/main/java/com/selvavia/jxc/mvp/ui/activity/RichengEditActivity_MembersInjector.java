/*
 * Injects a RichengEditActivity with a presenter and an AuthStore, both from providers stored at
 * construction and called only in injectMembers, which sets the presenter before the AuthStore.
 */
package com.selvavia.jxc.mvp.ui.activity;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.mvp.presenter.RichengEditPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RichengEditActivity_MembersInjector implements MembersInjector<RichengEditActivity> {
  private final Provider<RichengEditPresenter> presenterProvider;
  /**
   * Resolved lazily at each injection.
   */
  private final Provider<AuthStore> dataHelperProvider;

  public RichengEditActivity_MembersInjector(Provider<RichengEditPresenter> presenterProvider,
      Provider<AuthStore> dataHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.dataHelperProvider = dataHelperProvider;
  }

  public static MembersInjector<RichengEditActivity> create(
      Provider<RichengEditPresenter> presenterProvider, Provider<AuthStore> dataHelperProvider) {
    return new RichengEditActivity_MembersInjector(presenterProvider, dataHelperProvider);
  }

  @Override
  public void injectMembers(RichengEditActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // The AuthStore reaches the activity's injectedDep field through the static helper.
    injectAppDataHelper(instance, dataHelperProvider.get());
  }

  /**
   * Static, so the field can be set on any instance without an injector; the argument is stored
   * unchecked.
   */
  public static void injectAppDataHelper(RichengEditActivity instance, AuthStore appDataHelper) {
    instance.injectedDep = appDataHelper;
  }
}
