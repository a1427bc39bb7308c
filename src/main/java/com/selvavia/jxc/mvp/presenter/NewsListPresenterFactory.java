/*
 * Creates NewsListPresenter objects for Dagger from seven providers. get() sends every stored
 * provider to newInjectedPresenter. That method obtains the ArticleContract.Model and View2 for
 * the constructor, then obtains the five framework objects and assigns them with
 * NewsListPresenterMembersInjector's static setters. One get() call produces one new presenter;
 * whether its injected objects are shared with other presenters depends on provider scoping.
 * newInstance builds through the constructor only.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.contract.ArticleContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Providers are stored, not called, at construction; a null one only fails with a
 * NullPointerException once get() is invoked.
 */
public final class NewsListPresenterFactory implements Factory<NewsListPresenter> {
  /**
   * Supplies the ArticleContract.Model that is passed as the presenter constructor's first
   * argument.
   */
  private final Provider<ArticleContract.Model> view;

  /**
   * Supplies the ArticleContract.View2 that is passed as the constructor's second argument.
   */
  private final Provider<ArticleContract.View2> modelProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * injectAppSettings writes this provider's value into the presenter's userSession field.
   */
  private final Provider<AuthStore> appSettingsProvider;

  public NewsListPresenterFactory(
      Provider<ArticleContract.Model> view,
      Provider<ArticleContract.View2> model,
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
   * Seven provider calls per invocation and a new presenter each time.
   */
  @Override
  public NewsListPresenter get() {
    return newInjectedPresenter(view,
            modelProvider,
            errorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appManagerProvider,
            appSettingsProvider);
  }

  public static NewsListPresenterFactory create(
          Provider<ArticleContract.Model> view,
          Provider<ArticleContract.View2> model,
          Provider<RxErrorHandler> errorHandler,
          Provider<Application> application,
          Provider<ImageLoader> imageLoader,
          Provider<AppManager> appManager,
          Provider<AuthStore> appSettings) {
    return new NewsListPresenterFactory(
        view, model, errorHandler, application, imageLoader, appManager, appSettings);
  }

  /**
   * Resolves each provider once: the two constructor arguments, then every field value directly
   * before its setter. Because fields are set after construction, the NewsListPresenter
   * constructor cannot use them. A provider exception propagates and the partly filled instance is
   * never returned.
   */
  public static NewsListPresenter newInjectedPresenter(
          Provider<ArticleContract.Model> view,
          Provider<ArticleContract.View2> model,
          Provider<RxErrorHandler> errorHandler,
          Provider<Application> application,
          Provider<ImageLoader> imageLoader,
          Provider<AppManager> appManager,
          Provider<AuthStore> appSettings) {
    NewsListPresenter instance = new NewsListPresenter(view.get(), model.get());
    NewsListPresenterMembersInjector.injectErrorHandler(instance, errorHandler.get());
    NewsListPresenterMembersInjector.injectApplication(instance, application.get());
    NewsListPresenterMembersInjector.injectImageLoader(instance, imageLoader.get());
    NewsListPresenterMembersInjector.injectAppManager(instance, appManager.get());
    NewsListPresenterMembersInjector.injectAppSettings(instance, appSettings.get());
    return instance;
  }

  /**
   * Leaves errorHandler, application, imageLoader, appManager and userSession without injected
   * values; NewsListPresenterMembersInjector must be run on the result if they are used.
   */
  public static NewsListPresenter newInstance(ArticleContract.Model view,
      ArticleContract.View2 model) {
    return new NewsListPresenter(view, model);
  }

}
