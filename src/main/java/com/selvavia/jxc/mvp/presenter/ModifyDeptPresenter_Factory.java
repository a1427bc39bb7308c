/*
 * Produces ModifyDeptPresenter instances from a DeptInfoContract model and view plus five
 * framework and session dependencies. get() passes the seven stored providers to
 * provideModifyDeptPresenter. That method constructs the presenter and then sets the remaining
 * fields through static methods on ModifyDeptPresenterMembersInjector. Unlike
 * LoginPresenter_Factory and MainPresenter_Factory, this setter class has no underscore in its
 * name. Its setters are named injectErrorHandler and injectAppSettings.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.contract.DeptInfoContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ModifyDeptPresenter_Factory implements Factory<ModifyDeptPresenter> {
  /**
   * The model and view are typed by DeptInfoContract, not by a contract named after ModifyDept.
   */
  private final Provider<DeptInfoContract.Model> modifyDeptModelProvider;

  private final Provider<DeptInfoContract.View2> modifyDeptViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<AuthStore> appServiceProvider;

  public ModifyDeptPresenter_Factory(
      Provider<DeptInfoContract.Model> modifyDeptModelProvider,
      Provider<DeptInfoContract.View2> modifyDeptViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appServiceProvider) {
    this.modifyDeptModelProvider = modifyDeptModelProvider;
    this.modifyDeptViewProvider = modifyDeptViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.appServiceProvider = appServiceProvider;
  }

  @Override
  public ModifyDeptPresenter get() {
    // Builds a new presenter each time it is called, reading all seven providers once.
    return provideModifyDeptPresenter(modifyDeptModelProvider, modifyDeptViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, appServiceProvider);
  }

  public static ModifyDeptPresenter_Factory create(
      Provider<DeptInfoContract.Model> modifyDeptModelProvider,
      Provider<DeptInfoContract.View2> modifyDeptViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appServiceProvider) {
    // Stores the providers only, so nothing is resolved until get() runs.
    return new ModifyDeptPresenter_Factory(modifyDeptModelProvider, modifyDeptViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, appServiceProvider);
  }

  public static ModifyDeptPresenter provideModifyDeptPresenter(
      Provider<DeptInfoContract.Model> modifyDeptModelProvider,
      Provider<DeptInfoContract.View2> modifyDeptViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appServiceProvider) {
    // Construction comes first because every setter below writes into this instance. The setters
    // run after the constructor, so the constructor cannot use the injected fields.
    ModifyDeptPresenter instance = new ModifyDeptPresenter(modifyDeptModelProvider.get(), modifyDeptViewProvider.get());
    // Setter names differ from the provider names here: the RxErrorHandler goes through
    // injectErrorHandler.
    ModifyDeptPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    ModifyDeptPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ModifyDeptPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ModifyDeptPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The AuthStore from appServiceProvider is passed to injectAppSettings, which decides which
    // presenter field receives it.
    ModifyDeptPresenterMembersInjector.injectAppSettings(instance, appServiceProvider.get());
    return instance;
  }

  /**
   * This is the constructor-only path, so the five fields set in provideModifyDeptPresenter stay
   * unset.
   */
  public static ModifyDeptPresenter newModifyDeptPresenter(DeptInfoContract.Model model,
      DeptInfoContract.View2 view) {
    return new ModifyDeptPresenter(model, view);
  }
}
