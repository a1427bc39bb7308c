/*
 * Produces a Context from a TopicArticleContract.View2 provider by delegating to
 * TopicModule.provideContext. get() routes through provideInstance to proxyProvideContext. Only
 * the view provider is held, so each get() fetches the view and calls the module again.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.TopicArticleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidedContextFactory implements Factory<Context> {
  private final Provider<TopicArticleContract.View2> viewProvider;

  public ProvidedContextFactory(Provider<TopicArticleContract.View2> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public Context get() {
    return provideInstance(viewProvider);
  }

  public static ProvidedContextFactory create(Provider<TopicArticleContract.View2> viewProvider) {
    return new ProvidedContextFactory(viewProvider);
  }

  /**
   * Obtains the view from the provider on every call.
   */
  public static Context provideInstance(Provider<TopicArticleContract.View2> viewProvider) {
    return proxyProvideContext(viewProvider.get());
  }

  /** Proxies {@link TopicModule#provideContext(TopicArticleContract.View2)}. */
  public static Context proxyProvideContext(TopicArticleContract.View2 view) {
    // A null from TopicModule.provideContext causes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        TopicModule.provideContext(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
