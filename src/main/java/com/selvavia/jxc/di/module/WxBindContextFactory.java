/*
 * Derives a Context for AccountContract views by passing the View2 from its provider to
 * WxBindModule.provideContext. get() delegates to provideInstance, which delegates to
 * proxyProvideContext. No value is kept, so each call repeats the lookup.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.AccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WxBindContextFactory implements Factory<Context> {
  private final Provider<AccountContract.View2> viewProvider;

  public WxBindContextFactory(Provider<AccountContract.View2> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public Context get() {
    return provideInstance(viewProvider);
  }

  public static WxBindContextFactory create(Provider<AccountContract.View2> viewProvider) {
    return new WxBindContextFactory(viewProvider);
  }

  /**
   * Pulls the view from the provider on each invocation.
   */
  public static Context provideInstance(Provider<AccountContract.View2> viewProvider) {
    return proxyProvideContext(viewProvider.get());
  }

  /** Proxies {@link WxBindModule#provideContext(AccountContract.View2)}. */
  public static Context proxyProvideContext(AccountContract.View2 view) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        WxBindModule.provideContext(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
