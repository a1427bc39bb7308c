/*
 * Injects five dependencies into an already built RichengEditPresenter. injectMembers reads each
 * stored Provider once and passes the value to a static setter. The setters assign presenter
 * fields directly, so they can also be called one at a time. Here the AuthStore goes into a field
 * named userInfo rather than session.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;

import com.selvavia.jxc.app.session.AuthStore;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RichengEditPresenter_MembersInjector implements MembersInjector<RichengEditPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Its value is written to userInfo on the presenter.
   */
  private final Provider<AuthStore> appServiceProvider;

  public RichengEditPresenter_MembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<AuthStore> appServiceProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.appServiceProvider = appServiceProvider;
  }

  public static MembersInjector<RichengEditPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appServiceProvider) {
    // Keeps the providers for later, and no get() happens here.
    return new RichengEditPresenter_MembersInjector(rxErrorHandlerProvider, applicationProvider,
        imageLoaderProvider, appManagerProvider, appServiceProvider);
  }

  @Override
  public void injectMembers(RichengEditPresenter instance) {
    // All five providers are queried on every call, in this order. A provider that returns null
    // leaves the matching field null, since the setters do no checking.
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectAppService(instance, appServiceProvider.get());
  }

  public static void injectRxErrorHandler(RichengEditPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(RichengEditPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(RichengEditPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(RichengEditPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectAppService(RichengEditPresenter instance, AuthStore appService) {
    // The field is userInfo here, while LoginPresenter and MainPresenter store the same AuthStore
    // type in session. Code that moves between these presenters must use the right name.
    instance.userInfo = appService;
  }
}
