/*
 * Assembles the object graph for one SplashActivity: initialize turns the builder's AppComponent
 * and view into providers, and injectSplashActivity pulls values from them into the activity's
 * fields. Providers that only forward to AppComponent query it on every get, while the model,
 * context, auth store, RxPermissions and presenter are DoubleCheck-memoised, so injecting again
 * with the same component reuses them. The auth store and RxPermissions go straight to the
 * activity, while the presenter receives the model, view, error handler, application, image loader
 * and app manager. A component comes only from builder(), which needs both the view and the
 * AppComponent.
 */
package com.selvavia.jxc.di;

import android.app.Application;
import android.content.Context;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.session.AuthStoreFactory;
import com.selvavia.jxc.di.module.SplashContextFactory;
import com.selvavia.jxc.di.module.SplashPermissionsFactory;
import com.selvavia.jxc.contract.StartupContract;
import com.selvavia.jxc.mvp.model.SplashModel;
import com.selvavia.jxc.mvp.model.SplashModelFactory;
import com.selvavia.jxc.mvp.presenter.SplashPresenter;
import com.selvavia.jxc.mvp.presenter.SplashPresenter_Factory;
import com.selvavia.jxc.mvp.ui.activity.SplashActivity;
import com.selvavia.jxc.mvp.ui.activity.SplashActivity_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for one SplashActivity, written by hand like Dagger's: a fresh provider graph per
 * instance, so DoubleCheck-wrapped bindings are single per component.
 */
public final class SplashActivityComponentImpl implements SplashActivityComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<SplashModel> modelProvider;

  private Provider<StartupContract.View2> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Built from the context, and so from the view, then set on the activity through
   * injectAppDataHelper.
   */
  private Provider<AuthStore> authStoreProvider;

  /**
   * Memoised RxPermissions created from the view by SplashPermissionsFactory.
   */
  private Provider<RxPermissions> rxPermissionsProvider;

  private Provider<Context> contextProvider;

  /**
   * One presenter per component, created on the first get, which injectSplashActivity triggers.
   */
  private Provider<SplashPresenter> presenterProvider;

  /**
   * Returns a new builder on each call, so each built component has its own memoised model and
   * presenter.
   */
  public static SplashActivityComponentBuilder builder() {
    return new SplashActivityComponentImplBuilder();
  }

  /**
   * Only build() calls this, after checking that the view and AppComponent are set.
   */
  private SplashActivityComponentImpl(SplashActivityComponentImplBuilder builder) {
    initialize(builder);
  }

  /**
   * Each provider is assigned before any factory that captures it.
   */
  private void initialize(SplashActivityComponentImplBuilder builder) {
    // The AppComponent adapters come first because the model factory and, later, the presenter
    // factory capture them.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.component);
    this.gsonProvider = new GsonProvider(builder.component);
    this.applicationProvider = new ApplicationProvider(builder.component);
    // DoubleCheck makes the first get create the SplashModel and every later get return it.
    this.modelProvider =
        DoubleCheck.provider(
            SplashModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The view becomes a constant provider; build() has already ruled out null.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.component);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.component);
    this.appManagerProvider = new AppManagerProvider(builder.component);
    // The context comes from the view, so it follows viewProvider.
    this.contextProvider = DoubleCheck.provider(SplashContextFactory.create(viewProvider));
    this.authStoreProvider = DoubleCheck.provider(AuthStoreFactory.create(contextProvider));
    // Also captures viewProvider, so it too must follow it; it does not depend on the context or
    // the auth store.
    this.rxPermissionsProvider = DoubleCheck.provider(SplashPermissionsFactory.create(viewProvider));
    // Takes six providers; the raw Provider cast lets the SplashModel provider stand where the
    // factory expects the contract's Model type, and the auth store is not among them.
    this.presenterProvider =
        DoubleCheck.provider(
            SplashPresenter_Factory.create(
                (Provider) modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    // The presenter is set first through the base activity's injector; this get creates it on the
    // first inject and returns the same one afterwards.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    SplashActivity_MembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    // The auth store is memoised, so re-injecting with this component sets the same instance.
    SplashActivity_MembersInjector.injectAppDataHelper(instance, authStoreProvider.get());
    // The application and the error handler come straight from AppComponent through the uncached
    // adapters, checked non-null on each call.
    SplashActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    SplashActivity_MembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  private static final class SplashActivityComponentImplBuilder implements SplashActivityComponentBuilder {
    private AppComponent component;

    private StartupContract.View2 view;

    @Override
    public SplashActivityComponentImplBuilder view(StartupContract.View2 view) {
      // Rejects null at once with NullPointerException, and a later call overwrites the stored
      // view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SplashActivityComponentImplBuilder appComponent(AppComponent appComponent) {
      this.component = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SplashActivityComponent build() {
      // These null checks catch a setter that was never called, and AppComponent is tested before
      // the view.
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(StartupContract.View2.class.getCanonicalName() + " must be set");
      }
      return new SplashActivityComponentImpl(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent component;

    RepositoryManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
      // Forwards to AppComponent on every get without caching, and a null result raises
      // NullPointerException with this message; the remaining adapters work the same way for their
      // own objects.
      return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent component;

    GsonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent component;

    ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent component;

    RxErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent component;

    ImageLoaderProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(component.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent component;

    AppManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(component.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
