/*
 * Injects a LoginActivity with three values taken from providers in a fixed order: the presenter
 * through the base activity's injector, then the RxPermissions instance, then the DialogManager.
 * The DialogManager is stored in the activity's loginHelper field, not in a field named after the
 * provider. Each injectMembers call asks every provider again, so sharing of instances depends on
 * the providers passed to create.
 */
package com.selvavia.jxc.mvp.ui.activity;

import com.selvavia.jxc.app.ui.DialogManager;
import com.selvavia.jxc.mvp.presenter.LoginPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> presenterProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  /**
   * Supplies the DialogManager that ends up in the activity's loginHelper field.
   */
  private final Provider<DialogManager> uiHelperProvider;

  public LoginActivity_MembersInjector(
      Provider<LoginPresenter> presenterProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<DialogManager> uiHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.uiHelperProvider = uiHelperProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenter> presenterProvider,
      Provider<RxPermissions> rxPermissionsProvider, Provider<DialogManager> uiHelperProvider) {
    return new LoginActivity_MembersInjector(presenterProvider, rxPermissionsProvider, uiHelperProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // Runs after the presenter is set; each inject helper only assigns one field, so their order
    // only matters if a provider's get() has side effects.
    injectRxPermissions(instance, rxPermissionsProvider.get());
    injectUiHelper(instance, uiHelperProvider.get());
  }

  public static void injectRxPermissions(LoginActivity instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  /**
   * Static helper; assigns to loginHelper as given, with no null check.
   */
  public static void injectUiHelper(LoginActivity instance, DialogManager uiHelper) {
    instance.loginHelper = uiHelper;
  }
}
