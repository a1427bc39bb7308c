/*
 * Injects a QrScanActivity with a presenter, an RxPermissions and an RxErrorHandler, each from its
 * own provider. The constructor and create only store the three providers; injectMembers pulls a
 * value from each in a fixed order and assigns them, the last two through the public static
 * setters below.
 */
package com.selvavia.jxc.mvp.ui.activity;

import com.selvavia.jxc.mvp.presenter.QrScanPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class QrScanActivity_MembersInjector implements MembersInjector<QrScanActivity> {
  private final Provider<QrScanPresenter> presenterProvider;
  private final Provider<RxPermissions> rxPermissionsProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public QrScanActivity_MembersInjector(Provider<QrScanPresenter> presenterProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.presenterProvider = presenterProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static MembersInjector<QrScanActivity> create(Provider<QrScanPresenter> presenterProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new QrScanActivity_MembersInjector(presenterProvider, rxPermissionsProvider,
        rxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(QrScanActivity instance) {
    // Order matters on failure: an exception from an earlier provider leaves the later fields
    // unassigned.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
    injectErrorHandler(instance, rxErrorHandlerProvider.get());
  }

  /**
   * Writes rxPermissions directly; usable on its own when just this member has to be replaced.
   */
  public static void injectRxPermissions(QrScanActivity instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  /**
   * Same pattern for errorHandler; a null argument is stored as is.
   */
  public static void injectErrorHandler(QrScanActivity instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
