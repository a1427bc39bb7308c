/*
 * Gives a ResetPasswordActivity its presenter and a DialogManager. Both providers are held from
 * construction and read in injectMembers; the DialogManager is stored in the loadingDialog field,
 * not one named after the helper.
 */
package com.selvavia.jxc.mvp.ui.activity;

import com.selvavia.jxc.app.ui.DialogManager;
import com.selvavia.jxc.mvp.presenter.ResetPasswordPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordActivity_MembersInjector implements MembersInjector<ResetPasswordActivity> {
  private final Provider<ResetPasswordPresenter> presenterProvider;
  private final Provider<DialogManager> uiHelperProvider;

  public ResetPasswordActivity_MembersInjector(
      Provider<ResetPasswordPresenter> presenterProvider,
      Provider<DialogManager> uiHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.uiHelperProvider = uiHelperProvider;
  }

  public static MembersInjector<ResetPasswordActivity> create(
      Provider<ResetPasswordPresenter> presenterProvider,
      Provider<DialogManager> uiHelperProvider) {
    return new ResetPasswordActivity_MembersInjector(presenterProvider, uiHelperProvider);
  }

  @Override
  public void injectMembers(ResetPasswordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // Follows the presenter step; a failure there skips this assignment.
    injectAppUiHelper(instance, uiHelperProvider.get());
  }

  /**
   * Writes loadingDialog directly, so that field has to be typed to hold a DialogManager and be
   * visible in this package.
   */
  public static void injectAppUiHelper(ResetPasswordActivity instance, DialogManager appUiHelper) {
    instance.loadingDialog = appUiHelper;
  }
}
