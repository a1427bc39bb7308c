/*
 * Supplies RxPermissions by passing a PermissionContract.View2 from its provider to
 * QrScanModule.provideRxPermissions. get() calls provideInstance, which calls
 * proxyProvideRxPermissions. This factory caches nothing, and because the module builds a new
 * RxPermissions on each call, every get() returns a new object.
 */
package com.selvavia.jxc.di.module;

import com.selvavia.jxc.contract.PermissionContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QrScanRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<PermissionContract.View2> viewProvider;

  public QrScanRxPermissionsFactory(Provider<PermissionContract.View2> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideInstance(viewProvider);
  }

  public static QrScanRxPermissionsFactory create(Provider<PermissionContract.View2> viewProvider) {
    return new QrScanRxPermissionsFactory(viewProvider);
  }

  /**
   * The view is read at call time, so the activity it reports is the current one.
   */
  public static RxPermissions provideInstance(Provider<PermissionContract.View2> viewProvider) {
    return proxyProvideRxPermissions(viewProvider.get());
  }

  /** Proxies {@link QrScanModule#provideRxPermissions(PermissionContract.View2)}. */
  public static RxPermissions proxyProvideRxPermissions(PermissionContract.View2 view) {
    // The null check follows the same pattern as the Context factories, although the module always
    // returns a newly created object.
    return Preconditions.checkNotNull(
        QrScanModule.provideRxPermissions(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
