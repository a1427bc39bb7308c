/*
 * Dagger component for GoodsBuhuoActivity, bound to a CategoricalGoodsContract.View2 and the
 * AppComponent dependency, with GoodsBuhuoModule supplying the activity-level bindings.
 */
package com.selvavia.jxc.di;

import com.selvavia.jxc.contract.CategoricalGoodsContract;
import com.selvavia.jxc.di.module.GoodsBuhuoModule;
import com.selvavia.jxc.mvp.ui.activity.GoodsBuhuoActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component depending on AppComponent and wiring GoodsBuhuoModule.
 */
@ActivityScope
@Component(
  dependencies = AppComponent.class,
  modules = GoodsBuhuoModule.class
)
public interface GoodsBuhuoComponent {
  void inject(GoodsBuhuoActivity activity);

  @Component.Builder
  interface GoodsBuhuoComponentBuilder {
    @BindsInstance
    GoodsBuhuoComponentBuilder view(CategoricalGoodsContract.View2 view);

    GoodsBuhuoComponentBuilder appComponent(AppComponent appComponent);

    GoodsBuhuoComponent build();
  }
}
