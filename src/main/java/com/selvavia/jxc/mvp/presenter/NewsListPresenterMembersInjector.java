/*
 * Fills the five injected fields of a NewsListPresenter that has already been built. injectMembers
 * takes one value from each stored provider and passes it to the matching static setter.
 * NewsListPresenterFactory.newInjectedPresenter uses the same setters after construction, so both
 * routes set the fields the same way. The setters write the presenter's fields directly, which
 * requires those fields to be accessible from this class.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;

import com.selvavia.jxc.app.session.AuthStore;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Only populates fields on an instance supplied by the caller.
 */
public final class NewsListPresenterMembersInjector implements MembersInjector<NewsListPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<AuthStore> appSettingsProvider;

  /**
   * Stores the five providers; none is consulted before injectMembers.
   */
  public NewsListPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appSettingsProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  /**
   * Returns a new injector per call, typed as the MembersInjector interface.
   */
  public static MembersInjector<NewsListPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appSettingsProvider) {
    return new NewsListPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, appSettingsProvider);
  }

  /**
   * Draws and assigns in the order error handler, application, image loader, app manager,
   * AuthStore. A throwing provider halts the sequence, so earlier fields hold new values and later
   * fields are unchanged.
   */
  @Override
  public void injectMembers(NewsListPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectAppSettings(instance,appSettingsProvider.get());
  }

  /**
   * Straight assignment, null included, replacing any previous value.
   */
  public static void injectErrorHandler(
      NewsListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(NewsListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(NewsListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(NewsListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * The AuthStore is stored in the presenter's userSession field.
   */
  public static void injectAppSettings(NewsListPresenter instance, AuthStore session) {
      instance.userSession=session;
  }
}
