/*
 * Supplies the Context for RegisterContract screens: get() takes a View2 from the provider and
 * passes it to RegisterModule.provideContext, which returns the view's current activity, then
 * applies a non-null check.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.RegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterContextFactory implements Factory<Context> {
  /**
   * Read on every get(); this factory caches neither the view nor the Context.
   */
  private final Provider<RegisterContract.View2> provider;

  public RegisterContextFactory(Provider<RegisterContract.View2> provider) {
    this.provider = provider;
  }

  public static RegisterContextFactory create(Provider<RegisterContract.View2> provider) {
    return new RegisterContextFactory(provider);
  }

  public static Context provideFromProvider(Provider<RegisterContract.View2> provider) {
    return proxyProvideContext(provider.get());
  }

  /**
   * A null activity throws NullPointerException with the message shown instead of being returned.
   */
  public static Context proxyProvideContext(RegisterContract.View2 view) {
    return Preconditions.checkNotNull(RegisterModule.provideContext(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    return provideFromProvider(provider);
  }
}
