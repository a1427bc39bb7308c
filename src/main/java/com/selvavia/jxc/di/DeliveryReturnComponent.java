/*
 * Dagger component for the delivery return activity; the bound view is a GoodsListContract.View2,
 * and DeliveryReturnModule plus AppComponent supply the rest of what inject sets.
 */
package com.selvavia.jxc.di;

import com.selvavia.jxc.contract.GoodsListContract;
import com.selvavia.jxc.di.module.DeliveryReturnModule;
import com.selvavia.jxc.mvp.ui.activity.DeliveryReturnActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component depending on AppComponent and wiring DeliveryReturnModule.
 */
@ActivityScope
@Component(
  dependencies = AppComponent.class,
  modules = DeliveryReturnModule.class
)
public interface DeliveryReturnComponent {
  void inject(DeliveryReturnActivity activity);

  @Component.Builder
  interface DeliveryReturnComponentBuilder {
    /**
     * The argument is bound as GoodsListContract.View2 for this component; calling build without
     * it throws IllegalStateException.
     */
    @BindsInstance
    DeliveryReturnComponentBuilder view(GoodsListContract.View2 view);

    DeliveryReturnComponentBuilder appComponent(AppComponent appComponent);

    DeliveryReturnComponent build();
  }
}
