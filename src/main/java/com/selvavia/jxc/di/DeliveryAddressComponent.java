/*
 * Declares a Dagger component whose generated implementation injects a DeliveryAddressActivity.
 * The view is bound at build time, and app-wide services are taken from AppComponent.
 */
package com.selvavia.jxc.di;

import com.selvavia.jxc.contract.DeptPersonContract;
import com.selvavia.jxc.di.module.DeliveryAddressModule;
import com.selvavia.jxc.mvp.ui.activity.DeliveryAddressActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component depending on AppComponent and wiring DeliveryAddressModule.
 */
@ActivityScope
@Component(
  dependencies = AppComponent.class,
  modules = DeliveryAddressModule.class
)
public interface DeliveryAddressComponent {
  void inject(DeliveryAddressActivity activity);

  @Component.Builder
  interface DeliveryAddressComponentBuilder {
    @BindsInstance
    DeliveryAddressComponentBuilder view(DeptPersonContract.View2 view);

    DeliveryAddressComponentBuilder appComponent(AppComponent appComponent);

    DeliveryAddressComponent build();
  }
}
