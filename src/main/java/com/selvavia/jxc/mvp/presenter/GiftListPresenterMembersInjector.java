/*
 * Writes the five field dependencies onto a GiftListPresenter that has already been constructed.
 * injectMembers takes one value from each stored provider and passes it to the matching static
 * setter. GiftListPresenterFactory calls the same static setters directly, so both paths fill the
 * same fields. Each setter assigns whatever it receives, including null, and a later call replaces
 * the earlier value.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;

import com.selvavia.jxc.app.session.AuthStore;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GiftListPresenterMembersInjector
    implements MembersInjector<GiftListPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<AuthStore> appHelperProvider;

  public GiftListPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appHelperProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.appHelperProvider = appHelperProvider;
  }

  /**
   * Stores the providers without resolving them; values are fetched only when injectMembers runs.
   */
  public static MembersInjector<GiftListPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appHelperProvider) {
    return new GiftListPresenterMembersInjector(
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        appHelperProvider);
  }

  /**
   * Fetches a value from every provider on each call, in a fixed order, and assigns it
   * immediately. Running this on a presenter that already has values overwrites all five fields.
   */
  @Override
  public void injectMembers(GiftListPresenter instance) {
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectAppHelper(instance, appHelperProvider.get());
  }

  /**
   * The static setters write the presenter's fields directly, so those fields must be accessible
   * from this package.
   */
  public static void injectRxErrorHandler(
      GiftListPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(GiftListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(GiftListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * No check is made on the value, so a null from the provider becomes the presenter's appManager.
   */
  public static void injectAppManager(GiftListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Stores the AuthStore in the field userSession.
   */
  public static void injectAppHelper(GiftListPresenter instance, AuthStore appHelper) {
    instance.userSession = appHelper;
  }
}
