/*
 * Wires the register screen's objects for one RegisterActivity from a RegisterContract.View2 view
 * and the app-level AppComponent. The builder collects both inputs, initialize links providers for
 * the model, Context, AuthStore and presenter, and inject hands the presenter to the activity. The
 * six nested classes forward app-wide services from AppComponent on every request. The model,
 * Context, AuthStore and presenter are wrapped in DoubleCheck, so each is built on its first get()
 * and then reused for the life of the component.
 */
package com.selvavia.jxc.di;

import android.app.Application;
import android.content.Context;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.session.AuthStoreFactory;
import com.selvavia.jxc.contract.RegisterContract;
import com.selvavia.jxc.di.module.RegisterContextFactory;
import com.selvavia.jxc.mvp.model.RegisterModel;
import com.selvavia.jxc.mvp.model.RegisterModelFactory;
import com.selvavia.jxc.mvp.presenter.RegisterPresenter;
import com.selvavia.jxc.mvp.presenter.RegisterPresenterFactory;
import com.selvavia.jxc.mvp.ui.activity.RegisterActivity;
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

public final class DaggerRegisterComponent implements RegisterComponent {
  /**
   * Context built from the view by RegisterContextFactory and cached, so AuthStoreFactory always
   * receives the same Context.
   */
  private Provider<Context> contextProvider;

  /**
   * Read only by the presenter factory; unlike some sibling screens, the activity gets no
   * AuthStore field from this component.
   */
  private Provider<AuthStore> appHelperProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * The first get() builds the model from the repository manager, Gson and Application forwarders,
   * and later calls return that same model.
   */
  private Provider<RegisterModel> registerModelProvider;

  /**
   * Constant provider around the builder's view, which was already checked non-null; both the
   * context factory and the presenter factory read it.
   */
  private Provider<RegisterContract.View2> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<AppComponent> appComponentProvider;

  private Provider<RegisterPresenter> registerPresenterProvider;

  /**
   * Entry point; both view(...) and appComponent(...) must be called before build().
   */
  public static RegisterComponentBuilder builder() {
    return new DaggerRegisterComponentBuilder();
  }

  /**
   * Sets the presenter through the base-activity injector. Because the provider is cached, two
   * inject calls on one component yield one RegisterPresenter and one model, not two of each.
   */
  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, registerPresenterProvider.get());
    return instance;
  }

  /**
   * Reached only through build(), which has already rejected missing inputs.
   */
  private DaggerRegisterComponent(DaggerRegisterComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Assignment order follows dependencies, because each factory keeps the provider reference it is
   * handed. viewProvider must come before contextProvider, contextProvider before
   * appHelperProvider, and appHelperProvider before the presenter factory. A consumer wired above
   * its provider would receive null.
   */
  private void initialize(DaggerRegisterComponentBuilder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.component);
    this.gsonProvider = new GsonProvider(builder.component);
    this.applicationProvider = new ApplicationProvider(builder.component);
    this.registerModelProvider =
        DoubleCheck.provider(
            RegisterModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.component);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.component);
    this.appManagerProvider = new AppManagerProvider(builder.component);
    // Wraps the AppComponent itself as a constant provider so the presenter factory can receive it
    // whole.
    this.appComponentProvider = InstanceFactory.create(builder.component);
    this.contextProvider = DoubleCheck.provider(RegisterContextFactory.create(viewProvider));
    this.appHelperProvider = DoubleCheck.provider(AuthStoreFactory.create(contextProvider));
    // The raw cast drops the generic parameter, so the model provider fits the factory's Provider
    // parameter without a compile-time type check.
    this.registerPresenterProvider =
        DoubleCheck.provider(
            RegisterPresenterFactory.create(
                (Provider) registerModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                appComponentProvider,
                appHelperProvider));
  }

  @Override
  public void inject(RegisterActivity activity) {
    injectRegisterActivity(activity);
  }

  /**
   * Each setter throws NullPointerException at once on null input, and build() throws
   * IllegalStateException for any input that was never set. Every build() creates a separate
   * component with its own cached presenter.
   */
  private static final class DaggerRegisterComponentBuilder
      implements RegisterComponentBuilder {
    private AppComponent component;

    private RegisterContract.View2 view;

    @Override
    public DaggerRegisterComponentBuilder view(RegisterContract.View2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DaggerRegisterComponentBuilder appComponent(AppComponent appComponent) {
      this.component = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public RegisterComponent build() {
      // This check runs before the view check, so an empty builder reports AppComponent.
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            RegisterContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterComponent(this);
    }
  }

  /**
   * All six forwarders follow this pattern: they hold the AppComponent and call its accessor on
   * every get(), with no caching. A null result throws NullPointerException with the given
   * message.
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
   * Used by both the model factory and the presenter factory.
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
   * Only the presenter factory reads this, and the same holds for the image loader and app manager
   * forwarders.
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
