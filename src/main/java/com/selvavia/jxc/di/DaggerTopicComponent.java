/*
 * Builds the object graph for one TopicActivity and injects two of its fields, the presenter and
 * an AuthStore. A nested builder requires the AppComponent and a TopicArticleContract.View2. The
 * constructor then wires providers so that app-wide services are read from the AppComponent on
 * demand, while the model, context, AuthStore and presenter are each made at most once per
 * component. Because the AuthStore provider caches, any AuthStore the presenter obtains from it is
 * the same one the activity receives.
 */
package com.selvavia.jxc.di;

import android.app.Application;
import android.content.Context;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.session.AuthStoreFactory;
import com.selvavia.jxc.di.module.ProvidedContextFactory;
import com.selvavia.jxc.contract.TopicArticleContract;
import com.selvavia.jxc.mvp.model.TopicModelFactory;
import com.selvavia.jxc.mvp.presenter.TopicPresenter;
import com.selvavia.jxc.mvp.presenter.TopicPresenterFactory;
import com.selvavia.jxc.mvp.ui.activity.TopicActivity;
import com.selvavia.jxc.mvp.ui.activity.TopicActivity_MembersInjector;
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
 * Component for one TopicActivity: a fresh provider graph per instance, so the DoubleCheck-wrapped
 * model, AuthStore and presenter are single per component.
 */
public final class DaggerTopicComponent implements TopicComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<TopicArticleContract.Model> modelProvider;

  /**
   * Yields the exact View2 given to the builder, for the presenter and for the context factory.
   */
  private Provider<TopicArticleContract.View2> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * One Context per component, made from the view by ProvidedContextFactory.
   */
  private Provider<Context> contextProvider;

  /**
   * Shared by the presenter factory and by inject, and DoubleCheck makes both see one AuthStore
   * per component.
   */
  private Provider<AuthStore> authStoreProvider;

  /**
   * One presenter per component, created on the first inject.
   */
  private Provider<TopicPresenter> presenterProvider;

  /**
   * Callers set view and appComponent on the returned builder, then call build.
   */
  public static TopicComponentBuilder builder() {
    return new DaggerTopicComponentBuilder();
  }

  private DaggerTopicComponent(DaggerTopicComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Each provider is assigned before any factory that captures it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(DaggerTopicComponentBuilder builder) {
    // These adapters only hold the AppComponent reference, and nothing is fetched from it until
    // some factory first calls get().
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.component);
    this.gsonProvider = new GsonProvider(builder.component);
    this.applicationProvider = new ApplicationProvider(builder.component);
    // The module binds the model class as the contract's Model.
    this.modelProvider =
        (Provider) DoubleCheck.provider(
            TopicModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Needs the builder's view, which checkNotNull and build guarantee is non-null.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.component);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.component);
    this.appManagerProvider = new AppManagerProvider(builder.component);
    // Must come after viewProvider, because the context factory receives that field's current
    // value; placed earlier, it would be handed null.
    this.contextProvider = DoubleCheck.provider(ProvidedContextFactory.create(viewProvider));
    // It depends on contextProvider in the same way, so it must stay below that line.
    this.authStoreProvider = DoubleCheck.provider(AuthStoreFactory.create(contextProvider));
    // Assigned last because it captures the model, view, service and AuthStore providers above.
    this.presenterProvider =
        DoubleCheck.provider(
            TopicPresenterFactory.create(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                authStoreProvider));
  }

  @Override
  public void inject(TopicActivity activity) {
    // Sets the presenter first, then the AuthStore. Both providers cache, so calling inject twice
    // on one component gives the same two objects.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    TopicActivity_MembersInjector.injectAppDataHelper(activity, authStoreProvider.get());
  }

  private static final class DaggerTopicComponentBuilder implements TopicComponentBuilder {
    private AppComponent component;

    private TopicArticleContract.View2 view;

    @Override
    public DaggerTopicComponentBuilder view(TopicArticleContract.View2 view) {
      // checkNotNull throws NullPointerException at once, before build ever runs.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DaggerTopicComponentBuilder appComponent(AppComponent appComponent) {
      this.component = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public TopicComponent build() {
      // Checked before the view, so with neither set the exception names AppComponent.
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            TopicArticleContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerTopicComponent(this);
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
      // A null from the AppComponent throws NullPointerException with this message instead of
      // reaching the model factory.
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
