/*
 * Builds GlassOrderPresenter objects for Dagger from seven stored providers. get() forwards them
 * to provideInstance. That method resolves the model and view for the constructor, then resolves
 * the error handler, application, image loader, app manager and AuthStore, and writes each onto
 * the presenter through GlassOrderPresenterMembersInjector's static setters. No instance is kept,
 * so every get() returns a new presenter and queries every provider again. newInstance gives a
 * presenter with constructor arguments only.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.contract.GlassOrderContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GlassOrderPresenterFactory implements Factory<GlassOrderPresenter> {
  /**
   * The model and view go into the constructor; the remaining five providers serve field
   * assignment after construction.
   */
  private final Provider<GlassOrderContract.Model> modelProvider;

  private final Provider<GlassOrderContract.View2> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the AuthStore that provideInstance passes to injectAppHelper.
   */
  private final Provider<AuthStore> appHelperProvider;

  public GlassOrderPresenterFactory(
      Provider<GlassOrderContract.Model> modelProvider,
      Provider<GlassOrderContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appHelperProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.appHelperProvider = appHelperProvider;
  }

  /**
   * Each call goes through provideInstance in full, so the result is never shared between calls.
   */
  @Override
  public GlassOrderPresenter get() {
    return provideInstance(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        appHelperProvider);
  }

  /**
   * Only wraps the providers; none of them is queried until get() is called.
   */
  public static GlassOrderPresenterFactory create(
      Provider<GlassOrderContract.Model> modelProvider,
      Provider<GlassOrderContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appHelperProvider) {
    return new GlassOrderPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        appHelperProvider);
  }

  public static GlassOrderPresenter provideInstance(
      Provider<GlassOrderContract.Model> modelProvider,
      Provider<GlassOrderContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appHelperProvider) {
    // The constructor needs the model and view, so these two are resolved before any field value.
    GlassOrderPresenter instance =
        new GlassOrderPresenter(modelProvider.get(), viewProvider.get());
    // The five field values follow in a fixed order; an exception from any provider stops the
    // sequence and no presenter is returned.
    GlassOrderPresenterMembersInjector.injectRxErrorHandler(
        instance, rxErrorHandlerProvider.get());
    GlassOrderPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    GlassOrderPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    GlassOrderPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    GlassOrderPresenterMembersInjector.injectAppHelper(instance, appHelperProvider.get());
    return instance;
  }

  /**
   * Uses ready values and no providers. The errorHandler, application, imageLoader, appManager and
   * userSession fields stay unset unless GlassOrderPresenterMembersInjector is run on the result
   * afterwards.
   */
  public static GlassOrderPresenter newInstance(
      GlassOrderContract.Model model, GlassOrderContract.View2 view) {
    return new GlassOrderPresenter(model, view);
  }
}
