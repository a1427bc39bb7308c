/*
 * Builds a Context for GoodsListContract screens by fetching the View2 from its provider and
 * calling DeliveryReturnModule.provideContext. get() delegates to the static provideInstance,
 * which in turn calls proxyProvideContext. Nothing is stored besides the view provider.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.GoodsListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeliveryReturnContextFactory implements Factory<Context> {
  private final Provider<GoodsListContract.View2> viewProvider;

  public DeliveryReturnContextFactory(Provider<GoodsListContract.View2> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public Context get() {
    return provideInstance(viewProvider);
  }

  public static DeliveryReturnContextFactory create(Provider<GoodsListContract.View2> viewProvider) {
    return new DeliveryReturnContextFactory(viewProvider);
  }

  /**
   * The view is obtained on every invocation, not captured once.
   */
  public static Context provideInstance(Provider<GoodsListContract.View2> viewProvider) {
    return proxyProvideContext(viewProvider.get());
  }

  /** Proxies {@link DeliveryReturnModule#provideContext(GoodsListContract.View2)}. */
  public static Context proxyProvideContext(GoodsListContract.View2 view) {
    // Rejects a null Context from the module with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        DeliveryReturnModule.provideContext(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
