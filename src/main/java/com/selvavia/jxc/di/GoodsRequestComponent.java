/*
 * Dagger component contract for GoodsRequestActivity, taking a GoodsEditContract.View2 and
 * AppComponent; GoodsRequestComponentImpl implements it by hand, with create() returning its
 * builder.
 */
package com.selvavia.jxc.di;

import com.selvavia.jxc.contract.GoodsEditContract;
import com.selvavia.jxc.di.module.GoodsRequestModule;
import com.selvavia.jxc.mvp.ui.activity.GoodsRequestActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component depending on AppComponent and wiring GoodsRequestModule.
 */
@ActivityScope
@Component(
  dependencies = AppComponent.class,
  modules = GoodsRequestModule.class
)
public interface GoodsRequestComponent {
  /**
   * In GoodsRequestComponentImpl this sets the activity's presenter, then its data manager from
   * the same cached AuthStore.
   */
  void inject(GoodsRequestActivity activity);

  @Component.Builder
  interface GoodsRequestComponentBuilder {
    @BindsInstance
    GoodsRequestComponentBuilder view(GoodsEditContract.View2 view);

    GoodsRequestComponentBuilder appComponent(AppComponent appComponent);

    GoodsRequestComponent build();
  }
}
