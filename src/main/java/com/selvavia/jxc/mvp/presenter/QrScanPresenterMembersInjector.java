/*
 * Writes four dependencies onto an existing QrScanPresenter: the error handler, application, image
 * loader and app manager. injectMembers pulls one value from each stored provider and passes it to
 * the matching static setter. The setters can also be called on their own. Values are assigned
 * without checks, and calling again replaces the earlier ones.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class QrScanPresenterMembersInjector
    implements MembersInjector<QrScanPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public QrScanPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Stores the providers without querying them; each value is resolved only inside injectMembers.
   */
  public static MembersInjector<QrScanPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new QrScanPresenterMembersInjector(
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Queries the providers afresh on every call, in the order listed, and assigns each value as
   * soon as it is fetched. A second call overwrites all four fields.
   */
  @Override
  public void injectMembers(QrScanPresenter instance) {
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * The fields are written directly, so they must be reachable from this package.
   */
  public static void injectRxErrorHandler(
      QrScanPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(QrScanPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(QrScanPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * A null AppManager is stored as is.
   */
  public static void injectAppManager(QrScanPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
