/*
 * Supplies a Context by taking a DeptPersonContract.View2 from the given provider and handing it
 * to DeliveryAddressModule.provideContext. Calls run get → provideInstance → proxyProvideContext,
 * and nothing is cached, so each get() asks the view provider again.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.DeptPersonContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeliveryAddressContextFactory implements Factory<Context> {
  private final Provider<DeptPersonContract.View2> viewProvider;

  public DeliveryAddressContextFactory(Provider<DeptPersonContract.View2> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public Context get() {
    return provideInstance(viewProvider);
  }

  public static DeliveryAddressContextFactory create(Provider<DeptPersonContract.View2> viewProvider) {
    return new DeliveryAddressContextFactory(viewProvider);
  }

  /**
   * Usable without an instance; get() routes through here with the stored provider.
   */
  public static Context provideInstance(Provider<DeptPersonContract.View2> viewProvider) {
    return proxyProvideContext(viewProvider.get());
  }

  /** Proxies {@link DeliveryAddressModule#provideContext(DeptPersonContract.View2)}. */
  public static Context proxyProvideContext(DeptPersonContract.View2 view) {
    // A null result throws NullPointerException with this message, for example when the view's
    // currentActivity() returns null.
    return Preconditions.checkNotNull(
        DeliveryAddressModule.provideContext(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
