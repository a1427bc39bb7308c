/*
 * Dagger component for the delivery edit activity: its builder collects a
 * GoodsManageContract.View2 and the app-wide AppComponent, and inject fills the activity from
 * DeliveryEditModule plus the bindings AppComponent exposes.
 */
package com.selvavia.jxc.di;

import com.selvavia.jxc.contract.GoodsManageContract;
import com.selvavia.jxc.di.module.DeliveryEditModule;
import com.selvavia.jxc.mvp.ui.activity.DeliveryEditActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component depending on AppComponent and wiring DeliveryEditModule.
 */
@ActivityScope
@Component(
  dependencies = AppComponent.class,
  modules = DeliveryEditModule.class
)
public interface DeliveryEditComponent {
  void inject(DeliveryEditActivity activity);

  @Component.Builder
  interface DeliveryEditComponentBuilder {
    /**
     * Bound as an instance, so this graph's GoodsManageContract.View2 is exactly the object passed
     * here; Dagger rejects a null argument.
     */
    @BindsInstance
    DeliveryEditComponentBuilder view(GoodsManageContract.View2 view);

    DeliveryEditComponentBuilder appComponent(AppComponent appComponent);

    DeliveryEditComponent build();
  }
}
