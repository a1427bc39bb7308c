/*
 * Supplies OuttimeLimitPresenter objects for dependency injection. A GoodsFilterContract model and
 * view from two providers are passed to the constructor. The error handler, application, image
 * loader, app manager and AuthStore from five more providers are then set on the result through
 * the static setters of OuttimeLimitPresenter_MembersInjector. Providers are read once per request
 * and only at request time, so each dependency's lifetime follows its provider.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.contract.GoodsFilterContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OuttimeLimitPresenter_Factory implements Factory<OuttimeLimitPresenter> {
  /**
   * Constructor inputs; the other five providers are for field injection.
   */
  private final Provider<GoodsFilterContract.Model> modelProvider;

  private final Provider<GoodsFilterContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Its AuthStore goes into the presenter field userSession.
   */
  private final Provider<AuthStore> appStateProvider;

  public OuttimeLimitPresenter_Factory(Provider<GoodsFilterContract.Model> modelProvider,
      Provider<GoodsFilterContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
  public OuttimeLimitPresenter get() {
    // Each call yields a separate presenter; nothing is cached here.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, appStateProvider);
  }

  public static OuttimeLimitPresenter_Factory create(
      Provider<GoodsFilterContract.Model> modelProvider,
      Provider<GoodsFilterContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appStateProvider) {
    // Equivalent to the constructor; the providers are only stored.
    return new OuttimeLimitPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, appStateProvider);
  }

  public static OuttimeLimitPresenter provideInstance(
      Provider<GoodsFilterContract.Model> modelProvider, Provider<GoodsFilterContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appStateProvider) {
    // The object must be constructed before the setters can write to it; the model provider is
    // read before the view provider.
    OuttimeLimitPresenter instance = new OuttimeLimitPresenter(modelProvider.get(), viewProvider.get());
    // Fields are set in the order error handler, application, image loader, app manager, session
    // store, accepting null without a check.
    OuttimeLimitPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    OuttimeLimitPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    OuttimeLimitPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    OuttimeLimitPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    OuttimeLimitPresenter_MembersInjector.injectAppState(instance, appStateProvider.get());
    return instance;
  }

  public static OuttimeLimitPresenter newInstance(GoodsFilterContract.Model model, GoodsFilterContract.View2 view) {
    // Constructor only, so the five injected fields are not set along this path.
    return new OuttimeLimitPresenter(model, view);
  }
}
