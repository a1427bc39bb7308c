/*
 * Builds the object graph for one WxBindActivity and injects its presenter and a DialogManager. A
 * nested builder requires the AppComponent and an AccountContract.View2. The constructor then
 * wires providers so that app-wide services come from the AppComponent on demand, while the model,
 * context, AuthStore, DialogManager and presenter are each made at most once per component. The
 * AuthStore and the DialogManager are both built from the same cached Context. The DialogManager
 * goes only to the activity, while the AuthStore goes only to the presenter factory.
 */
package com.selvavia.jxc.di;

import android.app.Application;
import android.content.Context;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.session.AuthStoreFactory;
import com.selvavia.jxc.app.ui.DialogManager;
import com.selvavia.jxc.app.ui.UiHelperFactory;
import com.selvavia.jxc.di.module.WxBindContextFactory;
import com.selvavia.jxc.contract.AccountContract;
import com.selvavia.jxc.mvp.model.WxBindModel;
import com.selvavia.jxc.mvp.model.WxBindModelFactory;
import com.selvavia.jxc.mvp.presenter.WxBindPresenter;
import com.selvavia.jxc.mvp.presenter.WxBindPresenterFactory;
import com.selvavia.jxc.mvp.ui.activity.WxBindActivity;
import com.selvavia.jxc.mvp.ui.activity.WxBindActivity_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for one WxBindActivity, written by hand like Dagger's: a fresh provider graph per
 * instance, so DoubleCheck-wrapped bindings are single per component.
 */
public final class DaggerWxBindComponent implements WxBindComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached per component, and the presenter factory receives it as a raw Provider.
   */
  private Provider<WxBindModel> modelProvider;

  /**
   * Yields the exact View2 given to the builder, feeding both the presenter and the context
   * factory.
   */
  private Provider<AccountContract.View2> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Handed only to the presenter factory, not injected into the activity.
   */
  private Provider<AuthStore> authStoreProvider;

  /**
   * One DialogManager per component from UiHelperFactory, injected into the activity's appUiHelper
   * field.
   */
  private Provider<DialogManager> uiHelperProvider;

  private Provider<Context> contextProvider;

  /**
   * One presenter per component, created on the first inject.
   */
  private Provider<WxBindPresenter> presenterProvider;

  /**
   * Callers set view and appComponent on the returned builder, then call build.
   */
  public static WxBindComponentBuilder builder() {
    return new DaggerWxBindComponentBuilder();
  }

  /**
   * Only the builder calls this, after checking both inputs, so initialize never sees a null
   * dependency.
   */
  private DaggerWxBindComponent(DaggerWxBindComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Each provider is assigned before any factory that captures it.
   */
  private void initialize(DaggerWxBindComponentBuilder builder) {
    // These adapters only keep the AppComponent reference, and nothing is read from it until a
    // factory first calls get().
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.component);
    this.gsonProvider = new GsonProvider(builder.component);
    this.applicationProvider = new ApplicationProvider(builder.component);
    // The first get() constructs the model and keeps it. Later calls return the same instance,
    // with DoubleCheck locking around the first creation.
    this.modelProvider =
        DoubleCheck.provider(
            WxBindModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.component);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.component);
    this.appManagerProvider = new AppManagerProvider(builder.component);
    // The context comes from the view, so it follows viewProvider.
    this.contextProvider = DoubleCheck.provider(WxBindContextFactory.create(viewProvider));
    // Both this line and the next read contextProvider's current value, so each must stay below
    // its assignment or it would capture null.
    this.authStoreProvider = DoubleCheck.provider(AuthStoreFactory.create(contextProvider));
    // Shares the single cached Context with the AuthStore, so both rest on one object.
    this.uiHelperProvider = DoubleCheck.provider(UiHelperFactory.create(contextProvider));
    // Assigned last because it captures every provider it needs from above, and the DialogManager
    // is not among them.
    this.presenterProvider =
        DoubleCheck.provider(
            WxBindPresenterFactory.create(
                (Provider) modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                authStoreProvider));
  }

  @Override
  public void inject(WxBindActivity activity) {
    injectWxBindActivity(activity);
  }

  private WxBindActivity injectWxBindActivity(WxBindActivity instance) {
    // Sets the presenter first, then the DialogManager. Both are cached, so a second inject on one
    // component sets the same two objects again.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    WxBindActivity_MembersInjector.injectAppUiHelper(instance, uiHelperProvider.get());
    return instance;
  }

  private static final class DaggerWxBindComponentBuilder implements WxBindComponentBuilder {
    private AppComponent component;

    private AccountContract.View2 view;

    @Override
    public DaggerWxBindComponentBuilder view(AccountContract.View2 view) {
      // checkNotNull throws NullPointerException at once for a null view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DaggerWxBindComponentBuilder appComponent(AppComponent appComponent) {
      this.component = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public WxBindComponent build() {
      // Checked before the view, so if neither setter was called the exception names AppComponent.
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(AccountContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerWxBindComponent(this);
    }
  }

  /**
   * Each get() calls component.repositoryManager() again, without caching; a null result throws
   * NullPointerException with this message rather than reaching the model.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent component;

    RepositoryManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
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

  /**
   * Same pattern: the error handler is looked up on the AppComponent at every get().
   */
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
