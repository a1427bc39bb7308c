/*
 * Supplies RichengListPresenter instances. get() hands its seven stored providers to
 * provideRichengListPresenter. That method builds a presenter from a RichengContract model and
 * view, then fills five fields through the static setters of RichengListPresenter_MembersInjector.
 * No provider is queried until get() or provideRichengListPresenter runs. newRichengListPresenter
 * skips the setters and returns a presenter built only from its constructor arguments.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.contract.RichengContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RichengListPresenter_Factory implements Factory<RichengListPresenter> {
  private final Provider<RichengContract.Model> richengModelProvider;

  /**
   * Typed as RichengContract.View2. The presenter's constructor takes exactly this model and view
   * pair.
   */
  private final Provider<RichengContract.View2> richengViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<AuthStore> appServiceProvider;

  public RichengListPresenter_Factory(
      Provider<RichengContract.Model> richengModelProvider,
      Provider<RichengContract.View2> richengViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appServiceProvider) {
    this.richengModelProvider = richengModelProvider;
    this.richengViewProvider = richengViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.appServiceProvider = appServiceProvider;
  }

  @Override
  public RichengListPresenter get() {
    // Each call yields a distinct presenter. Whether the injected objects are shared depends on
    // how the providers are scoped.
    return provideRichengListPresenter(richengModelProvider, richengViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, appServiceProvider);
  }

  public static RichengListPresenter_Factory create(
      Provider<RichengContract.Model> richengModelProvider,
      Provider<RichengContract.View2> richengViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appServiceProvider) {
    // Only stores the providers.
    return new RichengListPresenter_Factory(richengModelProvider, richengViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, appServiceProvider);
  }

  public static RichengListPresenter provideRichengListPresenter(
      Provider<RichengContract.Model> richengModelProvider,
      Provider<RichengContract.View2> richengViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appServiceProvider) {
    // The model provider is read before the view provider, then the five field providers follow in
    // order, making seven get() calls in total.
    RichengListPresenter instance = new RichengListPresenter(richengModelProvider.get(), richengViewProvider.get());
    RichengListPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    RichengListPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    RichengListPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    RichengListPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The AuthStore ends up in the presenter's userInfo field, as set by
    // RichengListPresenter_MembersInjector.
    RichengListPresenter_MembersInjector.injectAppService(instance, appServiceProvider.get());
    return instance;
  }

  /**
   * The fields normally set by the five setters are left for the caller to fill.
   */
  public static RichengListPresenter newRichengListPresenter(RichengContract.Model model,
      RichengContract.View2 view) {
    return new RichengListPresenter(model, view);
  }
}
