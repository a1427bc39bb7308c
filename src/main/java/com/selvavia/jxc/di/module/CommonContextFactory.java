/*
 * Supplies a Context for injection by taking a GlassOrderContract.View2 from the held provider and
 * passing it to GlassOrderModule.provideContext; a null result becomes a NullPointerException
 * carrying the message below.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.GlassOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonContextFactory implements Factory<Context> {
  /**
   * Queried on every get(); the factory keeps no copy of the view or of the Context it returns.
   */
  private final Provider<GlassOrderContract.View2> provider;

  public CommonContextFactory(Provider<GlassOrderContract.View2> provider) {
    this.provider = provider;
  }

  public static CommonContextFactory create(Provider<GlassOrderContract.View2> provider) {
    return new CommonContextFactory(provider);
  }

  public static Context provideFromProvider(Provider<GlassOrderContract.View2> provider) {
    return proxyProvideContext(provider.get());
  }

  public static Context proxyProvideContext(GlassOrderContract.View2 view) {
    return Preconditions.checkNotNull(GlassOrderModule.provideContext(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    return provideFromProvider(provider);
  }
}
