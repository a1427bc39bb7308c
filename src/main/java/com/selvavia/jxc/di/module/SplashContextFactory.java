/*
 * Provides the Context for StartupContract screens: get() takes a View2 from the provider and
 * passes it to SplashModule.provideContext, which returns view.currentActivity(), then returns the
 * result after a non-null check.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.StartupContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashContextFactory implements Factory<Context> {
  /**
   * Consulted on every get(); the factory keeps no other state.
   */
  private final Provider<StartupContract.View2> provider;

  public SplashContextFactory(Provider<StartupContract.View2> provider) {
    this.provider = provider;
  }

  public static SplashContextFactory create(Provider<StartupContract.View2> provider) {
    return new SplashContextFactory(provider);
  }

  public static Context provideFromProvider(Provider<StartupContract.View2> provider) {
    return proxyProvideContext(provider.get());
  }

  /**
   * A null activity throws NullPointerException with the message shown.
   */
  public static Context proxyProvideContext(StartupContract.View2 view) {
    return Preconditions.checkNotNull(SplashModule.provideContext(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    return provideFromProvider(provider);
  }
}
