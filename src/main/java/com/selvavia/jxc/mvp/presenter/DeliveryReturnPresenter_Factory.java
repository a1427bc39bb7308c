/*
 * Produces DeliveryReturnPresenter objects for dependency injection. A GoodsListContract model and
 * view from two providers go into the constructor. The error handler, application, image loader,
 * app manager and AuthStore then come from five more providers and are set on the new object
 * through the static setters of DeliveryReturnPresenter_MembersInjector. Each provider is read
 * once per request, never when the factory is built.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.contract.GoodsListContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeliveryReturnPresenter_Factory implements Factory<DeliveryReturnPresenter> {
  /**
   * Constructor inputs; the other five providers serve field injection.
   */
  private final Provider<GoodsListContract.Model> modelProvider;

  private final Provider<GoodsListContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Its AuthStore is written into the presenter field userSession.
   */
  private final Provider<AuthStore> appStateProvider;

  public DeliveryReturnPresenter_Factory(Provider<GoodsListContract.Model> modelProvider,
      Provider<GoodsListContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
  public DeliveryReturnPresenter get() {
    // Builds a new presenter per call; nothing is remembered between calls.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, appStateProvider);
  }

  public static DeliveryReturnPresenter_Factory create(Provider<GoodsListContract.Model> modelProvider,
      Provider<GoodsListContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<AuthStore> appStateProvider) {
    // Same effect as the constructor; the providers are only stored.
    return new DeliveryReturnPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, appStateProvider);
  }

  public static DeliveryReturnPresenter provideInstance(Provider<GoodsListContract.Model> modelProvider,
      Provider<GoodsListContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<AuthStore> appStateProvider) {
    // The instance must exist before its fields can be set; the model is fetched before the view.
    DeliveryReturnPresenter instance = new DeliveryReturnPresenter(modelProvider.get(), viewProvider.get());
    // The fields are set in the order error handler, application, image loader, app manager, then
    // session store, without any null check.
    DeliveryReturnPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    DeliveryReturnPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    DeliveryReturnPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    DeliveryReturnPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    DeliveryReturnPresenter_MembersInjector.injectAppState(instance, appStateProvider.get());
    return instance;
  }

  public static DeliveryReturnPresenter newInstance(GoodsListContract.Model model, GoodsListContract.View2 view) {
    // Runs only the constructor; the five injected fields are left as constructed unless the
    // caller sets them.
    return new DeliveryReturnPresenter(model, view);
  }
}
