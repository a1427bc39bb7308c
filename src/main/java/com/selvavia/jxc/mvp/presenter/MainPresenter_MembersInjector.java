/*
 * Sets seven dependencies on a MainPresenter that already exists, matching the field list that
 * MainPresenter_Factory fills. The stored providers are read only inside injectMembers, with one
 * get() per field. They are read in a fixed order that ends with the StoreCache and the cache.
 * Each static setter writes one presenter field directly and can be called alone, which is how the
 * factory uses them.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.session.StoreCache;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.cache.Cache;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<AuthStore> appServiceProvider;

  /**
   * Feeds the presenter's dataCache field.
   */
  private final Provider<StoreCache> appStoreProvider;

  /**
   * Feeds the presenter's cache field, keyed by String.
   */
  private final Provider<Cache<String, Object>> cacheProvider;

  public MainPresenter_MembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<AuthStore> appServiceProvider,
      Provider<StoreCache> appStoreProvider, Provider<Cache<String, Object>> cacheProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.appServiceProvider = appServiceProvider;
    this.appStoreProvider = appStoreProvider;
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<MainPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appServiceProvider, Provider<StoreCache> appStoreProvider,
      Provider<Cache<String, Object>> cacheProvider) {
    // Only wraps the providers, so no dependency is fetched here.
    return new MainPresenter_MembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, appServiceProvider, appStoreProvider, cacheProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    // Fields are filled in the order the providers are declared. If a get() throws, the fields set
    // before it keep their new values and the rest keep their old ones.
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectAppService(instance, appServiceProvider.get());
    injectAppStore(instance, appStoreProvider.get());
    injectCache(instance, cacheProvider.get());
  }

  public static void injectRxErrorHandler(MainPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(MainPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(MainPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(MainPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectAppService(MainPresenter instance, AuthStore appService) {
    instance.session = appService;
  }

  public static void injectAppStore(MainPresenter instance, StoreCache appStore) {
    // The appStore parameter maps onto dataCache, so finding where MainPresenter uses this
    // StoreCache means searching for dataCache.
    instance.dataCache = appStore;
  }

  public static void injectCache(MainPresenter instance, Cache<String, Object> cache) {
    // Overwrites any cache the presenter already holds, without a null check.
    instance.cache = cache;
  }
}
