/*
 * Produces a Context by reading a GoodsManageContract.View2 from its provider and passing it to
 * DeliveryEditModule.provideContext. get() delegates to the static provideInstance, which
 * delegates to proxyProvideContext. No instance is kept, so every call repeats the lookup.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.GoodsManageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeliveryEditContextFactory implements Factory<Context> {
  private final Provider<GoodsManageContract.View2> viewProvider;

  public DeliveryEditContextFactory(Provider<GoodsManageContract.View2> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public Context get() {
    return provideInstance(viewProvider);
  }

  public static DeliveryEditContextFactory create(Provider<GoodsManageContract.View2> viewProvider) {
    return new DeliveryEditContextFactory(viewProvider);
  }

  /**
   * Fetches the view at call time rather than at construction time.
   */
  public static Context provideInstance(Provider<GoodsManageContract.View2> viewProvider) {
    return proxyProvideContext(viewProvider.get());
  }

  /** Proxies {@link DeliveryEditModule#provideContext(GoodsManageContract.View2)}. */
  public static Context proxyProvideContext(GoodsManageContract.View2 view) {
    // Turns a null Context from the module into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        DeliveryEditModule.provideContext(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
