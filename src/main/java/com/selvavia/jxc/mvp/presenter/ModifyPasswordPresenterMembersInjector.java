/*
 * Fills the five injected fields of an existing ModifyPasswordPresenter. injectMembers pulls one
 * value from each provider and passes it to the matching static setter.
 * ModifyPasswordPresenterFactory.newInjectedPresenter calls these same setters right after
 * construction, so both creation paths end with identical field assignments. The presenter fields
 * are written from this class, so they must stay visible to it.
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
 * Works on an instance that is already built; it never calls a constructor.
 */
public final class ModifyPasswordPresenterMembersInjector implements MembersInjector<ModifyPasswordPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<AuthStore> appSettingsProvider;

  /**
   * References are kept without calling get(); that waits for injectMembers.
   */
  public ModifyPasswordPresenterMembersInjector(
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
   * Every call produces a separate injector over the given providers.
   */
  public static MembersInjector<ModifyPasswordPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appSettingsProvider) {
    return new ModifyPasswordPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, appSettingsProvider);
  }

  /**
   * Fetches and sets in this order: error handler, application, image loader, app manager,
   * AuthStore. If a provider throws, the fields before it are already replaced and the ones after
   * it are untouched.
   */
  @Override
  public void injectMembers(ModifyPasswordPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
  }

  /**
   * No null check; the argument replaces the field's current value whatever it is.
   */
  public static void injectErrorHandler(
      ModifyPasswordPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ModifyPasswordPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ModifyPasswordPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ModifyPasswordPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * The AuthStore lands in the presenter's session field.
   */
  public static void injectAppSettings(ModifyPasswordPresenter instance, AuthStore appSettings) {
    instance.session = appSettings;
  }
}
