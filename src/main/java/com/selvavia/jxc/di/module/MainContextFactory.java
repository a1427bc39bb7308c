/*
 * Provides the Context for MainContract screens: get() takes the View2 from the provider and
 * passes it to MainModule.provideContext, which returns view.currentActivity(), then returns the
 * result after Preconditions.checkNotNull.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainContextFactory implements Factory<Context> {
  /**
   * Consulted on every get(); the factory keeps no other state.
   */
  private final Provider<MainContract.View2> provider;

  public MainContextFactory(Provider<MainContract.View2> provider) {
    this.provider = provider;
  }

  public static MainContextFactory create(Provider<MainContract.View2> provider) {
    return new MainContextFactory(provider);
  }

  public static Context provideFromProvider(Provider<MainContract.View2> provider) {
    return proxyProvideContext(provider.get());
  }

  /**
   * A null here throws NullPointerException with the message shown.
   */
  public static Context proxyProvideContext(MainContract.View2 view) {
    return Preconditions.checkNotNull(MainModule.provideContext(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    return provideFromProvider(provider);
  }
}
