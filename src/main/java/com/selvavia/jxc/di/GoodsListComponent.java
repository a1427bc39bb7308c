/*
 * Dagger component for GoodsListActivity, whose bound view type is GoodsSearchContract.View2;
 * GoodsListModule and AppComponent provide what inject sets.
 */
package com.selvavia.jxc.di;

import com.selvavia.jxc.contract.GoodsSearchContract;
import com.selvavia.jxc.di.module.GoodsListModule;
import com.selvavia.jxc.mvp.ui.activity.GoodsListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component depending on AppComponent and wiring GoodsListModule.
 */
@ActivityScope
@Component(
  dependencies = AppComponent.class,
  modules = GoodsListModule.class
)
public interface GoodsListComponent {
  void inject(GoodsListActivity activity);

  @Component.Builder
  interface GoodsListComponentBuilder {
    /**
     * Dagger rejects null here; every binding in this graph that asks for
     * GoodsSearchContract.View2 gets this one object.
     */
    @BindsInstance
    GoodsListComponentBuilder view(GoodsSearchContract.View2 view);

    GoodsListComponentBuilder appComponent(AppComponent appComponent);

    GoodsListComponent build();
  }
}
