/*
 * Injects the error handler, application, image loader, app manager and AuthStore into an existing
 * LoginPresenter. Its static setters are shared with LoginPresenter_Factory, which calls them
 * right after constructing a presenter. injectMembers serves a presenter that was built some other
 * way. Providers are only stored at construction and are read when injectMembers runs.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;

import com.selvavia.jxc.app.session.AuthStore;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Its value goes to the session field of the presenter.
   */
  private final Provider<AuthStore> appServiceProvider;

  public LoginPresenter_MembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<AuthStore> appServiceProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.appServiceProvider = appServiceProvider;
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appServiceProvider) {
    // Nothing is resolved here; each provider is first queried in injectMembers.
    return new LoginPresenter_MembersInjector(rxErrorHandlerProvider, applicationProvider,
        imageLoaderProvider, appManagerProvider, appServiceProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // Each provider is read once per call, so injecting the same presenter twice replaces every
    // field with freshly provided values.
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectAppService(instance, appServiceProvider.get());
  }

  public static void injectRxErrorHandler(LoginPresenter instance,
      RxErrorHandler rxErrorHandler) {
    // This is a direct assignment. Renaming the target field in LoginPresenter or making it
    // private breaks this line and the factory that calls it.
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(LoginPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(LoginPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(LoginPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectAppService(LoginPresenter instance, AuthStore appService) {
    // Overwrites any session the presenter already holds, null included.
    instance.session = appService;
  }
}
