/*
 * Resolves a Context from a DeliveryContract.View2 provider through
 * DeliveryListModule.provideContext. get(), provideInstance and proxyProvideContext form a single
 * chain, each delegating to the next. The factory holds only the view provider and caches no
 * result.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.DeliveryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeliveryListContextFactory implements Factory<Context> {
  private final Provider<DeliveryContract.View2> viewProvider;

  public DeliveryListContextFactory(Provider<DeliveryContract.View2> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public Context get() {
    return provideInstance(viewProvider);
  }

  public static DeliveryListContextFactory create(Provider<DeliveryContract.View2> viewProvider) {
    return new DeliveryListContextFactory(viewProvider);
  }

  /**
   * Each call reads the provider again, so the view is resolved lazily.
   */
  public static Context provideInstance(Provider<DeliveryContract.View2> viewProvider) {
    return proxyProvideContext(viewProvider.get());
  }

  /** Proxies {@link DeliveryListModule#provideContext(DeliveryContract.View2)}. */
  public static Context proxyProvideContext(DeliveryContract.View2 view) {
    // A null Context from the module surfaces here as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        DeliveryListModule.provideContext(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
