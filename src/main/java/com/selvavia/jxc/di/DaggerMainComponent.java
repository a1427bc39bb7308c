/*
 * Assembles the dependencies for one MainActivity and injects four of its fields: presenter, Gson,
 * AuthStore and error handler. The builder requires an AppComponent and a MainContract.View2, and
 * build() passes it to initialize, which creates each provider in an order where inputs come
 * first. Services owned by the app, including the extras cache, are fetched from the AppComponent
 * through small forwarding providers. Everything the presenter needs is handed to
 * MainPresenter_Factory, and injectMainActivity triggers the lazy creation when the activity is
 * injected.
 */
package com.selvavia.jxc.di;

import android.app.Application;
import android.content.Context;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.session.AuthStoreFactory;
import com.selvavia.jxc.app.session.StoreCache;
import com.selvavia.jxc.app.session.StoreCacheFactory;
import com.selvavia.jxc.di.module.MainContextFactory;
import com.selvavia.jxc.contract.MainContract;
import com.selvavia.jxc.mvp.model.MainModelFactory;
import com.selvavia.jxc.mvp.presenter.MainPresenter;
import com.selvavia.jxc.mvp.presenter.MainPresenter_Factory;
import com.selvavia.jxc.mvp.ui.activity.MainActivity;
import com.selvavia.jxc.mvp.ui.activity.MainActivity_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.cache.Cache;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for one MainActivity: a fresh provider graph per instance, so the DoubleCheck-wrapped
 * model, AuthStore, StoreCache and presenter are single per component; the Cache is the app's
 * extras, shared by every component.
 */
public final class DaggerMainComponent implements MainComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Typed as the contract interface, so the presenter factory receives it without a cast.
   */
  private Provider<MainContract.Model> mainModelProvider;

  private Provider<MainContract.View2> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Supplies AppComponent.extras() as a Cache<String, Object>. Only the presenter receives it.
   */
  private ExtrasProvider extrasProvider;

  private Provider<Context> contextProvider;

  /**
   * Built from the view-derived Context. Both the presenter and the activity's dataManager field
   * get this one instance.
   */
  private Provider<AuthStore> authStoreProvider;

  /**
   * StoreCacheFactory.getInstance() takes no providers, so unlike the others this line does not
   * depend on its position. It is used only by the presenter.
   */
  private Provider<StoreCache> storeCacheProvider;

  /**
   * Its factory takes nine providers and is therefore created after all of them.
   */
  private Provider<MainPresenter> mainPresenterProvider;

  public static MainComponentBuilder builder() {
    return new DaggerMainComponentBuilder();
  }

  private DaggerMainComponent(DaggerMainComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Each provider is assigned before any factory that captures it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(DaggerMainComponentBuilder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.component);
    this.gsonProvider = new GsonProvider(builder.component);
    this.applicationProvider = new ApplicationProvider(builder.component);
    // MainModule binds MainModel as MainContract.Model.
    this.mainModelProvider =
        (Provider) DoubleCheck.provider(
            MainModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The view is needed before contextProvider, which is derived from it.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.component);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.component);
    this.appManagerProvider = new AppManagerProvider(builder.component);
    this.extrasProvider = new ExtrasProvider(builder.component);
    // Must come before authStoreProvider, which captures this field's value when it is created.
    this.contextProvider = DoubleCheck.provider(MainContextFactory.create(viewProvider));
    this.authStoreProvider = DoubleCheck.provider(AuthStoreFactory.create(contextProvider));
    this.storeCacheProvider = DoubleCheck.provider(StoreCacheFactory.getInstance());
    this.mainPresenterProvider =
        DoubleCheck.provider(
            MainPresenter_Factory.create(
                mainModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                authStoreProvider,
                storeCacheProvider,
                extrasProvider));
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    // The presenter is requested first, which builds the model and, through the Context, the
    // AuthStore. The AuthStore get() two lines below then returns the cached object.
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    // Gson and the error handler come from plain forwarding providers. The activity gets whatever
    // the AppComponent returns at inject time.
    MainActivity_MembersInjector.injectGson(instance, gsonProvider.get());
    MainActivity_MembersInjector.injectDataManager(instance, authStoreProvider.get());
    MainActivity_MembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  private static final class DaggerMainComponentBuilder implements MainComponentBuilder {
    private AppComponent component;

    private MainContract.View2 view;

    @Override
    public DaggerMainComponentBuilder view(MainContract.View2 view) {
      // Null is rejected immediately with NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DaggerMainComponentBuilder appComponent(AppComponent appComponent) {
      this.component = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MainComponent build() {
      // build() fails with IllegalStateException naming the first missing value, checking the
      // AppComponent before the view.
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            MainContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }
  }

  /**
   * Each reads from the AppComponent on every get(), with no caching.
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

  /**
   * Follows the same forwarding pattern as the providers above. Its result is passed on only to
   * the presenter.
   */
  private static class ExtrasProvider implements Provider<Cache<String, Object>> {
    private final AppComponent component;

    ExtrasProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Cache<String, Object> get() {
      return Preconditions.checkNotNull(component.extras(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
