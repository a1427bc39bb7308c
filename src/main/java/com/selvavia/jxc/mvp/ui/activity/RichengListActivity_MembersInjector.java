/*
 * Provides a RichengListActivity with its presenter and an AuthStore; injectMembers reads both
 * providers on every call and assigns the presenter, then the AuthStore into userSession.
 */
package com.selvavia.jxc.mvp.ui.activity;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.mvp.presenter.RichengListPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RichengListActivity_MembersInjector implements MembersInjector<RichengListActivity> {
  private final Provider<RichengListPresenter> presenterProvider;
  /**
   * Not resolved here; the AuthStore is requested only inside injectMembers.
   */
  private final Provider<AuthStore> dataHelperProvider;

  public RichengListActivity_MembersInjector(Provider<RichengListPresenter> presenterProvider,
      Provider<AuthStore> dataHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.dataHelperProvider = dataHelperProvider;
  }

  public static MembersInjector<RichengListActivity> create(
      Provider<RichengListPresenter> presenterProvider, Provider<AuthStore> dataHelperProvider) {
    return new RichengListActivity_MembersInjector(presenterProvider, dataHelperProvider);
  }

  @Override
  public void injectMembers(RichengListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // If the presenter fetch throws, userSession is left unset.
    injectAppDataHelper(instance, dataHelperProvider.get());
  }

  /**
   * Usable alone to replace userSession; null is accepted and stored.
   */
  public static void injectAppDataHelper(RichengListActivity instance, AuthStore appDataHelper) {
    instance.userSession = appDataHelper;
  }
}
