/*
 * Fills the five injectable fields of an already built GoodsRequestPresenter from Dagger Provider
 * objects. The constructor and create only store the providers, and nothing is resolved until
 * injectMembers runs. injectMembers then pulls one value from each provider and hands it to the
 * matching static setter. The setters write the presenter's fields directly, so those fields must
 * stay visible from this package. Other code can also call a setter on its own to inject a single
 * field.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;

import com.selvavia.jxc.app.session.AuthStore;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GoodsRequestPresenter_MembersInjector implements MembersInjector<GoodsRequestPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the AuthStore that ends up in the presenter's session field, not in a field named
   * appService.
   */
  private final Provider<AuthStore> appServiceProvider;

  public GoodsRequestPresenter_MembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<AuthStore> appServiceProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.appServiceProvider = appServiceProvider;
  }

  public static MembersInjector<GoodsRequestPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appServiceProvider) {
    // Only wraps the providers, so no dependency is fetched at this point.
    return new GoodsRequestPresenter_MembersInjector(rxErrorHandlerProvider, applicationProvider,
        imageLoaderProvider, appManagerProvider, appServiceProvider);
  }

  @Override
  public void injectMembers(GoodsRequestPresenter instance) {
    // The order is error handler, application, image loader, app manager, then session. Each get()
    // happens at call time, so a provider that throws partway leaves the earlier fields set and
    // the later ones untouched.
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectAppService(instance, appServiceProvider.get());
  }

  public static void injectRxErrorHandler(GoodsRequestPresenter instance,
      RxErrorHandler rxErrorHandler) {
    // Assigns whatever is passed, null included, because no check is made here.
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(GoodsRequestPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(GoodsRequestPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(GoodsRequestPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectAppService(GoodsRequestPresenter instance, AuthStore appService) {
    // Renaming the session field in GoodsRequestPresenter or making it private breaks this
    // assignment.
    instance.session = appService;
  }
}
