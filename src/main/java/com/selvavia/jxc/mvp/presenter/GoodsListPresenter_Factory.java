/*
 * Creates wired GoodsListPresenter objects for Dagger. Seven providers are stored once. Each get()
 * asks every provider for one value, builds a new presenter from the GoodsSearchContract Model and
 * View2, and then fills five more fields through the static setters of
 * GoodsListPresenter_MembersInjector. Those fields are assigned after the constructor returns, so
 * the presenter's constructor cannot use the error handler, application, image loader, app manager
 * or AuthStore.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.contract.GoodsSearchContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GoodsListPresenter_Factory implements Factory<GoodsListPresenter> {
  /**
   * Gives the GoodsSearchContract Model that is passed first to the presenter constructor.
   */
  private final Provider<GoodsSearchContract.Model> viewProvider;

  /**
   * Gives the View2 that is passed second to the presenter constructor.
   */
  private final Provider<GoodsSearchContract.View2> modelProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Gives the AuthStore that is later written to the presenter's userSession field.
   */
  private final Provider<AuthStore> appSettingsProvider;

  public GoodsListPresenter_Factory(Provider<GoodsSearchContract.Model> viewProvider,
      Provider<GoodsSearchContract.View2> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appSettingsProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public GoodsListPresenter get() {
    // Delegates to the static builder, so calling provideInstance by hand with the same providers
    // yields an equally wired presenter; nothing is cached between calls.
    return provideInstance(viewProvider, modelProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, appSettingsProvider);
  }

  /**
   * Only wraps the seven providers; no provider is queried until get() runs.
   */
  public static GoodsListPresenter_Factory create(
      Provider<GoodsSearchContract.Model> viewProvider,
      Provider<GoodsSearchContract.View2> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appSettingsProvider) {
    return new GoodsListPresenter_Factory(viewProvider, modelProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, appSettingsProvider);
  }

  public static GoodsListPresenter provideInstance(
      Provider<GoodsSearchContract.Model> viewProvider,
      Provider<GoodsSearchContract.View2> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appSettingsProvider) {
    // The constructor runs first and the setters after; each provider's get() runs once, from left
    // to right, for every presenter built.
    GoodsListPresenter instance = new GoodsListPresenter(viewProvider.get(), modelProvider.get());
    GoodsListPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    GoodsListPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    GoodsListPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    GoodsListPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    GoodsListPresenter_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    return instance;
  }

  public static GoodsListPresenter newInstance(GoodsSearchContract.Model view,
      GoodsSearchContract.View2 model) {
    // Bypasses field injection, so the caller is responsible for setting errorHandler,
    // application, imageLoader, appManager and userSession.
    return new GoodsListPresenter(view, model);
  }
}
