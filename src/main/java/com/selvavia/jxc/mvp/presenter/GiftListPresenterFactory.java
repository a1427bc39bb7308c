/*
 * Builds GiftListPresenter objects for Dagger. The constructor stores seven providers, and get()
 * passes them to provideInstance. That method pulls the model and view for the presenter's
 * constructor, then pulls five more values and writes them onto the new presenter through
 * GiftListPresenterMembersInjector's static setters. Nothing is cached here, so each get() call
 * creates a new presenter and calls get() once on every provider. newInstance is a separate path
 * that uses only the constructor and sets none of the five fields.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.contract.GiftContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GiftListPresenterFactory implements Factory<GiftListPresenter> {
  /**
   * Only the model and view providers feed the presenter's constructor; the other five providers
   * are used after construction for field assignment.
   */
  private final Provider<GiftContract.Model> modelProvider;

  private final Provider<GiftContract.View2> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the AuthStore that provideInstance hands to injectAppHelper.
   */
  private final Provider<AuthStore> appHelperProvider;

  public GiftListPresenterFactory(
      Provider<GiftContract.Model> modelProvider,
      Provider<GiftContract.View2> viewProvider,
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
   * Delegates to provideInstance with the stored providers, so two calls return two distinct
   * presenters.
   */
  @Override
  public GiftListPresenter get() {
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
   * Stores the providers without calling any of them, so no dependency is resolved until get()
   * runs.
   */
  public static GiftListPresenterFactory create(
      Provider<GiftContract.Model> modelProvider,
      Provider<GiftContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appHelperProvider) {
    return new GiftListPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        appHelperProvider);
  }

  public static GiftListPresenter provideInstance(
      Provider<GiftContract.Model> modelProvider,
      Provider<GiftContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appHelperProvider) {
    // The presenter must exist before its fields can be written, so the model is resolved first,
    // then the view, and both go to the constructor.
    GiftListPresenter instance = new GiftListPresenter(modelProvider.get(), viewProvider.get());
    // Field values are resolved and assigned one at a time in this fixed order; if a provider
    // throws, the later providers are never called and no presenter is returned.
    GiftListPresenterMembersInjector.injectRxErrorHandler(
        instance, rxErrorHandlerProvider.get());
    GiftListPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    GiftListPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    GiftListPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    GiftListPresenterMembersInjector.injectAppHelper(instance, appHelperProvider.get());
    return instance;
  }

  /**
   * Builds a presenter from values that are already resolved and never touches a provider. The
   * five injected fields are not set here, so the caller must fill them, for example with
   * GiftListPresenterMembersInjector.injectMembers, before code relies on them.
   */
  public static GiftListPresenter newInstance(
      GiftContract.Model model, GiftContract.View2 view) {
    return new GiftListPresenter(model, view);
  }
}
