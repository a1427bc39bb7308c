/*
 * Builds the object graph for one DeliveryEditActivity. A nested builder collects the AppComponent
 * and a GoodsManageContract.View2, checks both, and constructs this class, whose initialize wires
 * the providers. App-wide services are read from the AppComponent each time a provider is asked,
 * while the model, context, AuthStore and presenter are each made at most once per instance, on
 * first use. inject sets the activity's presenter and its appDataHelper, and appDataHelper is the
 * same cached AuthStore whose provider the presenter factory was given.
 */
package com.selvavia.jxc.di;

import android.app.Application;
import android.content.Context;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.session.AuthStoreFactory;
import com.selvavia.jxc.contract.GoodsManageContract;
import com.selvavia.jxc.di.module.DeliveryEditContextFactory;
import com.selvavia.jxc.mvp.model.DeliveryEditModel;
import com.selvavia.jxc.mvp.model.DeliveryEditModelFactory;
import com.selvavia.jxc.mvp.presenter.DeliveryEditPresenter;
import com.selvavia.jxc.mvp.presenter.DeliveryEditPresenter_Factory;
import com.selvavia.jxc.mvp.ui.activity.DeliveryEditActivity;
import com.selvavia.jxc.mvp.ui.activity.DeliveryEditActivity_MembersInjector;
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
 * Component for one DeliveryEditActivity; DoubleCheck bindings are single per built component.
 */
public final class DeliveryComponentBuilder implements DeliveryEditComponent {
  /**
   * Built from the view by DeliveryEditContextFactory and cached, so one Context serves the
   * AuthStore provider.
   */
  private Provider<Context> contextProvider;

  /**
   * Yields one AuthStore per instance, shared by the presenter factory and the activity's
   * appDataHelper field.
   */
  private Provider<AuthStore> appHelperProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached per instance and passed to the presenter factory as a raw Provider.
   */
  private Provider<DeliveryEditModel> deliveryEditModelProvider;

  /**
   * Yields the exact View2 from the builder, for the presenter and for the context factory.
   */
  private Provider<GoodsManageContract.View2> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * One presenter per instance, created on the first inject.
   */
  private Provider<DeliveryEditPresenter> deliveryEditPresenterProvider;

  /**
   * Callers set view and appComponent on the returned builder, then call build.
   */
  public static DeliveryEditComponentBuilder builder() {
    return new DaggerDeliveryEditComponentBuilder();
  }

  /**
   * Sets the presenter first, then the AuthStore. Both providers cache, so a second inject on the
   * same instance sets the same two objects.
   */
  private DeliveryEditActivity injectDeliveryEditActivity(DeliveryEditActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, deliveryEditPresenterProvider.get());
    DeliveryEditActivity_MembersInjector.injectAppDataHelper(instance, appHelperProvider.get());
    return instance;
  }

  /**
   * Only the nested builder calls this, after checking that both inputs are set.
   */
  private DeliveryComponentBuilder(DaggerDeliveryEditComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Order matters here. Each factory receives provider fields by their current value, so a field
   * must be assigned before any factory that takes it: the context follows the view, the AuthStore
   * follows the context, and the presenter comes last.
   */
  private void initialize(DaggerDeliveryEditComponentBuilder builder) {
    // These adapters only keep the AppComponent reference, and nothing is read from it until a
    // factory first calls get().
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.component);
    this.gsonProvider = new GsonProvider(builder.component);
    this.applicationProvider = new ApplicationProvider(builder.component);
    // The first get() constructs the model and keeps it. Later calls return the same instance, as
    // DoubleCheck locks around the first creation.
    this.deliveryEditModelProvider =
        DoubleCheck.provider(
            DeliveryEditModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.component);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.component);
    this.appManagerProvider = new AppManagerProvider(builder.component);
    this.contextProvider = DoubleCheck.provider(DeliveryEditContextFactory.create(viewProvider));
    this.appHelperProvider = DoubleCheck.provider(AuthStoreFactory.create(contextProvider));
    this.deliveryEditPresenterProvider =
        DoubleCheck.provider(
            DeliveryEditPresenter_Factory.create(
                (Provider) deliveryEditModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                appHelperProvider));
  }

  @Override
  public void inject(DeliveryEditActivity activity) {
    // The first call creates the presenter and the AuthStore, and later calls reuse them.
    injectDeliveryEditActivity(activity);
  }

  private static final class DaggerDeliveryEditComponentBuilder
      implements DeliveryEditComponentBuilder {
    private AppComponent component;

    private GoodsManageContract.View2 view;

    @Override
    public DaggerDeliveryEditComponentBuilder view(GoodsManageContract.View2 view) {
      // checkNotNull throws NullPointerException at once for a null view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DaggerDeliveryEditComponentBuilder appComponent(AppComponent appComponent) {
      this.component = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public DeliveryEditComponent build() {
      // Checked before the view, so with neither set the exception names AppComponent.
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            GoodsManageContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DeliveryComponentBuilder(this);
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
