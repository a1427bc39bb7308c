/*
 * Fills the five injected fields of a ModifyDeptPresenter after it has been constructed elsewhere.
 * injectMembers fetches one value from each stored provider and passes it to the matching static
 * setter. The setters are public and static, so other code can set a single field without a
 * provider. Each one writes a presenter field directly from this class, so those fields cannot be
 * private.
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
 * Only sets fields; the ModifyDeptPresenter must exist before injectMembers is called.
 */
public final class ModifyDeptPresenterMembersInjector implements MembersInjector<ModifyDeptPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<AuthStore> appSettingsProvider;

  /**
   * Keeps the five providers without calling them; resolution waits for injectMembers.
   */
  public ModifyDeptPresenterMembersInjector(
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
   * A new injector is returned on every call; nothing is cached between calls.
   */
  public static MembersInjector<ModifyDeptPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appSettingsProvider) {
    return new ModifyDeptPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, appSettingsProvider);
  }

  /**
   * Five provider calls per invocation, in the order error handler, application, image loader, app
   * manager, AuthStore. A throwing provider stops the sequence, leaving earlier fields assigned
   * and later ones unchanged.
   */
  @Override
  public void injectMembers(ModifyDeptPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
  }

  /**
   * Assigns without checking for null, overwriting whatever the field held.
   */
  public static void injectErrorHandler(
      ModifyDeptPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ModifyDeptPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ModifyDeptPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ModifyDeptPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * The AuthStore is written to the presenter's session field.
   */
  public static void injectAppSettings(ModifyDeptPresenter instance, AuthStore appSettings) {
    instance.session = appSettings;
  }
}
