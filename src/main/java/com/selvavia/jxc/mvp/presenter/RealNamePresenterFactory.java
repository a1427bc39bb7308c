/*
 * Builds RealNamePresenter objects for Dagger from eight stored providers. get() sends them to
 * provideInstance. That method resolves the model and view for the constructor, then resolves six
 * more values, including an AppComponent and an AuthStore, and writes them onto the presenter
 * through RealNamePresenterMembersInjector's static setters. Nothing is cached, so each get()
 * yields a new presenter and calls each provider once. newInstance builds a presenter from the
 * model and view alone and skips all six field assignments.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.contract.RealNameContract;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RealNamePresenterFactory implements Factory<RealNamePresenter> {
  /**
   * Only the model and view feed the constructor; the other six providers are used for field
   * assignment afterwards.
   */
  private final Provider<RealNameContract.Model> modelProvider;

  private final Provider<RealNameContract.View2> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the AppComponent that provideInstance writes into the presenter's appComponent field.
   */
  private final Provider<AppComponent> appComponentProvider;

  /**
   * Supplies the AuthStore that injectAppHelper stores in the presenter's userInfo field.
   */
  private final Provider<AuthStore> appHelperProvider;

  public RealNamePresenterFactory(
      Provider<RealNameContract.Model> modelProvider,
      Provider<RealNameContract.View2> viewProvider,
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
   * Delegates to provideInstance with all eight providers, so every call produces a distinct
   * presenter.
   */
  @Override
  public RealNamePresenter get() {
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
   * Wraps the providers without resolving any of them; resolution waits for get().
   */
  public static RealNamePresenterFactory create(
      Provider<RealNameContract.Model> modelProvider,
      Provider<RealNameContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AppComponent> appComponentProvider,
      Provider<AuthStore> appHelperProvider) {
    return new RealNamePresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        appComponentProvider,
        appHelperProvider);
  }

  public static RealNamePresenter provideInstance(
      Provider<RealNameContract.Model> modelProvider,
      Provider<RealNameContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AppComponent> appComponentProvider,
      Provider<AuthStore> appHelperProvider) {
    // Construction comes first because the field setters need an instance; the model is resolved
    // before the view.
    RealNamePresenter instance =
        new RealNamePresenter(modelProvider.get(), viewProvider.get());
    // Six field values follow in a fixed order, ending with the AuthStore. If any provider throws,
    // the later ones are not called and no presenter is returned.
    RealNamePresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    RealNamePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    RealNamePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    RealNamePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The AppComponent is assigned after the app manager and before the AuthStore, which matches
    // the order in RealNamePresenterMembersInjector.injectMembers.
    RealNamePresenterMembersInjector.injectAppComponent(instance, appComponentProvider.get());
    RealNamePresenterMembersInjector.injectAppHelper(instance, appHelperProvider.get());
    return instance;
  }

  /**
   * Constructs from ready values only. The errorHandler, application, imageLoader, appManager,
   * appComponent and userInfo fields are left unset unless RealNamePresenterMembersInjector is
   * applied to the result.
   */
  public static RealNamePresenter newInstance(
      RealNameContract.Model model, RealNameContract.View2 view) {
    return new RealNamePresenter(model, view);
  }
}
