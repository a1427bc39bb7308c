/*
 * Fills a ModifyDeptActivity with its presenter and a DialogManager from two providers.
 * injectMembers fetches both on each call, presenter first, and stores the DialogManager in the
 * activity's dialogManager field via the static helper.
 */
package com.selvavia.jxc.mvp.ui.activity;

import com.selvavia.jxc.app.ui.DialogManager;
import com.selvavia.jxc.mvp.presenter.ModifyDeptPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyDeptActivity_MembersInjector implements MembersInjector<ModifyDeptActivity> {
  private final Provider<ModifyDeptPresenter> presenterProvider;
  /**
   * Supplies the DialogManager; held as a provider so nothing is requested until injection.
   */
  private final Provider<DialogManager> uiHelperProvider;

  public ModifyDeptActivity_MembersInjector(
      Provider<ModifyDeptPresenter> presenterProvider,
      Provider<DialogManager> uiHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.uiHelperProvider = uiHelperProvider;
  }

  public static MembersInjector<ModifyDeptActivity> create(
      Provider<ModifyDeptPresenter> presenterProvider,
      Provider<DialogManager> uiHelperProvider) {
    return new ModifyDeptActivity_MembersInjector(presenterProvider, uiHelperProvider);
  }

  @Override
  public void injectMembers(ModifyDeptActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectAppUiHelper(instance, uiHelperProvider.get());
  }

  /**
   * Public and static so this single field can be set without building the injector.
   */
  public static void injectAppUiHelper(ModifyDeptActivity instance, DialogManager appUiHelper) {
    instance.dialogManager = appUiHelper;
  }
}
