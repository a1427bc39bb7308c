/*
 * Gives a WxBindActivity its presenter and a DialogManager, both fetched from providers in
 * injectMembers, presenter first, with the DialogManager landing in dialogManager.
 */
package com.selvavia.jxc.mvp.ui.activity;

import com.selvavia.jxc.app.ui.DialogManager;
import com.selvavia.jxc.mvp.presenter.WxBindPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WxBindActivity_MembersInjector implements MembersInjector<WxBindActivity> {
  private final Provider<WxBindPresenter> presenterProvider;
  /**
   * Held unresolved until injection.
   */
  private final Provider<DialogManager> uiHelperProvider;

  public WxBindActivity_MembersInjector(Provider<WxBindPresenter> presenterProvider,
      Provider<DialogManager> uiHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.uiHelperProvider = uiHelperProvider;
  }

  public static MembersInjector<WxBindActivity> create(
      Provider<WxBindPresenter> presenterProvider, Provider<DialogManager> uiHelperProvider) {
    // Same result as the constructor, returned as the interface type.
    return new WxBindActivity_MembersInjector(presenterProvider, uiHelperProvider);
  }

  @Override
  public void injectMembers(WxBindActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // Skipped if fetching the presenter above threw.
    injectAppUiHelper(instance, uiHelperProvider.get());
  }

  /**
   * Static so dialogManager can be assigned on an instance without building the injector; no null
   * check.
   */
  public static void injectAppUiHelper(WxBindActivity instance, DialogManager appUiHelper) {
    instance.dialogManager = appUiHelper;
  }
}
