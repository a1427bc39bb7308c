/*
 * Supplies the Context for DeptInfoContract screens by handing a View2 from the provider to
 * ModifyDeptModule.provideContext, which returns the view's current activity, and rejecting a null
 * result.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.DeptInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModifyDeptContextFactory implements Factory<Context> {
  /**
   * Read on every get(); this factory caches neither the view nor the Context.
   */
  private final Provider<DeptInfoContract.View2> provider;

  public ModifyDeptContextFactory(Provider<DeptInfoContract.View2> provider) {
    this.provider = provider;
  }

  public static ModifyDeptContextFactory create(Provider<DeptInfoContract.View2> provider) {
    return new ModifyDeptContextFactory(provider);
  }

  public static Context provideFromProvider(Provider<DeptInfoContract.View2> provider) {
    return proxyProvideContext(provider.get());
  }

  /**
   * Throws NullPointerException with the message shown when the activity is null.
   */
  public static Context proxyProvideContext(DeptInfoContract.View2 view) {
    return Preconditions.checkNotNull(ModifyDeptModule.provideContext(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    return provideFromProvider(provider);
  }
}
