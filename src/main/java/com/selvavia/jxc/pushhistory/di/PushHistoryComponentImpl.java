/*
 * Assembles the dependency graph for PushHistoryActivity. The Builder collects a
 * PushContract.View2 and an AppComponent. initialize() turns them into providers, and inject()
 * sets the activity's presenter and data manager. App-wide objects come from AppComponent through
 * small nested providers, which call AppComponent on every get() and reject null. The model,
 * Context, AuthStore and presenter are wrapped in DoubleCheck, so each is built once per component
 * and shared. initialize() must assign providers before any later provider uses them as arguments.
 */
package com.selvavia.jxc.pushhistory.di;

import android.app.Application;
import android.content.Context;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.session.AuthStoreFactory;
import com.selvavia.jxc.mvp.contract.push.PushContract;
import com.selvavia.jxc.mvp.model.push.PushHistoryActivityModel;
import com.selvavia.jxc.mvp.model.push.PushHistoryActivityModel_Factory;
import com.selvavia.jxc.mvp.presenter.push.PushHistoryPresenter;
import com.selvavia.jxc.mvp.presenter.push.PushHistoryPresenter_Factory;
import com.selvavia.jxc.mvp.ui.activity.push.PushHistoryActivity;
import com.selvavia.jxc.mvp.ui.activity.push.PushHistoryActivity_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PushHistoryComponentImpl implements PushHistoryComponent {
  /**
   * The nested providers store only the AppComponent and cache nothing.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * DoubleCheck-wrapped, so the presenter always receives a single model built from the repository
   * manager, Gson and Application.
   */
  private Provider<PushHistoryActivityModel> pushHistoryModelProvider;

  /**
   * Returns the same view object passed to the Builder on every call.
   */
  private Provider<PushContract.View2> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * One AuthStore per component, shared between the presenter and the activity's data manager.
   */
  private Provider<AuthStore> appConfigProvider;

  /**
   * Assigned while appConfigProvider is being built, as the Context source for AuthStore.
   */
  private Provider<Context> contextProvider;

  private Provider<PushHistoryPresenter> presenterProvider;

  /**
   * Private, so only Builder.build() creates instances, after both inputs have been checked.
   */
  private PushHistoryComponentImpl(Builder builder) {

    initialize(builder);
  }

  public static PushHistoryComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider =
        new GsonProvider(builder.appComponent);
    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);
    // Needs the three AppComponent providers above, so it must come after them.
    this.pushHistoryModelProvider =
        DoubleCheck.provider(PushHistoryActivityModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);
    // The nested assignment creates the cached Context provider from viewProvider, stores it in
    // contextProvider, and feeds it to AuthStoreFactory in one expression.
    this.appConfigProvider =
        DoubleCheck.provider(AuthStoreFactory.create(contextProvider =
            DoubleCheck.provider(ActivityContextFactory.create(viewProvider))));
    // Runs last because every provider it receives must already be assigned; a provider that was
    // still null here would be passed in as null.
    this.presenterProvider =
        DoubleCheck.provider(PushHistoryPresenter_Factory.create((Provider) pushHistoryModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, appConfigProvider));
  }

  @Override
  public void inject(PushHistoryActivity activity) {
    injectActivity(activity);
  }

  /**
   * The first presenterProvider.get() also builds the model and the AuthStore. The following
   * appConfigProvider.get() then returns that same AuthStore, so the activity and the presenter
   * share one instance.
   */
  private PushHistoryActivity injectActivity(PushHistoryActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    PushHistoryActivity_MembersInjector.injectDataManager(instance, appConfigProvider.get());
    return instance;
  }

  /**
   * Each get() asks AppComponent again; a null answer throws NullPointerException with this
   * message.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two required inputs; each setter returns this for chaining.
   */
  private static final class Builder implements PushHistoryComponent.Builder {
    private PushContract.View2 view;

    private AppComponent appComponent;

    @Override
    public Builder view(PushContract.View2 view) {
      // A null view is rejected at once with a NullPointerException rather than at build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PushHistoryComponent build() {
      // Checks the AppComponent first: calling build() after setting only view(...) throws
      // IllegalStateException naming AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(PushContract.View2.class.getCanonicalName() + " must be set");
      }
      return new PushHistoryComponentImpl(this);
    }
  }
}
