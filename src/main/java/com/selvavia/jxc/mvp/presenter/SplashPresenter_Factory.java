/*
 * Builds SplashPresenter objects from a StartupContract model and view and four framework
 * dependencies. get() routes through provideSplashPresenter, which constructs the presenter. It
 * then sets the error handler, application, image loader and app manager through
 * SplashPresenter_MembersInjector. No AuthStore provider is taken, so the presenter built here
 * receives no session store from this factory.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;

import com.selvavia.jxc.contract.StartupContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  /**
   * The model type comes from StartupContract, even though the provider is named for splash.
   */
  private final Provider<StartupContract.Model> splashModelProvider;

  private final Provider<StartupContract.View2> splashViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SplashPresenter_Factory(
      Provider<StartupContract.Model> splashModelProvider,
      Provider<StartupContract.View2> splashViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.splashModelProvider = splashModelProvider;
    this.splashViewProvider = splashViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public SplashPresenter get() {
    // Six provider reads for each new presenter: two for construction and four for the fields.
    return provideSplashPresenter(splashModelProvider, splashViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static SplashPresenter_Factory create(
      Provider<StartupContract.Model> splashModelProvider,
      Provider<StartupContract.View2> splashViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Wraps the providers without reading them.
    return new SplashPresenter_Factory(splashModelProvider, splashViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static SplashPresenter provideSplashPresenter(
      Provider<StartupContract.Model> splashModelProvider,
      Provider<StartupContract.View2> splashViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The constructor runs before the setters, so it cannot use any of the four injected fields.
    SplashPresenter instance = new SplashPresenter(splashModelProvider.get(), splashViewProvider.get());
    SplashPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    SplashPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    SplashPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SplashPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    // If any earlier provider throws, the exception propagates and no instance is returned.
    return instance;
  }

  /**
   * Returns a presenter whose four injectable fields are not set by this method.
   */
  public static SplashPresenter newSplashPresenter(StartupContract.Model model,
      StartupContract.View2 view) {
    return new SplashPresenter(model, view);
  }
}
