/*
 * Builds the object graph for a news list screen and injects its presenter and AuthStore. The
 * builder needs the AppComponent and an ArticleContract.View2, and build() throws
 * IllegalStateException if either is missing. initialize wires adapters over the AppComponent and
 * wraps the view as a constant. It then derives a context from the view and an AuthStore from that
 * context, and joins these into a cached presenter. No object is created until inject calls get()
 * on the presenter and AuthStore providers.
 */
package com.selvavia.jxc.di;

import android.app.Application;
import android.content.Context;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.session.AuthStoreFactory;
import com.selvavia.jxc.di.module.NewsListContextFactory;
import com.selvavia.jxc.contract.ArticleContract;
import com.selvavia.jxc.mvp.model.NewsListModelFactory;
import com.selvavia.jxc.mvp.presenter.NewsListPresenter;
import com.selvavia.jxc.mvp.presenter.NewsListPresenterFactory;
import com.selvavia.jxc.mvp.ui.activity.NewsListActivity;
import com.selvavia.jxc.mvp.ui.activity.NewsListActivity_MembersInjector;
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
 * Component for one NewsListActivity: a fresh provider graph per instance, so the DoubleCheck-wrapped
 * model, AuthStore and presenter are single per component.
 */
public final class DaggerNewsListComponent implements NewsListComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Typed as the contract's Model rather than a concrete class, which is why its assignment needs
   * an unchecked cast.
   */
  private Provider<ArticleContract.Model> modelProvider;

  /**
   * Returns the View2 given to the builder on every get().
   */
  private Provider<ArticleContract.View2> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Cached, so every AuthStore built in this component comes from one context.
   */
  private Provider<Context> contextProvider;

  /**
   * Cached: the presenter factory and inject both read from this provider, so they get one
   * AuthStore instance.
   */
  private Provider<AuthStore> authStoreProvider;

  private Provider<NewsListPresenter> presenterProvider;

  /**
   * Returns a fresh builder. Each component it builds has its own model, context, AuthStore and
   * presenter.
   */
  public static NewsListComponentBuilder builder() {
    return new DaggerNewsListComponentBuilder();
  }

  /**
   * Private so that only build(), after its null checks, can create a component.
   */
  private DaggerNewsListComponent(DaggerNewsListComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Each provider is assigned before any factory that captures it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(DaggerNewsListComponentBuilder builder) {
    // The app-level adapters come first because the model factory captures them.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.component);
    this.gsonProvider = new GsonProvider(builder.component);
    this.applicationProvider = new ApplicationProvider(builder.component);
    // The module binds the model class as the contract's Model.
    this.modelProvider =
        (Provider) DoubleCheck.provider(
            NewsListModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the builder's view so that factories can capture it like any other provider.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.component);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.component);
    this.appManagerProvider = new AppManagerProvider(builder.component);
    // The context factory reads the view, so viewProvider has to be set before this line.
    this.contextProvider = DoubleCheck.provider(NewsListContextFactory.create(viewProvider));
    this.authStoreProvider = DoubleCheck.provider(AuthStoreFactory.create(contextProvider));
    // modelProvider already has the contract's Model type, so it needs no cast here. The seven
    // providers go to the factory in this order.
    this.presenterProvider =
        DoubleCheck.provider(
            NewsListPresenterFactory.create(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                authStoreProvider));
  }

  @Override
  public void inject(NewsListActivity activity) {
    // The first call builds the model, context, AuthStore and presenter. A second inject on the
    // same component reuses all of them.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    // Injects the same cached AuthStore the presenter factory was given.
    NewsListActivity_MembersInjector.injectAppDataHelper(activity, authStoreProvider.get());
  }

  private static final class DaggerNewsListComponentBuilder implements NewsListComponentBuilder {
    private AppComponent component;

    private ArticleContract.View2 view;

    @Override
    public DaggerNewsListComponentBuilder view(ArticleContract.View2 view) {
      // A null view fails here at once with a NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DaggerNewsListComponentBuilder appComponent(AppComponent appComponent) {
      // Stores the component that all adapters read. Null is rejected, and a later call replaces
      // it.
      this.component = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public NewsListComponent build() {
      // Checked in this order, so when both inputs are missing the error names AppComponent.
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            ArticleContract.View2.class.getCanonicalName() + " must be set");
      }
      // Each build() call makes a new component with separate caches. The component copies what it
      // needs, so later builder calls do not affect it.
      return new DaggerNewsListComponent(this);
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
      // Throws a NullPointerException with this message when the AppComponent returns null. The
      // adapters below do the same for their own accessor.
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
