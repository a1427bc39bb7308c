/*
 * Builds DeliveryAddressPresenter objects for Dagger from seven providers. get() passes the stored
 * providers to newInjectedPresenter. That method pulls the DeptPersonContract.Model and View2,
 * hands them to the presenter constructor, then pulls the five framework objects and stores each
 * one through the static setters of DeliveryAddressPresenterMembersInjector. Each get() builds a
 * new presenter; whether the injected objects are shared between presenters depends on how each
 * provider is scoped. newInstance is the constructor-only path and skips the field step.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.contract.DeptPersonContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds providers only; nothing is resolved until get(), so a null provider given here fails with
 * a NullPointerException at that point rather than at construction.
 */
public final class DeliveryAddressPresenterFactory implements Factory<DeliveryAddressPresenter> {
  /**
   * Supplies the DeptPersonContract.Model that becomes the presenter constructor's first argument.
   */
  private final Provider<DeptPersonContract.Model> view;

  /**
   * Supplies the DeptPersonContract.View2 that becomes the constructor's second argument.
   */
  private final Provider<DeptPersonContract.View2> modelProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Its value ends up in the presenter's sessionParams field via injectAppSettings.
   */
  private final Provider<AuthStore> appSettingsProvider;

  public DeliveryAddressPresenterFactory(
      Provider<DeptPersonContract.Model> view,
      Provider<DeptPersonContract.View2> model,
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
   * Each call makes seven provider calls, so two calls give fourteen provider calls and two
   * distinct presenters.
   */
  @Override
  public DeliveryAddressPresenter get() {
    return newInjectedPresenter(view,
        modelProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        appSettingsProvider);
  }

  public static DeliveryAddressPresenterFactory create(
      Provider<DeptPersonContract.Model> view,
      Provider<DeptPersonContract.View2> model,
      Provider<RxErrorHandler> errorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager,
      Provider<AuthStore> appSettings) {
    return new DeliveryAddressPresenterFactory(
        view, model, errorHandler, application, imageLoader, appManager, appSettings);
  }

  /**
   * Calls get() once on each provider: first the two constructor arguments, then each field value
   * just before its setter. The fields are assigned only after the constructor returns, so the
   * presenter's constructor cannot rely on them. If a provider throws, the exception propagates
   * and the half-filled instance is dropped.
   */
  public static DeliveryAddressPresenter newInjectedPresenter(
      Provider<DeptPersonContract.Model> view,
      Provider<DeptPersonContract.View2> model,
      Provider<RxErrorHandler> errorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager,
      Provider<AuthStore> appSettings) {
    DeliveryAddressPresenter instance = new DeliveryAddressPresenter(view.get(), model.get());
    DeliveryAddressPresenterMembersInjector.injectErrorHandler(instance, errorHandler.get());
    DeliveryAddressPresenterMembersInjector.injectApplication(instance, application.get());
    DeliveryAddressPresenterMembersInjector.injectImageLoader(instance, imageLoader.get());
    DeliveryAddressPresenterMembersInjector.injectAppManager(instance, appManager.get());
    DeliveryAddressPresenterMembersInjector.injectAppSettings(instance, appSettings.get());
    return instance;
  }

  /**
   * The presenter's errorHandler, application, imageLoader, appManager and sessionParams receive
   * nothing here; run DeliveryAddressPresenterMembersInjector on the result if they are needed.
   */
  public static DeliveryAddressPresenter newInstance(DeptPersonContract.Model view,
      DeptPersonContract.View2 model) {
    return new DeliveryAddressPresenter(view, model);
  }

}
