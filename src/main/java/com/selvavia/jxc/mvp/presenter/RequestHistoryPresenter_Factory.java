/*
 * Assembles RequestHistoryPresenter objects for Dagger. Seven providers are captured at
 * construction. Each get() reads one value from each provider, creates a new presenter from the
 * BuhuoContract Model and View2, and then applies five values through the static setters of
 * RequestHistoryPresenter_MembersInjector. The setters run only after the constructor returns, and
 * through them the AuthStore lands in the presenter's userInfo field.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.contract.BuhuoContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RequestHistoryPresenter_Factory implements Factory<RequestHistoryPresenter> {
  /**
   * Source of the BuhuoContract Model passed first to the presenter constructor.
   */
  private final Provider<BuhuoContract.Model> viewProvider;

  /**
   * Source of the View2 passed second to the presenter constructor.
   */
  private final Provider<BuhuoContract.View2> modelProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Source of the AuthStore that injectAppSettings writes into userInfo.
   */
  private final Provider<AuthStore> appSettingsProvider;

  public RequestHistoryPresenter_Factory(Provider<BuhuoContract.Model> viewProvider,
      Provider<BuhuoContract.View2> modelProvider,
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
  public RequestHistoryPresenter get() {
    // Forwards all seven stored providers; a new presenter results on every call because
    // provideInstance always constructs one.
    return provideInstance(viewProvider, modelProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, appSettingsProvider);
  }

  public static RequestHistoryPresenter_Factory create(
      Provider<BuhuoContract.Model> viewProvider,
      Provider<BuhuoContract.View2> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appSettingsProvider) {
    // Stores the providers without calling any of them.
    return new RequestHistoryPresenter_Factory(viewProvider, modelProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, appSettingsProvider);
  }

  public static RequestHistoryPresenter provideInstance(
      Provider<BuhuoContract.Model> viewProvider,
      Provider<BuhuoContract.View2> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appSettingsProvider) {
    // Each provider is read exactly once per presenter, from left to right, constructor arguments
    // first.
    RequestHistoryPresenter instance = new RequestHistoryPresenter(viewProvider.get(), modelProvider.get());
    RequestHistoryPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    RequestHistoryPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestHistoryPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    RequestHistoryPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    // A null from the AuthStore provider is not rejected here and is stored in userInfo unchanged.
    RequestHistoryPresenter_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    return instance;
  }

  public static RequestHistoryPresenter newInstance(BuhuoContract.Model view, BuhuoContract.View2 model) {
    // Creates the presenter without field injection, leaving all five injected fields for the
    // caller to set.
    return new RequestHistoryPresenter(view, model);
  }
}
