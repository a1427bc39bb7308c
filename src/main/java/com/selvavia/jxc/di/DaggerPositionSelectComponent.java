/*
 * Builds the object graph for the PositionSelectActivity and injects only its presenter. The
 * builder needs the AppComponent and a ListDataContract.View2, and build() throws
 * IllegalStateException if either is missing. initialize wires adapters over the AppComponent and
 * caches the model. It derives a context from the view and then an AuthStore from that context,
 * and passes all of these to the presenter factory. The activity receives only the presenter; the
 * model, context and AuthStore are reached through the presenter's dependencies.
 */
package com.selvavia.jxc.di;

import android.app.Application;
import android.content.Context;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.session.AuthStoreFactory;
import com.selvavia.jxc.di.module.PositionSelectContextFactory;
import com.selvavia.jxc.contract.ListDataContract;
import com.selvavia.jxc.mvp.model.PositionSelectModel;
import com.selvavia.jxc.mvp.model.PositionSelectModelFactory;
import com.selvavia.jxc.mvp.presenter.PositionSelectPresenter;
import com.selvavia.jxc.mvp.presenter.PositionSelectPresenter_Factory;
import com.selvavia.jxc.mvp.ui.activity.PositionSelectActivity;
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
 * Component for one PositionSelectActivity, written by hand like Dagger's: a fresh provider graph per
 * instance, so DoubleCheck-wrapped bindings are single per component.
 */
public final class DaggerPositionSelectComponent implements PositionSelectComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Concrete model type, cached per component; its provider is cast when given to the presenter
   * factory.
   */
  private Provider<PositionSelectModel> modelProvider;

  /**
   * Returns the View2 given to the builder on every get().
   */
  private Provider<ListDataContract.View2> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Cached, and used only by the presenter factory in this component.
   */
  private Provider<AuthStore> authStoreProvider;

  /**
   * Declared after authStoreProvider but assigned before it, because the AuthStore factory
   * captures it.
   */
  private Provider<Context> contextProvider;

  private Provider<PositionSelectPresenter> presenterProvider;

  /**
   * Returns a new builder. Each component it builds has its own model, context, AuthStore and
   * presenter.
   */
  public static PositionSelectComponentBuilder builder() {
    return new DaggerPositionSelectComponentBuilder();
  }

  /**
   * Private so that only build(), after its null checks, can create a component.
   */
  private DaggerPositionSelectComponent(DaggerPositionSelectComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Each provider is assigned before any factory that captures it.
   */
  private void initialize(DaggerPositionSelectComponentBuilder builder) {
    // The app-level adapters come first because the model factory captures them.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.component);
    this.gsonProvider = new GsonProvider(builder.component);
    this.applicationProvider = new ApplicationProvider(builder.component);
    // Cached, so the model is built once, on the presenter's first creation.
    this.modelProvider =
        DoubleCheck.provider(
            PositionSelectModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.component);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.component);
    this.appManagerProvider = new AppManagerProvider(builder.component);
    // The context comes from the view, so it follows viewProvider.
    this.contextProvider = DoubleCheck.provider(PositionSelectContextFactory.create(viewProvider));
    // Built from the cached context, so its factory receives one context instance per component.
    this.authStoreProvider = DoubleCheck.provider(AuthStoreFactory.create(contextProvider));
    // The raw Provider cast passes the concrete model provider where the factory's parameter has
    // another generic type; generics are erased, so the cast does nothing at run time. The seven
    // providers go to the factory in this order.
    this.presenterProvider =
        DoubleCheck.provider(
            PositionSelectPresenter_Factory.create(
                (Provider) modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                authStoreProvider));
  }

  @Override
  public void inject(PositionSelectActivity activity) {
    // Delegates to the private injector and ignores the instance it returns.
    injectPositionSelectActivity(activity);
  }

  private PositionSelectActivity injectPositionSelectActivity(PositionSelectActivity instance) {
    // The first get() builds the model, context, AuthStore and presenter. A repeated inject on the
    // same component sets the same presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private static final class DaggerPositionSelectComponentBuilder implements PositionSelectComponentBuilder {
    private AppComponent component;

    private ListDataContract.View2 view;

    @Override
    public DaggerPositionSelectComponentBuilder view(ListDataContract.View2 view) {
      // A null view fails here at once with a NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DaggerPositionSelectComponentBuilder appComponent(AppComponent appComponent) {
      // Stores the component that every adapter reads. A later call replaces it.
      this.component = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PositionSelectComponent build() {
      // Checked in this order, so when both inputs are missing the error names AppComponent.
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ListDataContract.View2.class.getCanonicalName() + " must be set");
      }
      // Each build() call makes a separate component. The component copies the builder's values,
      // so later builder calls do not affect it.
      return new DaggerPositionSelectComponent(this);
    }
  }

  /**
   * Adapts one AppComponent accessor to a Provider. Each get() calls the accessor again, with no
   * caching, and throws a NullPointerException with the message if it returns null. The adapters
   * below work the same way.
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
}
