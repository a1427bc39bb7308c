/*
 * Gives a NewsListActivity its presenter and an AuthStore; the two providers are saved at
 * construction and queried in injectMembers, which sets the presenter and then the activity's
 * userSession.
 */
package com.selvavia.jxc.mvp.ui.activity;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.mvp.presenter.NewsListPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsListActivity_MembersInjector implements MembersInjector<NewsListActivity> {
  private final Provider<NewsListPresenter> presenterProvider;
  /**
   * Provider for the AuthStore; queried once per injection.
   */
  private final Provider<AuthStore> dataHelperProvider;

  public NewsListActivity_MembersInjector(Provider<NewsListPresenter> presenterProvider,
      Provider<AuthStore> dataHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.dataHelperProvider = dataHelperProvider;
  }

  public static MembersInjector<NewsListActivity> create(
      Provider<NewsListPresenter> presenterProvider, Provider<AuthStore> dataHelperProvider) {
    return new NewsListActivity_MembersInjector(presenterProvider, dataHelperProvider);
  }

  @Override
  public void injectMembers(NewsListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // The AuthStore ends up in userSession, as the helper below shows.
    injectAppDataHelper(instance, dataHelperProvider.get());
  }

  /**
   * Static, so userSession can be set on an instance without creating an injector.
   */
  public static void injectAppDataHelper(NewsListActivity instance, AuthStore appDataHelper) {
    instance.userSession = appDataHelper;
  }
}
