/*
 * Injects a TopicActivity with a presenter and an AuthStore, reading both stored providers in
 * injectMembers and setting the presenter before the AuthStore.
 */
package com.selvavia.jxc.mvp.ui.activity;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.mvp.presenter.TopicPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicActivity_MembersInjector implements MembersInjector<TopicActivity> {
  private final Provider<TopicPresenter> presenterProvider;
  /**
   * Queried anew on each injection.
   */
  private final Provider<AuthStore> dataHelperProvider;

  public TopicActivity_MembersInjector(Provider<TopicPresenter> presenterProvider,
      Provider<AuthStore> dataHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.dataHelperProvider = dataHelperProvider;
  }

  public static MembersInjector<TopicActivity> create(Provider<TopicPresenter> presenterProvider,
      Provider<AuthStore> dataHelperProvider) {
    return new TopicActivity_MembersInjector(presenterProvider, dataHelperProvider);
  }

  @Override
  public void injectMembers(TopicActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // Routes through the static helper, which puts the AuthStore in the authStore field.
    injectAppDataHelper(instance, dataHelperProvider.get());
  }

  /**
   * Public static, so authStore can be set without an injector; a null argument is stored
   * unchanged.
   */
  public static void injectAppDataHelper(TopicActivity instance, AuthStore appDataHelper) {
    instance.authStore = appDataHelper;
  }
}
