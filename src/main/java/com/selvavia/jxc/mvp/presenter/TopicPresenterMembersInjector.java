/*
 * Fills the five injected fields of an already constructed TopicPresenter. injectMembers pulls one
 * value per provider and hands it to the matching static setter.
 * TopicPresenterFactory.newInjectedPresenter calls the same setters right after construction,
 * keeping both paths consistent. The presenter fields are assigned directly from here, so they
 * cannot be private.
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
 * Operates only on a presenter someone else has created.
 */
public final class TopicPresenterMembersInjector implements MembersInjector<TopicPresenter> {


  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<AuthStore> appSettingsProvider;

  /**
   * Keeps provider references; get() is not called until injectMembers.
   */
  public TopicPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appSettingsProvider ) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  /**
   * Each call yields a separate injector.
   */
  public static MembersInjector<TopicPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appSettingsProvider) {
    return new TopicPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, appSettingsProvider);
  }

  /**
   * Order is error handler, application, image loader, app manager, AuthStore, each fetched just
   * before it is stored. An exception partway leaves earlier fields replaced and later ones as
   * before.
   */
  @Override
  public void injectMembers(TopicPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectAppSettings(instance , appSettingsProvider.get());
  }

  /**
   * Assigns with no null check, discarding any earlier value.
   */
  public static void injectErrorHandler(
      TopicPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(TopicPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(TopicPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(TopicPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * The AuthStore is written to the presenter's userInfo field.
   */
  public static void injectAppSettings(TopicPresenter instance, AuthStore appSettings) {
    instance.userInfo = appSettings;
  }
}
