/*
 * Dagger component interface that injects QrScanActivity from QrScanModule's bindings and the
 * objects exposed by AppComponent.
 */
package com.selvavia.jxc.di;

import com.selvavia.jxc.di.module.QrScanModule;
import com.selvavia.jxc.contract.PermissionContract;
import com.selvavia.jxc.mvp.ui.activity.QrScanActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component depending on AppComponent and wiring QrScanModule.
 */
@ActivityScope
@Component(
  dependencies = AppComponent.class,
  modules = QrScanModule.class
)
public interface QrScanComponent {
  void inject(QrScanActivity activity);

  @Component.Builder
  interface QrScanComponentBuilder {
    /**
     * The PermissionContract.View2 handed to the builder is bound as an instance, and appComponent
     * must also be set before build.
     */
    @BindsInstance
    QrScanComponentBuilder view(PermissionContract.View2 view);

    QrScanComponentBuilder appComponent(AppComponent appComponent);

    QrScanComponent build();
  }
}
