/*
 * Builds RichengEditPresenter objects for Dagger from the WeatherContract Model and View2 plus
 * five further dependencies. Seven providers are kept. Each get() reads every provider once,
 * constructs a new presenter, and then hands the rest to static methods of
 * RichengEditPresenter_MembersInjector named injectRxErrorHandler, injectApplication,
 * injectImageLoader, injectAppManager and injectAppService. The presenter's constructor therefore
 * runs before any of those values are set.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.contract.WeatherContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RichengEditPresenter_Factory implements Factory<RichengEditPresenter> {
  /**
   * Supplies the WeatherContract Model used as the first constructor argument.
   */
  private final Provider<WeatherContract.Model> viewProvider;

  /**
   * Supplies the View2 used as the second constructor argument.
   */
  private final Provider<WeatherContract.View2> modelProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the AuthStore handed to injectAppService for each presenter.
   */
  private final Provider<AuthStore> appSettingsProvider;

  public RichengEditPresenter_Factory(Provider<WeatherContract.Model> viewProvider,
      Provider<WeatherContract.View2> modelProvider,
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
  public RichengEditPresenter get() {
    // Produces a new presenter on every call; the factory never keeps a built instance.
    return provideInstance(viewProvider, modelProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, appSettingsProvider);
  }

  public static RichengEditPresenter_Factory create(
      Provider<WeatherContract.Model> viewProvider,
      Provider<WeatherContract.View2> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appSettingsProvider) {
    // Only stores the providers; nothing is read from them here.
    return new RichengEditPresenter_Factory(viewProvider, modelProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, appSettingsProvider);
  }

  public static RichengEditPresenter provideInstance(
      Provider<WeatherContract.Model> viewProvider,
      Provider<WeatherContract.View2> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appSettingsProvider) {
    // The constructor runs first with the Model and View2, each provider being read once, before
    // the five setters that follow.
    RichengEditPresenter instance = new RichengEditPresenter(viewProvider.get(), modelProvider.get());
    RichengEditPresenter_MembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
    RichengEditPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    RichengEditPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    RichengEditPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The AuthStore is passed through injectAppService, so the field it reaches is decided inside
    // RichengEditPresenter_MembersInjector.
    RichengEditPresenter_MembersInjector.injectAppService(instance, appSettingsProvider.get());
    return instance;
  }

  public static RichengEditPresenter newInstance(WeatherContract.Model view,
      WeatherContract.View2 model) {
    // Constructor only; none of the five setters run, so the caller must provide those
    // dependencies.
    return new RichengEditPresenter(view, model);
  }
}
