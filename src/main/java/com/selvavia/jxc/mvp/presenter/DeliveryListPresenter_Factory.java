/*
 * Creates DeliveryListPresenter objects for dependency injection. The factory keeps seven
 * providers and reads each of them once per request. The DeliveryContract model and view are
 * passed to the constructor. The error handler, application, image loader, app manager and
 * AuthStore are then written into the new presenter through the static setters of
 * DeliveryListPresenter_MembersInjector. Providers are called only at request time, so sharing and
 * lifetime of each value come from the providers.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.contract.DeliveryContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeliveryListPresenter_Factory implements Factory<DeliveryListPresenter> {
  /**
   * Constructor inputs; every other provider in this class is used for field injection after
   * construction.
   */
  private final Provider<DeliveryContract.Model> modelProvider;

  private final Provider<DeliveryContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * The AuthStore from this provider ends up in the presenter's sessionParams field.
   */
  private final Provider<AuthStore> appStateProvider;

  public DeliveryListPresenter_Factory(Provider<DeliveryContract.Model> modelProvider,
      Provider<DeliveryContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<AuthStore> appStateProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.appStateProvider = appStateProvider;
  }

  @Override
  public DeliveryListPresenter get() {
    // Returns a fresh presenter on every call; no instance is cached in this factory.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, appStateProvider);
  }

  public static DeliveryListPresenter_Factory create(
      Provider<DeliveryContract.Model> modelProvider,
      Provider<DeliveryContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<AuthStore> appStateProvider) {
    // Equivalent to the constructor; none of the providers is invoked here.
    return new DeliveryListPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, appStateProvider);
  }

  public static DeliveryListPresenter provideInstance(
      Provider<DeliveryContract.Model> modelProvider, Provider<DeliveryContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appStateProvider) {
    // Construction has to precede the setters, which need the instance to write into; the model is
    // fetched before the view.
    DeliveryListPresenter instance = new DeliveryListPresenter(modelProvider.get(), viewProvider.get());
    // The setters run in the order error handler, application, image loader, app manager, session
    // store, and store whatever the providers return, including null.
    DeliveryListPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    DeliveryListPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    DeliveryListPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    DeliveryListPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    DeliveryListPresenter_MembersInjector.injectAppState(instance, appStateProvider.get());
    return instance;
  }

  public static DeliveryListPresenter newInstance(DeliveryContract.Model model, DeliveryContract.View2 view) {
    // Skips field injection entirely, so the five injected fields keep the values the constructor
    // gave them.
    return new DeliveryListPresenter(model, view);
  }
}
