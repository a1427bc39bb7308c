/*
 * Supplies a RichengEditActivity with its presenter and an AuthStore, built from a
 * WeatherContract.View2 view and the app-level AppComponent. Data flows from the view to a Context
 * and then to an AuthStore. The AuthStore joins the cached model, the view and the AppComponent
 * services as presenter inputs. DoubleCheck caches the model, Context, AuthStore and presenter per
 * component, so the presenter and the activity hold the same AuthStore. The nested forwarders read
 * app services from AppComponent again on each request.
 */
package com.selvavia.jxc.di;

import android.app.Application;
import android.content.Context;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.session.AuthStoreFactory;
import com.selvavia.jxc.contract.WeatherContract;
import com.selvavia.jxc.di.module.RichengEditContextFactory;
import com.selvavia.jxc.mvp.model.RichengEditModel;
import com.selvavia.jxc.mvp.model.RichengEditModelFactory;
import com.selvavia.jxc.mvp.presenter.RichengEditPresenter;
import com.selvavia.jxc.mvp.presenter.RichengEditPresenter_Factory;
import com.selvavia.jxc.mvp.ui.activity.RichengEditActivity;
import com.selvavia.jxc.mvp.ui.activity.RichengEditActivity_MembersInjector;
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

public final class DaggerRichengEditComponent implements RichengEditComponent {
  /**
   * Derived from the view by RichengEditContextFactory and cached; it is the only input to the
   * AuthStore factory.
   */
  private Provider<Context> contextProvider;

  /**
   * This single cached AuthStore has two consumers, the presenter factory and the activity's
   * injected field.
   */
  private Provider<AuthStore> appHelperProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * The first get() assembles the model from the repository manager, Gson and Application
   * forwarders, and later calls return the same model.
   */
  private Provider<RichengEditModel> richengEditModelProvider;

  /**
   * Fixed provider around the view that the builder accepted as non-null.
   */
  private Provider<WeatherContract.View2> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<RichengEditPresenter> richengEditPresenterProvider;

  /**
   * Builder entry point; both inputs must be supplied before build().
   */
  public static RichengEditComponentBuilder builder() {
    return new DaggerRichengEditComponentBuilder();
  }

  /**
   * Sets the presenter first, then the AuthStore field. Both providers are cached, so calling
   * inject twice on one component yields one presenter and one AuthStore, not two of each.
   */
  private RichengEditActivity injectRichengEditActivity(RichengEditActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, richengEditPresenterProvider.get());
    RichengEditActivity_MembersInjector.injectAppDataHelper(instance, appHelperProvider.get());
    return instance;
  }

  /**
   * Only build() calls this, once both inputs are set.
   */
  private DaggerRichengEditComponent(DaggerRichengEditComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Lines follow dependency order, because each factory stores the provider reference given to it.
   * viewProvider comes before contextProvider, then appHelperProvider, then the presenter factory.
   * A consumer wired before its provider would receive null.
   */
  private void initialize(DaggerRichengEditComponentBuilder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.component);
    this.gsonProvider = new GsonProvider(builder.component);
    this.applicationProvider = new ApplicationProvider(builder.component);
    this.richengEditModelProvider =
        DoubleCheck.provider(
            RichengEditModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.component);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.component);
    this.appManagerProvider = new AppManagerProvider(builder.component);
    this.contextProvider = DoubleCheck.provider(RichengEditContextFactory.create(viewProvider));
    this.appHelperProvider = DoubleCheck.provider(AuthStoreFactory.create(contextProvider));
    // A raw Provider cast lets the model provider fit the factory's parameter type with no
    // compile-time generic check. No AppComponent provider is among the inputs here.
    this.richengEditPresenterProvider =
        DoubleCheck.provider(
            RichengEditPresenter_Factory.create(
                (Provider) richengEditModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                appHelperProvider));
  }

  @Override
  public void inject(RichengEditActivity activity) {
    injectRichengEditActivity(activity);
  }

  /**
   * Setters reject null at once with NullPointerException, and build() raises
   * IllegalStateException for an unset input. Separate build() calls give separate components,
   * each with its own cached presenter and AuthStore.
   */
  private static final class DaggerRichengEditComponentBuilder
      implements RichengEditComponentBuilder {
    private AppComponent component;

    private WeatherContract.View2 view;

    @Override
    public DaggerRichengEditComponentBuilder view(WeatherContract.View2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DaggerRichengEditComponentBuilder appComponent(AppComponent appComponent) {
      this.component = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public RichengEditComponent build() {
      // Evaluated before the view check, so when both are missing the message names AppComponent.
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            WeatherContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerRichengEditComponent(this);
    }
  }

  /**
   * All six forwarders work this way: they keep the AppComponent and call its accessor on every
   * get() without caching. On a null result they throw NullPointerException with the given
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
   * Fed to both the model factory and the presenter factory.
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
   * Only the presenter factory reads this, as with the image loader and app manager forwarders.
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
