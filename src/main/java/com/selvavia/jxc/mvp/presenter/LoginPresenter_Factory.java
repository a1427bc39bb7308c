/*
 * Builds LoginPresenter instances for Dagger. get() creates a new presenter from a model and a
 * view, then sets five more fields through the static setters of LoginPresenter_MembersInjector.
 * The seven providers are stored when the factory is made. They are only asked for values inside
 * provideLoginPresenter, once each for every presenter built. newLoginPresenter is the
 * constructor-only path and skips the field setters.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.contract.LoginContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  /**
   * The model and view providers feed the constructor, so their contract types must match
   * LoginPresenter's constructor parameters.
   */
  private final Provider<LoginContract.Model> loginModelProvider;

  private final Provider<LoginContract.View2> loginViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<AuthStore> appServiceProvider;

  public LoginPresenter_Factory(
      Provider<LoginContract.Model> loginModelProvider,
      Provider<LoginContract.View2> loginViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appServiceProvider) {
    this.loginModelProvider = loginModelProvider;
    this.loginViewProvider = loginViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.appServiceProvider = appServiceProvider;
  }

  @Override
  public LoginPresenter get() {
    // Every call builds a fresh presenter. Whether the objects injected into it are shared depends
    // on how each provider is scoped.
    return provideLoginPresenter(loginModelProvider, loginViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, appServiceProvider);
  }

  public static LoginPresenter_Factory create(
      Provider<LoginContract.Model> loginModelProvider,
      Provider<LoginContract.View2> loginViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appServiceProvider) {
    // Stores the providers without reading any of them.
    return new LoginPresenter_Factory(loginModelProvider, loginViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, appServiceProvider);
  }

  /**
   * Being static, it lets a caller that holds its own providers build a fully injected presenter
   * without a factory instance.
   */
  public static LoginPresenter provideLoginPresenter(
      Provider<LoginContract.Model> loginModelProvider,
      Provider<LoginContract.View2> loginViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appServiceProvider) {
    // Construction must come first, since every setter below writes into this instance. The model
    // is read before the view.
    LoginPresenter instance = new LoginPresenter(loginModelProvider.get(), loginViewProvider.get());
    // The setters run after the constructor returns, so LoginPresenter's constructor cannot rely
    // on errorHandler, application, imageLoader, appManager or session.
    LoginPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    LoginPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    LoginPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    LoginPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The AuthStore lands in LoginPresenter's session field. If any provider above throws, the
    // exception propagates and no presenter is returned.
    LoginPresenter_MembersInjector.injectAppService(instance, appServiceProvider.get());
    return instance;
  }

  /**
   * This path leaves the five fields that the setters would fill unset, so the caller must inject
   * them, for example through LoginPresenter_MembersInjector.injectMembers.
   */
  public static LoginPresenter newLoginPresenter(LoginContract.Model model, LoginContract.View2 view) {
    return new LoginPresenter(model, view);
  }
}
