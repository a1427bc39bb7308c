/*
 * Builds TopicPresenter instances for Dagger from seven providers. get() hands the stored
 * providers to newInjectedPresenter. That method passes the TopicArticleContract.Model and View2
 * to the constructor and then fills the other five fields through TopicPresenterMembersInjector's
 * static setters. Each get() gives a distinct presenter, and provider scoping decides whether the
 * injected objects are shared. newInstance runs the constructor and nothing else.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.contract.TopicArticleContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * No provider is called during construction, so a null one goes unnoticed until get() throws a
 * NullPointerException.
 */
public final class TopicPresenterFactory implements Factory<TopicPresenter> {
  /**
   * Supplies the TopicArticleContract.Model passed as the presenter constructor's first argument.
   */
  private final Provider<TopicArticleContract.Model> view;

  /**
   * Supplies the TopicArticleContract.View2 passed as the constructor's second argument.
   */
  private final Provider<TopicArticleContract.View2> modelProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Its value becomes the presenter's userInfo field.
   */
  private final Provider<AuthStore> appSettingsProvider;

  public TopicPresenterFactory(
      Provider<TopicArticleContract.Model> view,
      Provider<TopicArticleContract.View2> model,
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
   * Two calls yield two separate presenters and fourteen provider calls in total.
   */
  @Override
  public TopicPresenter get() {
    return newInjectedPresenter(
        view, modelProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, appSettingsProvider);
  }

  public static TopicPresenterFactory create(
      Provider<TopicArticleContract.Model> view,
      Provider<TopicArticleContract.View2> model,
      Provider<RxErrorHandler> errorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager,
      Provider<AuthStore> appSettings) {
    return new TopicPresenterFactory(view, model, errorHandler, application, imageLoader, appManager, appSettings);
  }

  /**
   * Calls each provider once, first for the constructor pair, then for each field just before its
   * setter. Assignment happens after construction, so the constructor cannot depend on the
   * injected fields. Any provider exception escapes and the half-built presenter is lost.
   */
  public static TopicPresenter newInjectedPresenter(
          Provider<TopicArticleContract.Model> view,
          Provider<TopicArticleContract.View2> model,
          Provider<RxErrorHandler> errorHandler,
          Provider<Application> application,
          Provider<ImageLoader> imageLoader,
          Provider<AppManager> appManager,
          Provider<AuthStore> appSettings) {
    TopicPresenter instance = new TopicPresenter(view.get(), model.get());
    TopicPresenterMembersInjector.injectErrorHandler(instance, errorHandler.get());
    TopicPresenterMembersInjector.injectApplication(instance, application.get());
    TopicPresenterMembersInjector.injectImageLoader(instance, imageLoader.get());
    TopicPresenterMembersInjector.injectAppManager(instance, appManager.get());
    TopicPresenterMembersInjector.injectAppSettings(instance, appSettings.get());
    return instance;
  }

  /**
   * Injects no fields; errorHandler, application, imageLoader, appManager and userInfo must be
   * supplied afterwards with TopicPresenterMembersInjector if they are needed.
   */
  public static TopicPresenter newInstance(TopicArticleContract.Model view,
                                           TopicArticleContract.View2 model) {
    return new TopicPresenter(view, model);
  }

}
