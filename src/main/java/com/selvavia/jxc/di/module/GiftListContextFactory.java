/*
 * Provides a Context from a GiftContract.View2 provider via GiftListModule.provideContext. get()
 * leads to provideInstance, then to proxyProvideContext. The factory stores no Context, so
 * repeated get() calls query the view each time.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.GiftContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GiftListContextFactory implements Factory<Context> {
  private final Provider<GiftContract.View2> viewProvider;

  public GiftListContextFactory(Provider<GiftContract.View2> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public Context get() {
    return provideInstance(viewProvider);
  }

  public static GiftListContextFactory create(Provider<GiftContract.View2> viewProvider) {
    return new GiftListContextFactory(viewProvider);
  }

  /**
   * Pulls the view from the provider on each call.
   */
  public static Context provideInstance(Provider<GiftContract.View2> viewProvider) {
    return proxyProvideContext(viewProvider.get());
  }

  /** Proxies {@link GiftListModule#provideContext(GiftContract.View2)}. */
  public static Context proxyProvideContext(GiftContract.View2 view) {
    // A null from the module ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(
        GiftListModule.provideContext(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
