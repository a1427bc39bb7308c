/*
 * Builds DeliveryEditPresenter objects for dependency injection from seven providers. On each
 * request every provider is asked for one value. Model and view go into the presenter's
 * constructor. The other five values are then written into fields of the new presenter through the
 * static setters of DeliveryEditPresenter_MembersInjector. No provider is called when the factory
 * itself is built, so whether a dependency is shared or fresh is decided by its provider, not
 * here.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.contract.GoodsManageContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeliveryEditPresenter_Factory implements Factory<DeliveryEditPresenter> {
  /**
   * The model and view providers feed the constructor; the remaining five providers feed field
   * injection after construction.
   */
  private final Provider<GoodsManageContract.Model> modelProvider;

  private final Provider<GoodsManageContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the AuthStore that injectAppState writes into the presenter's sessionParams field.
   */
  private final Provider<AuthStore> appStateProvider;

  public DeliveryEditPresenter_Factory(Provider<GoodsManageContract.Model> modelProvider,
      Provider<GoodsManageContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appStateProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.appStateProvider = appStateProvider;
  }

  @Override
  public DeliveryEditPresenter get() {
    // Each call builds a new presenter, so two calls return two distinct objects; they share
    // dependencies only if the providers hand back the same values.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, appStateProvider);
  }

  public static DeliveryEditPresenter_Factory create(
      Provider<GoodsManageContract.Model> modelProvider,
      Provider<GoodsManageContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appStateProvider) {
    // Same as calling the constructor: the providers are stored and none of them is called yet.
    return new DeliveryEditPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, appStateProvider);
  }

  public static DeliveryEditPresenter provideInstance(
      Provider<GoodsManageContract.Model> modelProvider,
      Provider<GoodsManageContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appStateProvider) {
    // The constructor must run first because the setters below write into this instance; the model
    // provider is read before the view provider.
    DeliveryEditPresenter instance = new DeliveryEditPresenter(modelProvider.get(), viewProvider.get());
    // The fields are set in a fixed order: error handler, application, image loader, app manager,
    // then the session store. There is no null check, so a null from a provider is stored as it
    // is.
    DeliveryEditPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    DeliveryEditPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    DeliveryEditPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    DeliveryEditPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    DeliveryEditPresenter_MembersInjector.injectAppState(instance, appStateProvider.get());
    return instance;
  }

  public static DeliveryEditPresenter newInstance(GoodsManageContract.Model model,
      GoodsManageContract.View2 view) {
    // Only the constructor runs, so the five injected fields stay as the constructor left them; a
    // caller of this path must set them itself, for example through
    // DeliveryEditPresenter_MembersInjector.
    return new DeliveryEditPresenter(model, view);
  }
}
