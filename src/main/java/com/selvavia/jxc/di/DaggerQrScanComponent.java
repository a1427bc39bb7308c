/*
 * Builds the object graph for the QrScanActivity and injects its presenter, RxPermissions and
 * RxErrorHandler. The builder needs the AppComponent and a PermissionContract.View2, and build()
 * throws IllegalStateException if either is missing. No context or AuthStore is wired here; the
 * view feeds both the presenter factory and the RxPermissions factory. The model, presenter and
 * RxPermissions are cached per component. The error handler is read from the AppComponent each
 * time it is injected.
 */
package com.selvavia.jxc.di;

import android.app.Application;

import com.selvavia.jxc.di.module.QrScanRxPermissionsFactory;
import com.selvavia.jxc.contract.PermissionContract;
import com.selvavia.jxc.mvp.model.QrScanModel;
import com.selvavia.jxc.mvp.model.QrScanModelFactory;
import com.selvavia.jxc.mvp.presenter.QrScanPresenter;
import com.selvavia.jxc.mvp.presenter.QrScanPresenter_Factory;
import com.selvavia.jxc.mvp.ui.activity.QrScanActivity;
import com.selvavia.jxc.mvp.ui.activity.QrScanActivity_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for one QrScanActivity; DoubleCheck bindings are single per built component.
 */
public final class DaggerQrScanComponent implements QrScanComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached, so the model is built once, on the presenter's first creation.
   */
  private Provider<QrScanModel> qrScanModelProvider;

  /**
   * Returns the View2 given to the builder on every get().
   */
  private Provider<PermissionContract.View2> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Built from six providers, with no AuthStore among them. Cached, so repeated injection sets the
   * same presenter.
   */
  private Provider<QrScanPresenter> qrScanPresenterProvider;

  /**
   * Derived from the view and cached, so each component hands out one RxPermissions instance.
   */
  private Provider<RxPermissions> rxPermissionsProvider;

  /**
   * Returns a new builder. Each component it builds has its own model, presenter and
   * RxPermissions.
   */
  public static QrScanComponent.QrScanComponentBuilder builder() {
    return new DaggerQrScanComponentBuilder();
  }

  /**
   * Injects in this order: presenter, then RxPermissions, then error handler. The first presenter
   * get() also builds the model.
   */
  private QrScanActivity injectQrScanActivity(QrScanActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, qrScanPresenterProvider.get());
    QrScanActivity_MembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    // rxErrorHandlerProvider does not cache, so this fetches whatever the AppComponent returns at
    // injection time.
    QrScanActivity_MembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Private so that only build(), after its null checks, can create a component.
   */
  private DaggerQrScanComponent(DaggerQrScanComponentBuilder builder) {
    initialize(builder);
  }

  private void initialize(DaggerQrScanComponentBuilder builder) {
    // The app-level adapters come first because the model factory captures them.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.component);
    this.gsonProvider = new GsonProvider(builder.component);
    this.applicationProvider = new ApplicationProvider(builder.component);
    this.qrScanModelProvider =
        DoubleCheck.provider(
            QrScanModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.component);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.component);
    this.appManagerProvider = new AppManagerProvider(builder.component);
    // The raw Provider cast passes the QrScanModel provider where the factory's parameter has
    // another generic type; generics are erased, so the cast does nothing at run time.
    this.qrScanPresenterProvider =
        DoubleCheck.provider(
            QrScanPresenter_Factory.create(
                (Provider) qrScanModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // Assigned last because no other factory captures it. It only needs viewProvider to be set
    // above.
    this.rxPermissionsProvider = DoubleCheck.provider(QrScanRxPermissionsFactory.create(viewProvider));
  }

  @Override
  public void inject(QrScanActivity activity) {
    // Delegates to the private injector and ignores the instance it returns.
    injectQrScanActivity(activity);
  }

  private static final class DaggerQrScanComponentBuilder
      implements QrScanComponent.QrScanComponentBuilder {
    private AppComponent component;

    private PermissionContract.View2 view;

    @Override
    public DaggerQrScanComponentBuilder view(PermissionContract.View2 view) {
      // A null view fails here at once with a NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DaggerQrScanComponentBuilder appComponent(AppComponent appComponent) {
      // Stores the component that every adapter reads. A later call replaces it.
      this.component = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public QrScanComponent build() {
      // Checked in this order, so when both inputs are missing the error names AppComponent.
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            PermissionContract.View2.class.getCanonicalName() + " must be set");
      }
      // Each build() call makes a separate component. The component copies the builder's values,
      // so later builder calls do not affect it.
      return new DaggerQrScanComponent(this);
    }
  }

  /**
   * Adapts one AppComponent accessor to a Provider. Each get() calls the accessor again and throws
   * a NullPointerException with the message if it returns null. The adapters below follow this
   * pattern.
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

  /**
   * Used both by the presenter factory and by the activity's injection, with a fresh AppComponent
   * call each time.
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
