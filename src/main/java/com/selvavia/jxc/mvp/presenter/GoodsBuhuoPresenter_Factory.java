/*
 * Builds fully wired GoodsBuhuoPresenter objects for Dagger. The constructor only stores seven
 * providers. Each get() call takes one value from every provider, constructs a new presenter from
 * the CategoricalGoodsContract Model and View2, and then sets five more fields through the static
 * setters of GoodsBuhuoPresenter_MembersInjector. Because the object is constructed first and the
 * setters run afterwards, the presenter's constructor never sees errorHandler, application,
 * imageLoader, appManager or userSession; they are filled in only after it returns. newInstance
 * skips those setters entirely.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.contract.CategoricalGoodsContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GoodsBuhuoPresenter_Factory implements Factory<GoodsBuhuoPresenter> {
  /**
   * Supplies the Model that becomes the first constructor argument of every presenter built here.
   */
  private final Provider<CategoricalGoodsContract.Model> viewProvider;

  /**
   * Supplies the View2 used as the second constructor argument; swapping the two providers would
   * not compile because their types differ.
   */
  private final Provider<CategoricalGoodsContract.View2> modelProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the AuthStore that ends up in the presenter's userSession field.
   */
  private final Provider<AuthStore> appSettingsProvider;

  public GoodsBuhuoPresenter_Factory(Provider<CategoricalGoodsContract.Model> viewProvider,
      Provider<CategoricalGoodsContract.View2> modelProvider,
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
  public GoodsBuhuoPresenter get() {
    // Every call constructs a new presenter, because provideInstance always uses new; this factory
    // caches no instance.
    return provideInstance(viewProvider, modelProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, appSettingsProvider);
  }

  public static GoodsBuhuoPresenter_Factory create(
      Provider<CategoricalGoodsContract.Model> viewProvider,
      Provider<CategoricalGoodsContract.View2> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appSettingsProvider) {
    return new GoodsBuhuoPresenter_Factory(viewProvider, modelProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, appSettingsProvider);
  }

  public static GoodsBuhuoPresenter provideInstance(
      Provider<CategoricalGoodsContract.Model> viewProvider,
      Provider<CategoricalGoodsContract.View2> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appSettingsProvider) {
    // Each provider is queried once per build, in the order shown, so a provider with side effects
    // runs once for every presenter built.
    GoodsBuhuoPresenter instance = new GoodsBuhuoPresenter(viewProvider.get(), modelProvider.get());
    GoodsBuhuoPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    GoodsBuhuoPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    GoodsBuhuoPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    GoodsBuhuoPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    // No null check is made, so whatever the AuthStore provider returns is stored as is, null
    // included.
    GoodsBuhuoPresenter_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    return instance;
  }

  public static GoodsBuhuoPresenter newInstance(CategoricalGoodsContract.Model view,
      CategoricalGoodsContract.View2 model) {
    // Only the constructor runs here, so none of the five setters is called and the caller must
    // assign those fields itself.
    return new GoodsBuhuoPresenter(view, model);
  }
}
