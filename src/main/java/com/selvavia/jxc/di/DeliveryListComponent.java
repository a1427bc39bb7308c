/*
 * Dagger component for the delivery list activity, built from a DeliveryContract.View2 and
 * AppComponent, injecting the activity with DeliveryListModule and AppComponent bindings.
 */
package com.selvavia.jxc.di;

import com.selvavia.jxc.contract.DeliveryContract;
import com.selvavia.jxc.di.module.DeliveryListModule;
import com.selvavia.jxc.mvp.ui.activity.DeliveryListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component depending on AppComponent and wiring DeliveryListModule.
 */
@ActivityScope
@Component(
  dependencies = AppComponent.class,
  modules = DeliveryListModule.class
)
public interface DeliveryListComponent {
  void inject(DeliveryListActivity activity);

  @Component.Builder
  interface DeliveryListComponentBuilder {
    @BindsInstance
    DeliveryListComponentBuilder view(DeliveryContract.View2 view);

    DeliveryListComponentBuilder appComponent(AppComponent appComponent);

    /**
     * Throws IllegalStateException if view or appComponent was not called first; each build makes
     * a separate graph, so scoped objects are not shared across builds.
     */
    DeliveryListComponent build();
  }
}
