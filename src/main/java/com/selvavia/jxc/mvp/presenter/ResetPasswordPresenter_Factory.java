/*
 * Produces ResetPasswordPresenter objects for Dagger from the PasswordContract Model and View2
 * plus five further dependencies. The fifth of these is the application-wide AppComponent rather
 * than an AuthStore. Each get() reads every stored provider once, constructs a new presenter, and
 * then sets errorHandler, application, imageLoader, appManager and appComponent through the static
 * setters of ResetPasswordPresenter_MembersInjector. Those fields are set only after the
 * constructor returns.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;

import com.selvavia.jxc.contract.PasswordContract;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ResetPasswordPresenter_Factory implements Factory<ResetPasswordPresenter> {
  /**
   * Yields the PasswordContract Model given first to the presenter constructor.
   */
  private final Provider<PasswordContract.Model> viewProvider;

  /**
   * Yields the View2 given second to the presenter constructor.
   */
  private final Provider<PasswordContract.View2> modelProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Yields the AppComponent that is written into the presenter's appComponent field.
   */
  private final Provider<AppComponent> appComponentProvider;

  public ResetPasswordPresenter_Factory(Provider<PasswordContract.Model> viewProvider,
      Provider<PasswordContract.View2> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AppComponent> appComponentProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.appComponentProvider = appComponentProvider;
  }

  @Override
  public ResetPasswordPresenter get() {
    // No caching: every call runs provideInstance and returns a freshly constructed presenter.
    return provideInstance(viewProvider, modelProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, appComponentProvider);
  }

  public static ResetPasswordPresenter_Factory create(
      Provider<PasswordContract.Model> viewProvider,
      Provider<PasswordContract.View2> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AppComponent> appComponentProvider) {
    // Only captures the providers; no provider is queried until get() runs.
    return new ResetPasswordPresenter_Factory(viewProvider, modelProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, appComponentProvider);
  }

  public static ResetPasswordPresenter provideInstance(
      Provider<PasswordContract.Model> viewProvider,
      Provider<PasswordContract.View2> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AppComponent> appComponentProvider) {
    // The providers are read once each in argument order; the constructor runs before any of the
    // setters below.
    ResetPasswordPresenter instance = new ResetPasswordPresenter(viewProvider.get(), modelProvider.get());
    ResetPasswordPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ResetPasswordPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    ResetPasswordPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ResetPasswordPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The AppComponent is assigned last, so it is unset while the earlier setters run or if one of
    // them throws.
    ResetPasswordPresenter_MembersInjector.injectAppComponent(instance, appComponentProvider.get());
    return instance;
  }

  public static ResetPasswordPresenter newInstance(PasswordContract.Model view,
      PasswordContract.View2 model) {
    // Skips all five setters, so appComponent and the other injected fields must be supplied by
    // the caller.
    return new ResetPasswordPresenter(view, model);
  }
}
