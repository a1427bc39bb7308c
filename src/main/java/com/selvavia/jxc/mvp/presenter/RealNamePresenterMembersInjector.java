/*
 * Assigns six dependencies to an existing RealNamePresenter. injectMembers fetches one value from
 * each stored provider and passes it to the matching static setter, and RealNamePresenterFactory
 * calls the same setters after construction. injectAppHelper writes the AuthStore to the
 * presenter's userInfo field, while the Gift and GlassOrder injectors write it to userSession.
 * Every setter assigns without checks, so null is stored as given and a repeated call overwrites
 * the earlier value.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;

import com.selvavia.jxc.app.session.AuthStore;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RealNamePresenterMembersInjector
    implements MembersInjector<RealNamePresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<AppComponent> appComponentProvider;

  private final Provider<AuthStore> appHelperProvider;

  public RealNamePresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AppComponent> appComponentProvider,
      Provider<AuthStore> appHelperProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.appComponentProvider = appComponentProvider;
    this.appHelperProvider = appHelperProvider;
  }

  /**
   * Keeps the six providers unresolved until injectMembers is invoked.
   */
  public static MembersInjector<RealNamePresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AppComponent> appComponentProvider,
      Provider<AuthStore> appHelperProvider) {
    return new RealNamePresenterMembersInjector(
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        appComponentProvider,
        appHelperProvider);
  }

  /**
   * Resolves each provider and assigns its value before moving to the next. If a provider throws
   * partway through, the fields already written keep their new values and the rest keep their old
   * ones.
   */
  @Override
  public void injectMembers(RealNamePresenter instance) {
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectAppComponent(instance, appComponentProvider.get());
    injectAppHelper(instance, appHelperProvider.get());
  }

  /**
   * The setters write fields directly, so those fields must be visible within this package.
   */
  public static void injectRxErrorHandler(
      RealNamePresenter instance, RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(RealNamePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(RealNamePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(RealNamePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Stores the given AppComponent, including null, in appComponent and replaces any earlier value.
   */
  public static void injectAppComponent(
      RealNamePresenter instance, AppComponent appComponent) {
    instance.appComponent = appComponent;
  }

  /**
   * The parameter is an AuthStore, and it lands in userInfo, which is the field the factory's
   * AuthStore provider ultimately fills.
   */
  public static void injectAppHelper(RealNamePresenter instance, AuthStore userInfo) {
    instance.userInfo = userInfo;
  }
}
