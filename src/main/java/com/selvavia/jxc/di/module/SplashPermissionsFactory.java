/*
 * Supplies the RxPermissions instance for StartupContract screens: get() pulls the View2 from the
 * provider and calls SplashModule.provideRxPermissions, which wraps the view's current activity
 * cast to FragmentActivity.
 */
package com.selvavia.jxc.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.selvavia.jxc.contract.StartupContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<StartupContract.View2> provider;

  public SplashPermissionsFactory(Provider<StartupContract.View2> provider) {
    this.provider = provider;
  }

  public static SplashPermissionsFactory create(Provider<StartupContract.View2> provider) {
    return new SplashPermissionsFactory(provider);
  }

  public static RxPermissions provideFromProvider(Provider<StartupContract.View2> provider) {
    return proxyProvideRxPermissions(provider.get());
  }

  /**
   * A null from the module becomes a NullPointerException; an activity that is not a
   * FragmentActivity fails earlier, inside the module, with ClassCastException.
   */
  public static RxPermissions proxyProvideRxPermissions(StartupContract.View2 view) {
    return Preconditions.checkNotNull(SplashModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RxPermissions get() {
    return provideFromProvider(provider);
  }
}
