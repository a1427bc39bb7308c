/*
 * Injects a SplashActivity with five dependencies: its presenter, an RxPermissions, an AuthStore,
 * the Application and an RxErrorHandler, each from a separate provider. The constructor and create
 * only keep the providers. injectMembers then asks each provider for a value, in the order the
 * fields are declared, and assigns the presenter through the base-activity injector and the other
 * four through the static setters below. Each setter is public, so one member can be replaced
 * without a full injection.
 */
package com.selvavia.jxc.mvp.ui.activity;

import android.app.Application;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.mvp.presenter.SplashPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> presenterProvider;
  private final Provider<RxPermissions> rxPermissionsProvider;
  private final Provider<AuthStore> dataHelperProvider;
  /**
   * Supplies the Application object stored on the activity's application field.
   */
  private final Provider<Application> applicationProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter> presenterProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<AuthStore> dataHelperProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.presenterProvider = presenterProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.dataHelperProvider = dataHelperProvider;
    this.applicationProvider = applicationProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<SplashPresenter> presenterProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<AuthStore> dataHelperProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new SplashActivity_MembersInjector(presenterProvider, rxPermissionsProvider,
        dataHelperProvider, applicationProvider, rxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // An exception from any provider stops the sequence, so every member after it stays
    // unassigned.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
    injectAppDataHelper(instance, dataHelperProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectErrorHandler(instance, rxErrorHandlerProvider.get());
  }

  public static void injectRxPermissions(SplashActivity instance, RxPermissions rxPermissions) {
    // Direct write to rxPermissions, with no checks.
    instance.rxPermissions = rxPermissions;
  }

  /**
   * The AuthStore is assigned to the field named userSession.
   */
  public static void injectAppDataHelper(SplashActivity instance, AuthStore dataHelper) {
    instance.userSession = dataHelper;
  }

  public static void injectApplication(SplashActivity instance, Application application) {
    // Assigns the provided Application as is.
    instance.application = application;
  }

  public static void injectErrorHandler(SplashActivity instance, RxErrorHandler errorHandler) {
    // Last in the injection order, so it is set only if every earlier provider succeeded.
    instance.errorHandler = errorHandler;
  }
}
