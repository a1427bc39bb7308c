/*
 * Creates MainPresenter objects on demand. get() forwards its nine stored providers to
 * provideMainPresenter, which builds the presenter from a model and a view. It then sets seven
 * fields through MainPresenter_MembersInjector. Besides the five fields the login presenter also
 * receives, MainPresenter gets a StoreCache and a string-keyed cache. newMainPresenter offers the
 * bare constructor path for callers that inject the fields themselves.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.session.StoreCache;
import com.selvavia.jxc.contract.MainContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.cache.Cache;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<MainContract.Model> mainModelProvider;

  private final Provider<MainContract.View2> mainViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<AuthStore> appServiceProvider;

  /**
   * Supplies the StoreCache that becomes the presenter's dataCache field.
   */
  private final Provider<StoreCache> appStoreProvider;

  /**
   * Keyed by String with Object values, so anything the presenter reads back from it must be cast
   * there.
   */
  private final Provider<Cache<String, Object>> cacheProvider;

  public MainPresenter_Factory(
      Provider<MainContract.Model> mainModelProvider,
      Provider<MainContract.View2> mainViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appServiceProvider,
      Provider<StoreCache> appStoreProvider,
      Provider<Cache<String, Object>> cacheProvider) {
    this.mainModelProvider = mainModelProvider;
    this.mainViewProvider = mainViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.appServiceProvider = appServiceProvider;
    this.appStoreProvider = appStoreProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public MainPresenter get() {
    // Each call makes nine provider reads: two for the constructor and seven for the field
    // setters.
    return provideMainPresenter(mainModelProvider, mainViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, appServiceProvider, appStoreProvider, cacheProvider);
  }

  public static MainPresenter_Factory create(
      Provider<MainContract.Model> mainModelProvider,
      Provider<MainContract.View2> mainViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appServiceProvider,
      Provider<StoreCache> appStoreProvider,
      Provider<Cache<String, Object>> cacheProvider) {
    // Wraps the providers only and resolves none of them.
    return new MainPresenter_Factory(mainModelProvider, mainViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, appServiceProvider, appStoreProvider, cacheProvider);
  }

  public static MainPresenter provideMainPresenter(
      Provider<MainContract.Model> mainModelProvider,
      Provider<MainContract.View2> mainViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appServiceProvider,
      Provider<StoreCache> appStoreProvider,
      Provider<Cache<String, Object>> cacheProvider) {
    // The model and view are taken before any field provider is read. A failing model or view
    // provider therefore stops the build before any other dependency is fetched.
    MainPresenter instance = new MainPresenter(mainModelProvider.get(), mainViewProvider.get());
    // Every setter runs after the constructor returns, so MainPresenter's constructor cannot use
    // any of the seven injected fields.
    MainPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    MainPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    MainPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MainPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    MainPresenter_MembersInjector.injectAppService(instance, appServiceProvider.get());
    // The StoreCache and the cache are set last, after the five fields shared with the other
    // presenters.
    MainPresenter_MembersInjector.injectAppStore(instance, appStoreProvider.get());
    MainPresenter_MembersInjector.injectCache(instance, cacheProvider.get());
    return instance;
  }

  /**
   * Returns a presenter whose seven injectable fields are not set by this method.
   */
  public static MainPresenter newMainPresenter(MainContract.Model model, MainContract.View2 view) {
    return new MainPresenter(model, view);
  }
}
