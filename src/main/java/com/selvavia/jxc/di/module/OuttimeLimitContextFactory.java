/*
 * Supplies a Context for GoodsFilterContract views by calling OuttimeLimitModule.provideContext
 * with the View2 taken from its provider. Control runs from get() into provideInstance and then
 * into proxyProvideContext. No result is stored between calls.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.GoodsFilterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OuttimeLimitContextFactory implements Factory<Context> {
  private final Provider<GoodsFilterContract.View2> viewProvider;

  public OuttimeLimitContextFactory(Provider<GoodsFilterContract.View2> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public Context get() {
    return provideInstance(viewProvider);
  }

  public static OuttimeLimitContextFactory create(Provider<GoodsFilterContract.View2> viewProvider) {
    return new OuttimeLimitContextFactory(viewProvider);
  }

  /**
   * Asks the provider for the view each time, then delegates.
   */
  public static Context provideInstance(Provider<GoodsFilterContract.View2> viewProvider) {
    return proxyProvideContext(viewProvider.get());
  }

  /** Proxies {@link OuttimeLimitModule#provideContext(GoodsFilterContract.View2)}. */
  public static Context proxyProvideContext(GoodsFilterContract.View2 view) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        OuttimeLimitModule.provideContext(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
