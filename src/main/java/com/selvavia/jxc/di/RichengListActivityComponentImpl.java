/*
 * Builds the provider graph for one RichengListActivity. Adapter providers read shared objects
 * from AppComponent on each get, the model, context, auth store and presenter are
 * DoubleCheck-memoised, and the view is a fixed instance. initialize turns the builder's
 * AppComponent and view into these providers, so each factory receives providers that are already
 * built. inject then hands the presenter and auth-store providers to the generated members
 * injector. builder() must be given both the view and the AppComponent, or build throws
 * IllegalStateException.
 */
package com.selvavia.jxc.di;

import android.app.Application;
import android.content.Context;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.session.AuthStoreFactory;
import com.selvavia.jxc.contract.RichengContract;
import com.selvavia.jxc.di.module.RichengListContextFactory;
import com.selvavia.jxc.mvp.model.RichengListModel;
import com.selvavia.jxc.mvp.model.RichengListModelFactory;
import com.selvavia.jxc.mvp.presenter.RichengListPresenter;
import com.selvavia.jxc.mvp.presenter.RichengListPresenter_Factory;
import com.selvavia.jxc.mvp.ui.activity.RichengListActivity;
import com.selvavia.jxc.mvp.ui.activity.RichengListActivity_MembersInjector;
import com.google.gson.Gson;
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
 * Component for one RichengListActivity; DoubleCheck bindings are single per built component.
 */
public final class RichengListActivityComponentImpl implements RichengListActivityComponent {
  /**
   * Memoised context derived from the view; the auth store is built from it.
   */
  private Provider<Context> contextProvider;

  private Provider<AuthStore> authStoreProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * RichengListModelFactory is wrapped in DoubleCheck, so the first get creates the model and
   * later calls return that same instance.
   */
  private Provider<RichengListModel> modelProvider;

  private Provider<RichengContract.View2> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * One presenter per component, built from the model, view, error handler, application, image
   * loader, app manager and auth store providers.
   */
  private Provider<RichengListPresenter> presenterProvider;

  /**
   * Returns a fresh builder on each call, so each built component has its own memoised model and
   * presenter.
   */
  public static RichengListActivityComponent.RichengListActivityComponentBuilder builder() {
    return new Builder();
  }

  private RichengListActivity injectRichengListActivity(RichengListActivity instance) {
    // A new members injector is made on each call, but the providers are memoised, so injecting
    // twice with this component sets the same presenter and auth store.
    RichengListActivity_MembersInjector.create(presenterProvider, authStoreProvider).injectMembers(instance);
    return instance;
  }

  private RichengListActivityComponentImpl(Builder builder) {
    initialize(builder);
  }

  private void initialize(Builder builder) {
    // These adapters hold the AppComponent and do not cache, and they must exist before the model
    // factory captures them.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.component);
    this.gsonProvider = new GsonProvider(builder.component);
    this.applicationProvider = new ApplicationProvider(builder.component);
    this.modelProvider =
        DoubleCheck.provider(
            RichengListModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The view is wrapped as a constant provider; build has already rejected a null view.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.component);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.component);
    this.appManagerProvider = new AppManagerProvider(builder.component);
    // Must come after viewProvider is assigned, because the factory captures the field's current
    // value here and would capture null if this ran earlier.
    this.contextProvider = DoubleCheck.provider(RichengListContextFactory.create(viewProvider));
    // Depends on contextProvider, so it is assigned right after it; the presenter below needs
    // both.
    this.authStoreProvider = DoubleCheck.provider(AuthStoreFactory.create(contextProvider));
    // The raw Provider cast passes the model provider where the factory expects the contract's
    // Model type.
    this.presenterProvider =
        DoubleCheck.provider(
            RichengListPresenter_Factory.create(
                (Provider) modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                authStoreProvider));
  }

  @Override
  public void inject(RichengListActivity activity) {
    injectRichengListActivity(activity);
  }

  private static final class Builder implements RichengListActivityComponent.RichengListActivityComponentBuilder {
    private AppComponent component;

    private RichengContract.View2 view;

    @Override
    public Builder view(RichengContract.View2 view) {
      // checkNotNull throws NullPointerException at once for null, and calling view again replaces
      // the earlier value.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.component = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public RichengListActivityComponent build() {
      // Catches a setter that was never called, since each setter already rejects null;
      // AppComponent is checked first, so when both are missing the message names AppComponent.
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(RichengContract.View2.class.getCanonicalName() + " must be set");
      }
      return new RichengListActivityComponentImpl(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent component;

    RepositoryManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
      // Reads repositoryManager from AppComponent on every get and throws NullPointerException
      // with this message if it returns null; each adapter provider below follows the same pattern
      // for its own object.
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
