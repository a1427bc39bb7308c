/*
 * Builds GoodsRequestPresenter instances for Dagger from the GoodsEditContract Model and View2
 * plus five more dependencies. The constructor only keeps seven providers. Each get() reads each
 * provider once, constructs a new presenter, and then passes the remaining values to static
 * methods of GoodsRequestPresenter_MembersInjector before returning it. Those methods are named
 * injectRxErrorHandler and injectAppService here, so any rename in that injector must be matched
 * in this builder.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.contract.GoodsEditContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GoodsRequestPresenter_Factory implements Factory<GoodsRequestPresenter> {
  /**
   * Provides the GoodsEditContract Model used as the first constructor argument.
   */
  private final Provider<GoodsEditContract.Model> viewProvider;

  /**
   * Provides the View2 used as the second constructor argument.
   */
  private final Provider<GoodsEditContract.View2> modelProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Provides the AuthStore that is handed to injectAppService for each presenter.
   */
  private final Provider<AuthStore> appSettingsProvider;

  public GoodsRequestPresenter_Factory(Provider<GoodsEditContract.Model> viewProvider,
      Provider<GoodsEditContract.View2> modelProvider,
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
  public GoodsRequestPresenter get() {
    // Every call yields a distinct presenter; the factory stores providers only, never a built
    // instance.
    return provideInstance(viewProvider, modelProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, appSettingsProvider);
  }

  public static GoodsRequestPresenter_Factory create(
      Provider<GoodsEditContract.Model> viewProvider,
      Provider<GoodsEditContract.View2> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appSettingsProvider) {
    // Wrapping the providers has no side effects; they are first queried inside get().
    return new GoodsRequestPresenter_Factory(viewProvider, modelProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, appSettingsProvider);
  }

  public static GoodsRequestPresenter provideInstance(
      Provider<GoodsEditContract.Model> viewProvider,
      Provider<GoodsEditContract.View2> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appSettingsProvider) {
    // The presenter is constructed before any setter runs, so code in its constructor cannot rely
    // on the five values applied below.
    GoodsRequestPresenter instance = new GoodsRequestPresenter(viewProvider.get(), modelProvider.get());
    GoodsRequestPresenter_MembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
    GoodsRequestPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    GoodsRequestPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    GoodsRequestPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The AuthStore goes through injectAppService, whose target field is decided inside
    // GoodsRequestPresenter_MembersInjector.
    GoodsRequestPresenter_MembersInjector.injectAppService(instance, appSettingsProvider.get());
    return instance;
  }

  public static GoodsRequestPresenter newInstance(GoodsEditContract.Model view,
      GoodsEditContract.View2 model) {
    // Constructor only: neither injectRxErrorHandler nor the other setters run, so the caller must
    // supply those dependencies.
    return new GoodsRequestPresenter(view, model);
  }
}
