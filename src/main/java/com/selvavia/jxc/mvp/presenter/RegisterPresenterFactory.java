/*
 * Builds RegisterPresenter objects for Dagger from eight providers. get() passes the providers to
 * provideInstance. That method resolves the model and view for the constructor, then resolves the
 * error handler, application, image loader, app manager, AppComponent and AuthStore, and writes
 * each onto the presenter with RegisterPresenterMembersInjector's static setters. There is no
 * caching, so every get() returns a new presenter and re-queries all eight providers. newInstance
 * gives a presenter that has only its constructor arguments.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.contract.RegisterContract;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
  /**
   * The model and view feed the constructor; the six providers after them feed field assignment.
   */
  private final Provider<RegisterContract.Model> modelProvider;

  private final Provider<RegisterContract.View2> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the AppComponent stored in the presenter's appComponent field.
   */
  private final Provider<AppComponent> appComponentProvider;

  /**
   * Supplies the AuthStore that injectAppHelper writes into the presenter's userInfo field.
   */
  private final Provider<AuthStore> appHelperProvider;

  public RegisterPresenterFactory(
      Provider<RegisterContract.Model> modelProvider,
      Provider<RegisterContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AppComponent> appComponentProvider,
      Provider<AuthStore> appHelperProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.appComponentProvider = appComponentProvider;
    this.appHelperProvider = appHelperProvider;
  }

  /**
   * Runs provideInstance in full each time, so no two calls share a presenter.
   */
  @Override
  public RegisterPresenter get() {
    return provideInstance(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        appComponentProvider,
        appHelperProvider);
  }

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public static RegisterPresenterFactory create(
      Provider<RegisterContract.Model> modelProvider,
      Provider<RegisterContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AppComponent> appComponentProvider,
      Provider<AuthStore> appHelperProvider) {
    return new RegisterPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        appComponentProvider,
        appHelperProvider);
  }

  public static RegisterPresenter provideInstance(
      Provider<RegisterContract.Model> modelProvider,
      Provider<RegisterContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AppComponent> appComponentProvider,
      Provider<AuthStore> appHelperProvider) {
    // The presenter has to exist before any field can be set, so the model and view are resolved
    // first, in that order.
    RegisterPresenter instance = new RegisterPresenter(modelProvider.get(), viewProvider.get());
    // The remaining values are resolved and assigned one by one in a fixed order. A provider that
    // throws stops the sequence, and no presenter is returned.
    RegisterPresenterMembersInjector.injectRxErrorHandler(
        instance, rxErrorHandlerProvider.get());
    RegisterPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    RegisterPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    RegisterPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The AppComponent comes after the app manager and before the AuthStore, the same order that
    // RegisterPresenterMembersInjector.injectMembers uses.
    RegisterPresenterMembersInjector.injectAppComponent(instance, appComponentProvider.get());
    RegisterPresenterMembersInjector.injectAppHelper(instance, appHelperProvider.get());
    return instance;
  }

  /**
   * Takes ready values and uses no providers. The six injected fields remain unset until
   * RegisterPresenterMembersInjector is applied to the returned presenter.
   */
  public static RegisterPresenter newInstance(
      RegisterContract.Model model, RegisterContract.View2 view) {
    return new RegisterPresenter(model, view);
  }
}
