/*
 * Injects five fields into an already constructed ResetPasswordPresenter. One provider is stored
 * per field, and injectMembers reads each provider once and hands the value to a static setter
 * that assigns the field directly. ResetPasswordPresenter_Factory calls these static setters
 * itself after constructing a presenter, so the same assignments happen on both paths. The fifth
 * dependency here is an AppComponent stored in appComponent.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Stateless apart from its providers, so a single injector serves any number of presenters.
 */
public final class ResetPasswordPresenter_MembersInjector implements MembersInjector<ResetPasswordPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<AppComponent> appComponentProvider;

  public ResetPasswordPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AppComponent> appComponentProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.appComponentProvider = appComponentProvider;
  }

  public static MembersInjector<ResetPasswordPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AppComponent> appComponentProvider) {
    return new ResetPasswordPresenter_MembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, appComponentProvider);
  }

  @Override
  public void injectMembers(ResetPasswordPresenter instance) {
    // Values are fetched and assigned one at a time in this order; a throwing provider leaves
    // later fields untouched.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectAppComponent(instance, appComponentProvider.get());
  }

  public static void injectErrorHandler(ResetPasswordPresenter instance,
      RxErrorHandler errorHandler) {
    // Direct assignment requires the presenter field to be accessible from this package; no null
    // check is made on the handler.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ResetPasswordPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ResetPasswordPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ResetPasswordPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectAppComponent(ResetPasswordPresenter instance, AppComponent appComponent) {
    // Stores the AppComponent as given, without validation; a null instance argument throws
    // NullPointerException.
    instance.appComponent = appComponent;
  }
}
