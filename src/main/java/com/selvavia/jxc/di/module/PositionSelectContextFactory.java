/*
 * Resolves a Context from a ListDataContract.View2 provider through
 * PositionSelectModule.provideContext. get() forwards to provideInstance, which forwards to
 * proxyProvideContext. The factory keeps only the provider and caches no Context.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.ListDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PositionSelectContextFactory implements Factory<Context> {
  private final Provider<ListDataContract.View2> viewProvider;

  public PositionSelectContextFactory(Provider<ListDataContract.View2> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public Context get() {
    return provideInstance(viewProvider);
  }

  public static PositionSelectContextFactory create(Provider<ListDataContract.View2> viewProvider) {
    return new PositionSelectContextFactory(viewProvider);
  }

  /**
   * The view is fetched when called, not at construction time.
   */
  public static Context provideInstance(Provider<ListDataContract.View2> viewProvider) {
    return proxyProvideContext(viewProvider.get());
  }

  /** Proxies {@link PositionSelectModule#provideContext(ListDataContract.View2)}. */
  public static Context proxyProvideContext(ListDataContract.View2 view) {
    // Rejects a null result from the module with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        PositionSelectModule.provideContext(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
