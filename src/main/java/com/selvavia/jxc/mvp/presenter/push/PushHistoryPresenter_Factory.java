/*
 * Dagger factory that keeps seven providers and builds a new PushHistoryPresenter on each get().
 * provideInstance asks each provider once per build, in a fixed order, and writes the
 * package-visible @Inject fields directly. The presenter's constructor therefore cannot use
 * errorHandler, application, imageLoader, appManager or userSession. loadPage needs errorHandler
 * and userSession, so it must not run before provideInstance returns.
 */
package com.selvavia.jxc.mvp.presenter.push;

import android.app.Application;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.mvp.contract.push.PushContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a PushHistoryPresenter from seven providers: the model and view go to the constructor,
 * the other five are set as fields afterwards.
 */
public final class PushHistoryPresenter_Factory implements Factory<PushHistoryPresenter> {
  /**
   * Resolved into the model that the presenter's constructor receives.
   */
  private final Provider<PushContract.Model> modelProvider;

  private final Provider<PushContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<AuthStore> userSessionProvider;

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public PushHistoryPresenter_Factory(Provider<PushContract.Model> modelProvider,
      Provider<PushContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<AuthStore> userSessionProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public PushHistoryPresenter get() {
    // Delegates to the static path, so both ways of building give the same result.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, userSessionProvider);
  }

  /**
   * Same as calling the constructor; the seven arguments must stay in the constructor's order.
   */
  public static PushHistoryPresenter_Factory create(
      Provider<PushContract.Model> modelProvider,
      Provider<PushContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<AuthStore> userSessionProvider) {
    return new PushHistoryPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, userSessionProvider);
  }

  public static PushHistoryPresenter provideInstance(
      Provider<PushContract.Model> modelProvider, Provider<PushContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<AuthStore> userSessionProvider) {
    // Model and view are resolved first, in this order; the field providers follow.
    PushHistoryPresenter instance = new PushHistoryPresenter(modelProvider.get(), viewProvider.get());
    instance.errorHandler = errorHandlerProvider.get();
    instance.application = applicationProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
    instance.appManager = appManagerProvider.get();
    // The AuthStore whose key and token go into each push query.
    instance.userSession = userSessionProvider.get();
    return instance;
  }
}
