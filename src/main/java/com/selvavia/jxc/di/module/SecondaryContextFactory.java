/*
 * Supplies a Context for RealNameContract screens: get() takes a View2 from the provider and
 * returns RealNameModule.provideContext(view) once Preconditions.checkNotNull confirms that it is
 * not null.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.RealNameContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecondaryContextFactory implements Factory<Context> {
  /**
   * Queried anew on every get(); the factory caches neither the view nor the Context.
   */
  private final Provider<RealNameContract.View2> provider;

  public SecondaryContextFactory(Provider<RealNameContract.View2> provider) {
    this.provider = provider;
  }

  public static SecondaryContextFactory create(Provider<RealNameContract.View2> provider) {
    return new SecondaryContextFactory(provider);
  }

  public static Context provideFromProvider(Provider<RealNameContract.View2> provider) {
    return proxyProvideContext(provider.get());
  }

  /**
   * A null result throws NullPointerException with the given message instead of being returned.
   */
  public static Context proxyProvideContext(RealNameContract.View2 view) {
    return Preconditions.checkNotNull(RealNameModule.provideContext(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    return provideFromProvider(provider);
  }
}
