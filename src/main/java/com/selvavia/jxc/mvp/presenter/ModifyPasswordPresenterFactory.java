/*
 * Produces ModifyPasswordPresenter instances for Dagger from seven providers. get() forwards the
 * stored providers to newInjectedPresenter. That method takes the SimpleRequestContract.Model and
 * View2 for the constructor, then sets the remaining five fields through
 * ModifyPasswordPresenterMembersInjector's static setters. Every get() yields a new presenter,
 * while the sharing of injected objects follows the scoping of each provider. newInstance offers
 * the constructor alone, without the field step.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.contract.SimpleRequestContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Nothing is resolved when the factory is built, so a null provider surfaces as a
 * NullPointerException only when get() runs.
 */
public final class ModifyPasswordPresenterFactory implements Factory<ModifyPasswordPresenter> {
  /**
   * Supplies the SimpleRequestContract.Model used as the presenter constructor's first argument.
   */
  private final Provider<SimpleRequestContract.Model> view;

  /**
   * Supplies the SimpleRequestContract.View2 used as the constructor's second argument.
   */
  private final Provider<SimpleRequestContract.View2> modelProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * This value is stored in the presenter's session field by injectAppSettings.
   */
  private final Provider<AuthStore> appSettingsProvider;

  public ModifyPasswordPresenterFactory(
      Provider<SimpleRequestContract.Model> view,
      Provider<SimpleRequestContract.View2> model,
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
   * Builds a fresh presenter on every call; three calls mean twenty-one provider calls and three
   * separate objects.
   */
  @Override
  public ModifyPasswordPresenter get() {
    return newInjectedPresenter(view,
        modelProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        appSettingsProvider);
  }

  public static ModifyPasswordPresenterFactory create(
      Provider<SimpleRequestContract.Model> view,
      Provider<SimpleRequestContract.View2> model,
      Provider<RxErrorHandler> errorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager,
      Provider<AuthStore> appSettings) {
    return new ModifyPasswordPresenterFactory(view, model, errorHandler, application, imageLoader, appManager, appSettings);
  }

  /**
   * Each provider's get() runs exactly once, constructor arguments first and then each field value
   * immediately before its setter. Field assignment follows the constructor, so the constructor
   * cannot read error handler, application, image loader, app manager or session. An exception
   * from any provider escapes and the partial instance is discarded.
   */
  public static ModifyPasswordPresenter newInjectedPresenter(
          Provider<SimpleRequestContract.Model> view,
          Provider<SimpleRequestContract.View2> model,
          Provider<RxErrorHandler> errorHandler,
          Provider<Application> application,
          Provider<ImageLoader> imageLoader,
          Provider<AppManager> appManager,
          Provider<AuthStore> appSettings) {
    ModifyPasswordPresenter instance = new ModifyPasswordPresenter(view.get(), model.get());
    ModifyPasswordPresenterMembersInjector.injectErrorHandler(instance, errorHandler.get());
    ModifyPasswordPresenterMembersInjector.injectApplication(instance, application.get());
    ModifyPasswordPresenterMembersInjector.injectImageLoader(instance, imageLoader.get());
    ModifyPasswordPresenterMembersInjector.injectAppManager(instance, appManager.get());
    ModifyPasswordPresenterMembersInjector.injectAppSettings(instance, appSettings.get());
    return instance;
  }

  /**
   * Sets no injected fields; apply ModifyPasswordPresenterMembersInjector afterwards if
   * errorHandler, application, imageLoader, appManager or session are needed.
   */
  public static ModifyPasswordPresenter newInstance(SimpleRequestContract.Model view,
                                                    SimpleRequestContract.View2 model) {
    return new ModifyPasswordPresenter(view, model);
  }

}
