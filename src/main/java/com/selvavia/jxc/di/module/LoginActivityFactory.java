/*
 * Provides the Activity binding for LoginContract screens: get() takes a View2 from the provider
 * and returns LoginModule.provideActivity(view), which is view.currentActivity(), after a non-null
 * check.
 */
package com.selvavia.jxc.di.module;

import android.app.Activity;

import com.selvavia.jxc.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginActivityFactory implements Factory<Activity> {
  private final Provider<LoginContract.View2> provider;

  public LoginActivityFactory(Provider<LoginContract.View2> provider) {
    this.provider = provider;
  }

  public static LoginActivityFactory create(Provider<LoginContract.View2> provider) {
    return new LoginActivityFactory(provider);
  }

  public static Activity provideFromProvider(Provider<LoginContract.View2> provider) {
    return proxyProvideActivity(provider.get());
  }

  /**
   * Throws NullPointerException with the message shown if the view has no current activity;
   * LoginContextFactory reads the same view method for its Context binding.
   */
  public static Activity proxyProvideActivity(LoginContract.View2 view) {
    return Preconditions.checkNotNull(LoginModule.provideActivity(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Activity get() {
    return provideFromProvider(provider);
  }
}
