/*
 * Supplies the RxPermissions instance for LoginContract screens: get() pulls the View2 from the
 * provider and calls LoginModule.provideRxPermissions, which wraps the view's current activity
 * cast to FragmentActivity.
 */
package com.selvavia.jxc.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.selvavia.jxc.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<LoginContract.View2> provider;

  public LoginPermissionsFactory(Provider<LoginContract.View2> provider) {
    this.provider = provider;
  }

  public static LoginPermissionsFactory create(Provider<LoginContract.View2> provider) {
    return new LoginPermissionsFactory(provider);
  }

  public static RxPermissions provideFromProvider(Provider<LoginContract.View2> provider) {
    return proxyProvideRxPermissions(provider.get());
  }

  /**
   * A null from the module becomes a NullPointerException; an activity that is not a
   * FragmentActivity fails earlier, inside the module, with ClassCastException.
   */
  public static RxPermissions proxyProvideRxPermissions(LoginContract.View2 view) {
    return Preconditions.checkNotNull(LoginModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RxPermissions get() {
    return provideFromProvider(provider);
  }
}
