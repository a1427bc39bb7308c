/*
 * Creates QrScanPresenter objects for dependency injection from six providers. The
 * PermissionContract model and view are passed to the constructor. The error handler, application,
 * image loader and app manager are then set on the new presenter through static setters of
 * QrScanPresenterMembersInjector. No AuthStore is involved, unlike the other presenter factories
 * in this package.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;

import com.selvavia.jxc.contract.PermissionContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class QrScanPresenter_Factory implements Factory<QrScanPresenter> {
  /**
   * Constructor inputs; the remaining four providers serve field injection.
   */
  private final Provider<PermissionContract.Model> modelProvider;

  private final Provider<PermissionContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Last of the six providers; this factory has no session store provider.
   */
  private final Provider<AppManager> appManagerProvider;

  public QrScanPresenter_Factory(Provider<PermissionContract.Model> modelProvider,
      Provider<PermissionContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public QrScanPresenter get() {
    // Each call constructs a separate presenter; whether its dependencies are shared depends on
    // the providers.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static QrScanPresenter_Factory create(Provider<PermissionContract.Model> modelProvider,
      Provider<PermissionContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Same as the constructor; no provider is called yet.
    return new QrScanPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static QrScanPresenter provideInstance(Provider<PermissionContract.Model> modelProvider,
      Provider<PermissionContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The presenter must exist before its fields are set; the model provider is read before the
    // view provider.
    QrScanPresenter instance = new QrScanPresenter(modelProvider.get(), viewProvider.get());
    // The error handler is set through injectRxErrorHandler, not injectErrorHandler. The four
    // setters run in the order error handler, application, image loader, app manager, with no null
    // check.
    QrScanPresenterMembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
    QrScanPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    QrScanPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    QrScanPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static QrScanPresenter newInstance(PermissionContract.Model model, PermissionContract.View2 view) {
    // Runs the constructor only, so the four injected fields are not set on this path.
    return new QrScanPresenter(model, view);
  }
}
