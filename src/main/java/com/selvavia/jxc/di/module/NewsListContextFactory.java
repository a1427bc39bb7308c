/*
 * Yields a Context by giving an ArticleContract.View2 from its provider to
 * NewsListModule.provideContext. get() calls provideInstance, which calls proxyProvideContext. The
 * factory caches nothing, so every call repeats the view lookup.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.ArticleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsListContextFactory implements Factory<Context> {
  private final Provider<ArticleContract.View2> viewProvider;

  public NewsListContextFactory(Provider<ArticleContract.View2> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public Context get() {
    return provideInstance(viewProvider);
  }

  public static NewsListContextFactory create(Provider<ArticleContract.View2> viewProvider) {
    return new NewsListContextFactory(viewProvider);
  }

  /**
   * Reads the view lazily from the provider.
   */
  public static Context provideInstance(Provider<ArticleContract.View2> viewProvider) {
    return proxyProvideContext(viewProvider.get());
  }

  /** Proxies {@link NewsListModule#provideContext(ArticleContract.View2)}. */
  public static Context proxyProvideContext(ArticleContract.View2 view) {
    // A null Context from the module fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        NewsListModule.provideContext(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
