/*
 * Provides the Context binding for LoginContract screens by passing a View2 from the provider to
 * LoginModule.provideContext and rejecting a null result.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginContextFactory implements Factory<Context> {
  /**
   * Queried on each get(); both module methods return view.currentActivity(), so for one view this
   * Context and the Activity binding are the same activity.
   */
  private final Provider<LoginContract.View2> provider;

  public LoginContextFactory(Provider<LoginContract.View2> provider) {
    this.provider = provider;
  }

  public static LoginContextFactory create(Provider<LoginContract.View2> provider) {
    return new LoginContextFactory(provider);
  }

  public static Context provideFromProvider(Provider<LoginContract.View2> provider) {
    return proxyProvideContext(provider.get());
  }

  public static Context proxyProvideContext(LoginContract.View2 view) {
    return Preconditions.checkNotNull(LoginModule.provideContext(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    return provideFromProvider(provider);
  }
}
