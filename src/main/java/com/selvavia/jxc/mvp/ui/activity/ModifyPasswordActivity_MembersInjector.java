/*
 * Injects a ModifyPasswordActivity with a presenter and a DialogManager, both taken from providers
 * stored unchanged at construction and read in injectMembers, presenter before DialogManager.
 */
package com.selvavia.jxc.mvp.ui.activity;

import com.selvavia.jxc.app.ui.DialogManager;
import com.selvavia.jxc.mvp.presenter.ModifyPasswordPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPasswordActivity_MembersInjector implements MembersInjector<ModifyPasswordActivity> {
  private final Provider<ModifyPasswordPresenter> presenterProvider;
  /**
   * Read once per injectMembers call.
   */
  private final Provider<DialogManager> uiHelperProvider;

  public ModifyPasswordActivity_MembersInjector(
      Provider<ModifyPasswordPresenter> presenterProvider,
      Provider<DialogManager> uiHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.uiHelperProvider = uiHelperProvider;
  }

  public static MembersInjector<ModifyPasswordActivity> create(
      Provider<ModifyPasswordPresenter> presenterProvider,
      Provider<DialogManager> uiHelperProvider) {
    return new ModifyPasswordActivity_MembersInjector(presenterProvider, uiHelperProvider);
  }

  @Override
  public void injectMembers(ModifyPasswordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // Runs only if fetching the presenter succeeded; an exception above leaves dialogManager
    // untouched.
    injectAppUiHelper(instance, uiHelperProvider.get());
  }

  /**
   * Plain assignment to dialogManager with no null check; the field must be non-private for this
   * package-level write to compile.
   */
  public static void injectAppUiHelper(ModifyPasswordActivity instance, DialogManager appUiHelper) {
    instance.dialogManager = appUiHelper;
  }
}
