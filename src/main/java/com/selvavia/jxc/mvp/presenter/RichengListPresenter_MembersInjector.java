/*
 * Fills the five injectable fields of an existing RichengListPresenter. It also lends its static
 * setters to RichengListPresenter_Factory, which calls them right after construction.
 * injectMembers reads each stored provider once and passes the value to the matching setter. Every
 * injection round therefore fetches fresh values from the providers.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;

import com.selvavia.jxc.app.session.AuthStore;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RichengListPresenter_MembersInjector implements MembersInjector<RichengListPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Provides the AuthStore that is placed in userInfo.
   */
  private final Provider<AuthStore> appServiceProvider;

  public RichengListPresenter_MembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<AuthStore> appServiceProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.appServiceProvider = appServiceProvider;
  }

  public static MembersInjector<RichengListPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appServiceProvider) {
    // Stores the providers only, so construction resolves nothing.
    return new RichengListPresenter_MembersInjector(rxErrorHandlerProvider, applicationProvider,
        imageLoaderProvider, appManagerProvider, appServiceProvider);
  }

  @Override
  public void injectMembers(RichengListPresenter instance) {
    // If any provider is null, calling get() on it throws NullPointerException and the later
    // fields stay untouched.
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectAppService(instance, appServiceProvider.get());
  }

  public static void injectRxErrorHandler(RichengListPresenter instance,
      RxErrorHandler rxErrorHandler) {
    // Direct field write, so the presenter's errorHandler must remain accessible from this
    // package.
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(RichengListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(RichengListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(RichengListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectAppService(RichengListPresenter instance, AuthStore appService) {
    // Uses the same field name as RichengEditPresenter_MembersInjector, unlike the session field
    // used by the login and main presenters.
    instance.userInfo = appService;
  }
}
