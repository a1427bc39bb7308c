/*
 * Assembles the password-reset screen for a ResetPasswordActivity from a PasswordContract.View2
 * view and the app-level AppComponent. One chain feeds the presenter: a cached model built from
 * AppComponent's repository manager, Gson and Application, together with the view, the app
 * services and the AppComponent itself. A separate chain turns the view into a Context and then
 * into a DialogManager through UiHelperFactory, and only the activity uses that DialogManager.
 * inject sets both the presenter and the DialogManager on the activity, and DoubleCheck caches
 * each one per component.
 */
package com.selvavia.jxc.di;

import android.app.Application;
import android.content.Context;

import com.selvavia.jxc.app.ui.DialogManager;
import com.selvavia.jxc.app.ui.UiHelperFactory;
import com.selvavia.jxc.contract.PasswordContract;
import com.selvavia.jxc.di.module.ResetPasswordContextFactory;
import com.selvavia.jxc.mvp.model.ResetPasswordModel;
import com.selvavia.jxc.mvp.model.ResetPasswordModelFactory;
import com.selvavia.jxc.mvp.presenter.ResetPasswordPresenter;
import com.selvavia.jxc.mvp.presenter.ResetPasswordPresenter_Factory;
import com.selvavia.jxc.mvp.ui.activity.ResetPasswordActivity;
import com.selvavia.jxc.mvp.ui.activity.ResetPasswordActivity_MembersInjector;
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

public final class DaggerResetPasswordComponent implements ResetPasswordComponent {
  /**
   * Context obtained from the view by ResetPasswordContextFactory; its only consumer is the
   * DialogManager factory.
   */
  private Provider<Context> contextProvider;

  /**
   * Injected into the activity only; the presenter factory never receives it.
   */
  private Provider<DialogManager> uiHelperProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Built on its first get() from the three AppComponent forwarders and reused after that.
   */
  private Provider<ResetPasswordModel> resetPasswordModelProvider;

  private Provider<PasswordContract.View2> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Constant provider over the AppComponent itself, passed whole to the presenter factory.
   */
  private Provider<AppComponent> appComponentProvider;

  private Provider<ResetPasswordPresenter> resetPasswordPresenterProvider;

  /**
   * Returns a builder; set view(...) and appComponent(...) before calling build().
   */
  public static ResetPasswordComponentBuilder builder() {
    return new DaggerResetPasswordComponentBuilder();
  }

  /**
   * The two values come from independent provider chains. Repeated inject calls on one component
   * reuse the same presenter and the same DialogManager.
   */
  private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, resetPasswordPresenterProvider.get());
    ResetPasswordActivity_MembersInjector.injectAppUiHelper(instance, uiHelperProvider.get());
    return instance;
  }

  /**
   * Private; build() has already rejected any missing input.
   */
  private DaggerResetPasswordComponent(DaggerResetPasswordComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * A provider must be assigned before any factory that takes it, because the factory keeps the
   * reference passed in. The presenter is wired before contextProvider and uiHelperProvider, which
   * works only because it depends on neither. If the presenter is given the DialogManager, those
   * two lines must move above it.
   */
  private void initialize(DaggerResetPasswordComponentBuilder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.component);
    this.gsonProvider = new GsonProvider(builder.component);
    this.applicationProvider = new ApplicationProvider(builder.component);
    this.resetPasswordModelProvider =
        DoubleCheck.provider(
            ResetPasswordModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.component);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.component);
    this.appManagerProvider = new AppManagerProvider(builder.component);
    this.appComponentProvider = InstanceFactory.create(builder.component);
    // The raw cast strips the generic type, so the model provider matches the factory's Provider
    // parameter without a compile-time check.
    this.resetPasswordPresenterProvider =
        DoubleCheck.provider(
            ResetPasswordPresenter_Factory.create(
                (Provider) resetPasswordModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                appComponentProvider));
    // viewProvider is already assigned at this point, as the context factory requires, and
    // uiHelperProvider on the next line depends on this one.
    this.contextProvider = DoubleCheck.provider(ResetPasswordContextFactory.create(viewProvider));
    this.uiHelperProvider = DoubleCheck.provider(UiHelperFactory.create(contextProvider));
  }

  @Override
  public void inject(ResetPasswordActivity activity) {
    injectResetPasswordActivity(activity);
  }

  /**
   * Setters throw NullPointerException at once on null input, and build() throws
   * IllegalStateException when an input was never set. Each successful build() creates a separate
   * component with its own cached objects.
   */
  private static final class DaggerResetPasswordComponentBuilder
      implements ResetPasswordComponentBuilder {
    private AppComponent component;

    private PasswordContract.View2 view;

    @Override
    public DaggerResetPasswordComponentBuilder view(PasswordContract.View2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DaggerResetPasswordComponentBuilder appComponent(AppComponent appComponent) {
      this.component = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ResetPasswordComponent build() {
      // Checked before the view, so an empty builder reports AppComponent.
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            PasswordContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerResetPasswordComponent(this);
    }
  }

  /**
   * All six forwarders take this shape: they hold the AppComponent and call its accessor on every
   * get() with no caching. If the accessor returns null, they throw NullPointerException with this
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
   * Reached through both the model factory and the presenter factory.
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
   * Used only by the presenter factory.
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
