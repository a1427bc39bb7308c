/*
 * Derives a Context for SimpleRequestContract screens by passing the View2 from its provider to
 * ModifyPasswordModule.provideContext. The path is get() → provideInstance → proxyProvideContext.
 * Only the view provider is held, so each get() looks the view up afresh.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.SimpleRequestContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModifyPasswordContextFactory implements Factory<Context> {
  private final Provider<SimpleRequestContract.View2> viewProvider;

  public ModifyPasswordContextFactory(Provider<SimpleRequestContract.View2> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public Context get() {
    return provideInstance(viewProvider);
  }

  public static ModifyPasswordContextFactory create(Provider<SimpleRequestContract.View2> viewProvider) {
    return new ModifyPasswordContextFactory(viewProvider);
  }

  /**
   * Evaluates the provider at call time and delegates immediately.
   */
  public static Context provideInstance(Provider<SimpleRequestContract.View2> viewProvider) {
    return proxyProvideContext(viewProvider.get());
  }

  /** Proxies {@link ModifyPasswordModule#provideContext(SimpleRequestContract.View2)}. */
  public static Context proxyProvideContext(SimpleRequestContract.View2 view) {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        ModifyPasswordModule.provideContext(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
