/*
 * Creates WxBindPresenter objects for Dagger from seven providers. get() forwards all stored
 * providers to newInjectedPresenter. That method feeds the AccountContract.Model and View2 to the
 * constructor, then sets the five framework fields with WxBindPresenterMembersInjector's static
 * setters. Each get() returns a new presenter; whether injected objects are shared depends on how
 * the providers are scoped. newInstance is the constructor-only alternative.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.contract.AccountContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Building the factory resolves nothing, so a null provider fails only when get() runs.
 */
public final class WxBindPresenterFactory implements Factory<WxBindPresenter> {
  /**
   * Supplies the AccountContract.Model that becomes the presenter constructor's first argument.
   */
  private final Provider<AccountContract.Model> view;

  /**
   * Supplies the AccountContract.View2 that becomes the constructor's second argument.
   */
  private final Provider<AccountContract.View2> modelProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * injectAppSettings places this value in the presenter's userInfo field.
   */
  private final Provider<AuthStore> appSettingsProvider;

  public WxBindPresenterFactory(
      Provider<AccountContract.Model> view,
      Provider<AccountContract.View2> model,
      Provider<RxErrorHandler> errorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager,
      Provider<AuthStore> appSettings) {
    this.view = view;
    this.modelProvider = model;
    this.errorHandlerProvider = errorHandler;
    this.applicationProvider = application;
    this.imageLoaderProvider = imageLoader;
    this.appManagerProvider = appManager;
    this.appSettingsProvider = appSettings;
  }

  /**
   * Every call builds a separate presenter using seven provider calls.
   */
  @Override
  public WxBindPresenter get() {
    return newInjectedPresenter(view,
        modelProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        appSettingsProvider);
  }

  public static WxBindPresenterFactory create(
      Provider<AccountContract.Model> view,
      Provider<AccountContract.View2> model,
      Provider<RxErrorHandler> errorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager,
      Provider<AuthStore> appSettings) {
    return new WxBindPresenterFactory(view,
            model,
            errorHandler,
            application,
            imageLoader,
            appManager,
            appSettings);
  }

  /**
   * Resolves each provider once: constructor arguments first, then each field value immediately
   * before its setter. Because fields come after the constructor, the WxBindPresenter constructor
   * cannot rely on them. If a provider throws, the exception propagates and no presenter is
   * returned.
   */
  public static WxBindPresenter newInjectedPresenter(
          Provider<AccountContract.Model> view,
          Provider<AccountContract.View2> model,
          Provider<RxErrorHandler> errorHandler,
          Provider<Application> application,
          Provider<ImageLoader> imageLoader,
          Provider<AppManager> appManager,
          Provider<AuthStore> appSettings) {
    WxBindPresenter instance = new WxBindPresenter(view.get(), model.get());
    WxBindPresenterMembersInjector.injectErrorHandler(instance, errorHandler.get());
    WxBindPresenterMembersInjector.injectApplication(instance, application.get());
    WxBindPresenterMembersInjector.injectImageLoader(instance, imageLoader.get());
    WxBindPresenterMembersInjector.injectAppManager(instance, appManager.get());
    WxBindPresenterMembersInjector.injectAppSettings(instance, appSettings.get());
    return instance;
  }

  /**
   * Returns a presenter whose errorHandler, application, imageLoader, appManager and userInfo have
   * not been injected; WxBindPresenterMembersInjector fills them if required.
   */
  public static WxBindPresenter newInstance(AccountContract.Model view,
                                            AccountContract.View2 model) {
    return new WxBindPresenter(view, model);
  }

}
