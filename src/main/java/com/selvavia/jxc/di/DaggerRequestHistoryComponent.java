/*
 * Builds the request-history screen's dependencies for a RequestHistoryActivity from a
 * BuhuoContract.View2 view and the app-level AppComponent. initialize chains providers from the
 * view to a Context, then to an AuthStore, and on into the presenter, next to a model built from
 * AppComponent's repository manager, Gson and Application. inject then sets two activity fields,
 * the presenter and the AuthStore. Since DoubleCheck caches the AuthStore, the activity and the
 * presenter receive the same object. The six nested classes forward app services from AppComponent
 * without caching.
 */
package com.selvavia.jxc.di;

import android.app.Application;
import android.content.Context;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.session.AuthStoreFactory;
import com.selvavia.jxc.contract.BuhuoContract;
import com.selvavia.jxc.di.module.RequestHistoryContextFactory;
import com.selvavia.jxc.mvp.model.RequestHistoryModel;
import com.selvavia.jxc.mvp.model.RequestHistoryModelFactory;
import com.selvavia.jxc.mvp.presenter.RequestHistoryPresenter;
import com.selvavia.jxc.mvp.presenter.RequestHistoryPresenter_Factory;
import com.selvavia.jxc.mvp.ui.activity.RequestHistoryActivity;
import com.selvavia.jxc.mvp.ui.activity.RequestHistoryActivity_MembersInjector;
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

public final class DaggerRequestHistoryComponent implements RequestHistoryComponent {
  /**
   * Context derived from the view by RequestHistoryContextFactory and cached, so AuthStoreFactory
   * is always fed the same Context.
   */
  private Provider<Context> contextProvider;

  /**
   * Has two consumers, the presenter factory and the activity's injected field, and DoubleCheck
   * gives both the single AuthStore of this component.
   */
  private Provider<AuthStore> appHelperProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached model: its first get() pulls from the three AppComponent forwarders, and every later
   * get() returns that same instance.
   */
  private Provider<RequestHistoryModel> requestHistoryModelProvider;

  /**
   * Constant provider holding the builder's view, which was already checked non-null.
   */
  private Provider<BuhuoContract.View2> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<RequestHistoryPresenter> requestHistoryPresenterProvider;

  /**
   * Starting point; view(...) and appComponent(...) must both be set before build().
   */
  public static RequestHistoryComponentBuilder builder() {
    return new DaggerRequestHistoryComponentBuilder();
  }

  /**
   * Both values come from cached providers. For example, a first inject builds one presenter and
   * one AuthStore, and a second inject on the same component reuses both.
   */
  private RequestHistoryActivity injectRequestHistoryActivity(RequestHistoryActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, requestHistoryPresenterProvider.get());
    RequestHistoryActivity_MembersInjector.injectAppDataHelper(instance, appHelperProvider.get());
    return instance;
  }

  /**
   * Only reachable from build(), after both inputs have passed the null checks.
   */
  private DaggerRequestHistoryComponent(DaggerRequestHistoryComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Assignment order is dependency order, because a factory keeps the provider reference it is
   * given. viewProvider must exist before contextProvider, contextProvider before
   * appHelperProvider, and appHelperProvider before the presenter factory. Placing a line after
   * its consumer would hand that factory null.
   */
  private void initialize(DaggerRequestHistoryComponentBuilder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.component);
    this.gsonProvider = new GsonProvider(builder.component);
    this.applicationProvider = new ApplicationProvider(builder.component);
    this.requestHistoryModelProvider =
        DoubleCheck.provider(
            RequestHistoryModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.component);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.component);
    this.appManagerProvider = new AppManagerProvider(builder.component);
    this.contextProvider = DoubleCheck.provider(RequestHistoryContextFactory.create(viewProvider));
    this.appHelperProvider = DoubleCheck.provider(AuthStoreFactory.create(contextProvider));
    // The raw cast drops the generic parameter, so the model provider fits the factory's Provider
    // type without a compile-time check. Unlike the register screen, no AppComponent provider is
    // passed here.
    this.requestHistoryPresenterProvider =
        DoubleCheck.provider(
            RequestHistoryPresenter_Factory.create(
                (Provider) requestHistoryModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                appHelperProvider));
  }

  @Override
  public void inject(RequestHistoryActivity activity) {
    injectRequestHistoryActivity(activity);
  }

  /**
   * Each setter rejects null immediately with NullPointerException, and build() throws
   * IllegalStateException for any input never set. Every build() yields a fresh component with its
   * own cached presenter and AuthStore.
   */
  private static final class DaggerRequestHistoryComponentBuilder
      implements RequestHistoryComponentBuilder {
    private AppComponent component;

    private BuhuoContract.View2 view;

    @Override
    public DaggerRequestHistoryComponentBuilder view(BuhuoContract.View2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DaggerRequestHistoryComponentBuilder appComponent(AppComponent appComponent) {
      this.component = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public RequestHistoryComponent build() {
      // Tested before the view, so when neither input is set the error names AppComponent.
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            BuhuoContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerRequestHistoryComponent(this);
    }
  }

  /**
   * The other five classes below share this forwarding shape: each keeps the AppComponent and
   * calls its accessor on every get(), caching nothing. A null return raises NullPointerException
   * with the given message.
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

  /**
   * Consumed by both the model factory and the presenter factory.
   */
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
   * Read only by the presenter factory, as are the image loader and app manager forwarders.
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
